/*
 * Collects a dialog's choices for a timeline item: attribute definitions for value, start and end
 * time, title, description and group, an image, a list of attribute components and the overview
 * marker. It also holds an attribute bean, which is the only part applyChanges writes. The parent
 * series is set by that series when the item is given to it. Group is held as either an attribute
 * or an expression, and setGroup never leaves both set.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import java.util.List;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.dvt.binding.pattern.marker.MarkerOptions;
import oracle.adfdt.view.dvt.binding.pattern.timelineItem.extension.TimelineItemExtendedProperties;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;

/**
 * What a dialog edits for the item drawn for each row of a series: the attributes for value, start
 * and end time, description, title and group, an image, the attribute components shown in the
 * item, and the overview marker.
 */
public class TimelineItemOptions
{
    /**
     * One attribute component of the item: the widget that selects the component, the attribute
     * bound to it, and a label, which is literal text.
     */
    public class AttributeValues
    {
        /**
         * Every field starts null. The class is inner and not static, so an instance can only be
         * made through an existing item, as item.new AttributeValues().
         */
        private Widget _component;
        private NamedDefinition _value;
        private String _strLabel;

        public Widget getComponent()
        {
            return _component;
        }

        public void setComponent( Widget component )
        {
            _component = component;
        }

        public NamedDefinition getValue()
        {
            return _value;
        }

        public void setValue( NamedDefinition value )
        {
            _value = value;
        }

        public String getLabel()
        {
            return _strLabel;
        }

        public void setLabel( String strLabel )
        {
            _strLabel = strLabel;
        }
    }

    /**
     * Set by TimelineSeriesOptions.setTimelineItemOptions. An item not yet given to a series has a
     * null parent.
     */
    private TimelineSeriesOptions _parent;
    private NamedDefinition _value;
    private NamedDefinition _startTime;
    private NamedDefinition _endTime;
    /**
     * Description and title are typed Object so that one field holds whichever form was chosen.
     * Code that reads them must check the type.
     */
    private Object _description;
    private Object _title;
    /**
     * Group is split across two fields. setGroup writes both together, so at most one of them is
     * non-null.
     */
    private NamedDefinition _groupAttribute;
    private String _strGroupExpression;
    private String _strImage;
    /**
     * Starts null, not empty. setAttributes stores the caller's list itself.
     */
    private List<AttributeValues> _listAttributes;
    private MarkerOptions _markerOptions;
    /**
     * Created with the item and never replaced. It is the only state that applyChanges puts on the
     * element.
     */
    private TimelineItemExtendedProperties _extendedProperties = new TimelineItemExtendedProperties();

    public TimelineItemOptions()
    {
    }

    /**
     * The series that holds this item, set when the item is given to it.
     */
    public TimelineSeriesOptions getParent()
    {
        return _parent;
    }

    /**
     * Package-private, so only classes in this package can set the parent.
     */
    void setParent( TimelineSeriesOptions parent )
    {
        _parent = parent;
    }

    public NamedDefinition getValue()
    {
        return _value;
    }

    public void setValue( NamedDefinition value )
    {
        _value = value;
    }

    public NamedDefinition getStartTime()
    {
        return _startTime;
    }

    public void setStartTime( NamedDefinition startTime )
    {
        _startTime = startTime;
    }

    public NamedDefinition getEndTime()
    {
        return _endTime;
    }

    public void setEndTime( NamedDefinition endTime )
    {
        _endTime = endTime;
    }

    /**
     * An attribute definition or text.
     */
    public Object getDescription()
    {
        return _description;
    }

    public void setDescription( Object description )
    {
        _description = description;
    }

    /**
     * An attribute definition or text.
     */
    public Object getTitle()
    {
        return _title;
    }

    public void setTitle( Object title )
    {
        _title = title;
    }

    /**
     * A definition becomes the group attribute and text the group expression; the other one is
     * cleared.
     */
    public void setGroup( Object group )
    {
        // For example, a NamedDefinition for an attribute Dept gives group attribute Dept and a
        // null expression. The text #{row.Dept} gives a null attribute and that expression. null
        // fails instanceof and clears both fields.
        if( group instanceof NamedDefinition )
        {
            _groupAttribute = (NamedDefinition)group;
            _strGroupExpression = null;
        }
        else
        {
            _groupAttribute = null;
            // Any argument that is neither a NamedDefinition nor a String fails this cast with a
            // ClassCastException.
            _strGroupExpression = (String)group;
        }
    }

    public NamedDefinition getGroupAttribute()
    {
        return _groupAttribute;
    }

    public String getGroupExpression()
    {
        return _strGroupExpression;
    }

    public String getImage()
    {
        return _strImage;
    }

    public void setImage( String strImage )
    {
        _strImage = strImage;
    }

    public List<AttributeValues> getAttributes()
    {
        return _listAttributes;
    }

    public void setAttributes( List<AttributeValues> listAttributes )
    {
        _listAttributes = listAttributes;
    }

    public MarkerOptions getMarkerOptions()
    {
        return _markerOptions;
    }

    public void setMarkerOptions( MarkerOptions markerOptions )
    {
        _markerOptions = markerOptions;
    }

    public TimelineItemExtendedProperties getExtendedProperties()
    {
        return _extendedProperties;
    }

    /**
     * Writes the extended properties, id and group among them, onto the item.
     */
    public void applyChanges( BinderParams<?> binderParams, Element timelineItem )
    {
        // Only keys held in the bean are touched, so any other attribute on the element keeps its
        // current value.
        _extendedProperties.applyChanges( binderParams, timelineItem );
    }
}
