/*
 * Holds the overview's position string, the options for its own time axis and its attribute bean.
 * applyChanges writes only the bean, onto the overview element found under the timeline. The axis
 * options are written separately, by passing the overview's axis element to the two-argument
 * TimeAxisOptions.applyChanges.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.timelineOverview.extension.TimelineOverviewExtendedProperties;

import org.w3c.dom.Element;

/**
 * What a dialog edits for the timeline overview: where it goes, its own time axis and the
 * attributes of the timelineOverview element.
 */
public class TimelineOverviewOptions
{
    /**
     * Free text rather than an enum, and null until set.
     */
    private String _strTimelineOverviewPosition;
    /**
     * Kept separate from the timeline's own TimeAxisOptions, so the two axes can carry different
     * attributes.
     */
    private TimeAxisOptions _timeAxisOptions;
    private TimelineOverviewExtendedProperties _extendedProperties = new TimelineOverviewExtendedProperties();

    /**
     * above puts the overview in front of the series; any other value appends it.
     */
    public String getTimelineOverviewPosition()
    {
        return _strTimelineOverviewPosition;
    }

    public void setTimelineOverviewPosition( String strTimelineOverviewPosition )
    {
        _strTimelineOverviewPosition = strTimelineOverviewPosition;
    }

    public TimeAxisOptions getTimeAxisOptions()
    {
        return _timeAxisOptions;
    }

    public void setTimeAxisOptions( TimeAxisOptions timeAxisOptions )
    {
        _timeAxisOptions = timeAxisOptions;
    }

    public TimelineOverviewExtendedProperties getExtendedProperties()
    {
        return _extendedProperties;
    }

    /**
     * Writes the extended properties onto the overview of the params' timeline. An overview that
     * was never attached (above, with no series to go in front of) is not found and gets nothing.
     */
    public void applyChanges( BinderParams<?> binderParams )
    {
        Element timelineOverview = TimelineUtils.findTimelineOverview( binderParams );
        // The overview is looked for only among the timeline's direct children, so one nested any
        // deeper is not found either.
        if( timelineOverview != null )
        {
            _extendedProperties.applyChanges( binderParams, timelineOverview );
        }
    }
}
