/*
 * Locates timeline elements by local name, ignoring namespace and prefix. findTimeline walks the
 * bind root's subtree depth first. Every other finder starts from its result and steps one level
 * down with findChild, so each returns null when the timeline, or any step on the way, is missing.
 * Only the first match is ever returned.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Finds the timeline and its parts in the page. The parts are direct children: the series, the
 * time axis and the overview of the timeline, the time axis of the overview, and the marker facet
 * of an item.
 */
public final class TimelineUtils
{
    private TimelineUtils()
    {
    }

    /**
     * The bind root when it is a timeline, else the first timeline under it, else null.
     */
    public static Element findTimeline( BinderParams<?> binderParams )
    {
        Element timeline = null;
        if( binderParams != null )
        {
            // The root is tested before its children, so a root that is itself a timeline is
            // returned without looking inside it.
            timeline = findDescendant( binderParams.getBindRoots(), "timeline" );
        }
        return timeline;
    }

    /**
     * The first timelineSeries child of the timeline.
     */
    public static Element findTimelineSeries( BinderParams<?> binderParams )
    {
        // Returns only the first series child; further series must be reached by walking its
        // siblings.
        return findChild( findTimeline( binderParams ), "timelineSeries" );
    }

    /**
     * The timeline's own timeAxis child, not the one inside the overview.
     */
    public static Element findTimeAxis( BinderParams<?> binderParams )
    {
        return findChild( findTimeline( binderParams ), "timeAxis" );
    }

    public static Element findTimelineOverview( BinderParams<?> binderParams )
    {
        return findChild( findTimeline( binderParams ), "timelineOverview" );
    }

    /**
     * The timeAxis child of the overview.
     */
    public static Element findTimelineOverviewTimeAxis( BinderParams<?> binderParams )
    {
        // A null overview passes null into findChild, which returns null.
        return findChild( findTimelineOverview( binderParams ), "timeAxis" );
    }

    /**
     * The marker in the item's f:facet named overviewItem, or null.
     */
    public static Element findTimelineOverviewMarker( Element timelineItem )
    {
        Element elementMarker = null;
        if( timelineItem != null )
        {
            // The loop ends at the first facet that holds a marker. A matching facet with no
            // marker child leaves the result null, and the search moves on to later siblings.
            for( Node node = timelineItem.getFirstChild(); node != null && elementMarker == null; node = node.getNextSibling() )
            {
                // Only the local name of the facet is compared, but its name attribute must equal
                // CommonTimelineHelper.OVERVIEW_MARKER exactly.
                if( node instanceof Element && "facet".equals( node.getLocalName() ) == true
                && CommonTimelineHelper.OVERVIEW_MARKER.equals( ((Element)node).getAttribute( "name" ) ) == true )
                {
                    elementMarker = findChild( (Element)node, "marker" );
                }
            }
        }
        return elementMarker;
    }

    /**
     * af:name, to compare with the node names of ADF Faces elements.
     */
    public static String addAfPrefix( String strName )
    {
        // Joins text only: addAfPrefix("timeline") gives af:timeline, whatever prefix the page
        // actually uses.
        return "af:" + strName;
    }

    private static Element findChild( Element elementParent, String strLocalName )
    {
        if( elementParent != null )
        {
            for( Node node = elementParent.getFirstChild(); node != null; node = node.getNextSibling() )
            {
                // Matches direct children only. getLocalName is null for nodes made without
                // namespace support, so such nodes never match.
                if( node instanceof Element && strLocalName.equals( node.getLocalName() ) == true )
                {
                    return (Element)node;
                }
            }
        }
        return null;
    }

    // depth first, the node itself included
    private static Element findDescendant( Node node, String strLocalName )
    {
        if( node == null )
        {
            return null;
        }
        if( node instanceof Element && strLocalName.equals( node.getLocalName() ) == true )
        {
            return (Element)node;
        }
        Element elementFound = null;
        // Stops at the first child subtree that yields a match, giving pre-order. For a timeline
        // inside a panel inside the root, the root is tested first, then the panel, then the
        // timeline.
        for( Node child = node.getFirstChild(); child != null && elementFound == null; child = child.getNextSibling() )
        {
            elementFound = findDescendant( child, strLocalName );
        }
        return elementFound;
    }
}
