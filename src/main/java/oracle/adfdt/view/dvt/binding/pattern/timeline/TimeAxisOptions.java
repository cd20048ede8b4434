/*
 * Wraps the time axis attribute bean and writes it onto an axis element. The one-argument
 * applyChanges finds the timeline's own axis and delegates to the two-argument form, which callers
 * use directly for the overview's axis.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.timeAxis.extension.TimeAxisExtendedProperties;

import org.w3c.dom.Element;

/**
 * What a dialog edits for a time axis, the timeline's own or the overview's: the attributes of the
 * timeAxis element.
 */
public class TimeAxisOptions
{
    /**
     * There is one bean per options object, and every applyChanges call writes that same instance.
     */
    private TimeAxisExtendedProperties _extendedProperties = new TimeAxisExtendedProperties();

    public TimeAxisExtendedProperties getExtendedProperties()
    {
        return _extendedProperties;
    }

    /**
     * Writes onto the timeline's own time axis, not the one inside the overview.
     */
    public void applyChanges( BinderParams<?> binderParams )
    {
        Element timeAxis = TimelineUtils.findTimeAxis( binderParams );
        // When there is no timeline, or no timeAxis child under it, nothing is written and no
        // error is raised.
        if( timeAxis != null )
        {
            applyChanges( binderParams, timeAxis );
        }
    }

    /**
     * Writes onto the given time axis; the overview's axis is passed in this way.
     */
    public void applyChanges( BinderParams<?> binderParams, Element timeAxis )
    {
        _extendedProperties.applyChanges( binderParams, timeAxis );
    }
}
