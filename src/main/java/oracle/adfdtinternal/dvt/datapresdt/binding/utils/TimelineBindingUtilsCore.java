/*
 * Builds ids for the elements of a timeline and the widget list for a timeline item's attribute
 * components, and forwards EL checks and parsing to ADFmUtilsCore. Every make...ID method funnels
 * into makeID, which keeps an id the node already has. Otherwise makeID asks
 * DvtDataBindingDtCoreUtils.generateUniqueName, passing the shared name set, so ids handed out in
 * one bind pass do not collide even before their elements are in the page. initWidgets builds one
 * Widget per entry of WIDGET_IDS, and findWidget picks one back out of such a list by id.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineItemOptions;
import oracle.adfdtinternal.model.dvt.ADFmUtilsCore;

import org.w3c.dom.Node;

/**
 * IDs for the elements of a timeline, the attribute component widgets of a timeline item, and
 * the EL parsing that reading an item back relies on.
 */
public final class TimelineBindingUtilsCore
{
    /**
     * Bases for generated ids: a generated id is the base followed by the lowest free number from
     * 1, such as tl1 or ot3.
     */
    static final String TIMELINE = "tl";
    static final String TIMELINE_OVERVIEW = "tlo";
    static final String TIME_AXIS = "ta";
    static final String MARKER = "m";
    static final String TIMELINE_ITEM = "ti";
    static final String TIMELINE_SERIES = "ts";
    static final String OUTPUT_TEXT = "ot";
    static final String OUTPUT_FORMATTED = "of";
    static final String PANEL_LABEL_AND_MESSAGE = "plam";
    static final String PANEL_GROUP_LAYOUT = "pgl";
    static final String IMAGE = "i";

    /**
     * The ids that CommonTimelineHelper.makeComponent and makeAttributeValues agree on.
     */
    static final String[] WIDGET_IDS = new String[]
    {
        "outputtext_adf_faces",
        "outputformatted_adf_faces",
        "outputtext_with_label_adf_faces",
        "outputformatted_with_label_adf_faces"
    };

    private TimelineBindingUtilsCore()
    {
    }

    /**
     * Returns the node's ID, or else a new tl ID unique in the view and in this bind pass, or
     * null when there is no context. The other make...ID methods follow the same rule with their
     * own base.
     */
    public static String makeTimelineID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, TIMELINE, context );
    }

    public static String makeTimelineOverviewID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, TIMELINE_OVERVIEW, context );
    }

    public static String makeTimeAxisID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, TIME_AXIS, context );
    }

    public static String makeMarkerID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, MARKER, context );
    }

    public static String makeTimelineItemID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, TIMELINE_ITEM, context );
    }

    public static String makeTimelineSeriesID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, TIMELINE_SERIES, context );
    }

    public static String makeOutputTextID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, OUTPUT_TEXT, context );
    }

    public static String makeOutputFormattedID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, OUTPUT_FORMATTED, context );
    }

    public static String makePanelLabelAndMessageID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, PANEL_LABEL_AND_MESSAGE, context );
    }

    public static String makePanelGroupLayoutID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, PANEL_GROUP_LAYOUT, context );
    }

    public static String makeImageID( Node node, ADFDesignTimeContext context )
    {
        return makeID( node, IMAGE, context );
    }

    private static String makeID( Node node, String strBase, ADFDesignTimeContext context )
    {
        // An existing id always wins, so binding again keeps the ids of elements already in the
        // page.
        String strID = DvtDataBindingDtCoreUtils.getID( node );
        // Without a context there is no page to check, so a node without an id gets null.
        if( strID == null && context != null )
        {
            // Null selects the shared name set of the current bind, and the new id is added to
            // that set so a later call in the same bind skips it.
            strID = DvtDataBindingDtCoreUtils.generateUniqueName( null, strBase, context );
        }
        return strID;
    }

    /**
     * One widget for each attribute component a timeline item can hold.
     */
    public static List<Widget> initWidgets( BinderParams<? extends TimelineItemOptions> binderParams )
    {
        List<Widget> listWidgets = new ArrayList<Widget>();
        // Widgets come out in the order of WIDGET_IDS, one per id, as new objects on every call.
        for( int nIndex = 0; nIndex < WIDGET_IDS.length; nIndex++ )
        {
            listWidgets.add( new Widget( WIDGET_IDS[nIndex] ) );
        }
        return listWidgets;
    }

    /**
     * The widget with that id, or null.
     */
    public static Widget findWidget( List<Widget> listWidgets, String strId )
    {
        Widget widgetFound = null;
        if( listWidgets != null && strId != null )
        {
            // The first widget whose id matches is returned. Null entries are skipped, and a null
            // list or a null id gives null.
            for( Widget widget : listWidgets )
            {
                if( widget != null && strId.equals( widget.getId() ) == true )
                {
                    widgetFound = widget;
                    break;
                }
            }
        }
        return widgetFound;
    }

    public static boolean isELExpression( String strValue )
    {
        return ADFmUtilsCore.isELExpression( strValue );
    }

    /**
     * Salary for #{row.Salary} and for #{row.bindings.Salary.inputValue}.
     */
    public static String parseELExpressionForAttrName( String strValue )
    {
        return ADFmUtilsCore.parseELExpressionForAttrName( strValue );
    }
}
