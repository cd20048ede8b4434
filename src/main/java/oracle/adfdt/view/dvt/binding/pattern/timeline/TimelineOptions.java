/*
 * Gathers a dialog's choices for a whole timeline: an ordered list of series, the time axis and
 * overview options, a timeline attribute bean and binding options. applyChanges writes only the
 * timeline bean, onto the timeline found from the binder params. The series, axis and overview
 * objects each have their own applyChanges and are not written from here.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.options.TimelineBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.timeline.extension.TimelineExtendedProperties;

import org.w3c.dom.Element;

/**
 * What a dialog edits for a whole timeline: its series, its time axis, its overview and the
 * attributes of the timeline element itself.
 */
public class TimelineOptions
{
    /**
     * Starts empty and is never replaced. Callers add series through the list that the getter
     * returns.
     */
    private List<TimelineSeriesOptions> _listTimelineSeriesOptions = new ArrayList<TimelineSeriesOptions>();
    /**
     * The axis and overview options are null until their setters run.
     */
    private TimeAxisOptions _timeAxisOptions;
    private TimelineOverviewOptions _timelineOverviewOptions;
    private TimelineExtendedProperties _extendedProperties = new TimelineExtendedProperties();
    /**
     * These binding options belong to the timeline as a whole, separate from the ones each series
     * holds.
     */
    private TimelineBindingOptions _bindingOptions = new TimelineBindingOptions();

    /**
     * The live list; series are bound in its order.
     */
    public List<TimelineSeriesOptions> getTimelineSeriesOptions()
    {
        return _listTimelineSeriesOptions;
    }

    public TimeAxisOptions getTimeAxisOptions()
    {
        return _timeAxisOptions;
    }

    public void setTimeAxisOptions( TimeAxisOptions timeAxisOptions )
    {
        _timeAxisOptions = timeAxisOptions;
    }

    public TimelineOverviewOptions getTimelineOverviewOptions()
    {
        return _timelineOverviewOptions;
    }

    public void setTimelineOverviewOptions( TimelineOverviewOptions timelineOverviewOptions )
    {
        _timelineOverviewOptions = timelineOverviewOptions;
    }

    public TimelineExtendedProperties getExtendedProperties()
    {
        return _extendedProperties;
    }

    public TimelineBindingOptions getBindingOptions()
    {
        return _bindingOptions;
    }

    /**
     * Writes the extended properties onto the timeline of the params. Only attributes are written
     * in practice, since the series, axis and overview are rebuilt by the helper afterwards.
     */
    public void applyChanges( BinderParams<?> binderParams )
    {
        Element timeline = TimelineUtils.findTimeline( binderParams );
        // With null binder params or no timeline found, nothing is written.
        if( timeline != null )
        {
            _extendedProperties.applyChanges( binderParams, timeline );
        }
    }
}
