/*
 * Holds one series' accessor, its item options, its own binding options and its attribute bean.
 * Giving the series an item makes the series that item's parent, which is how the item reaches
 * back to it. applyChanges writes only the bean, whose var starts as row.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.options.TimelineBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.timelineSeries.extension.TimelineSeriesExtendedProperties;
import oracle.binding.meta.AccessorDefinition;

import org.w3c.dom.Element;

/**
 * What a dialog edits for one timeline series: the accessor it shows, the item drawn for each row,
 * the binding options and the attributes of the timelineSeries element.
 */
public class TimelineSeriesOptions
{
    private AccessorDefinition _seriesValue;
    private TimelineItemOptions _timelineItemOptions;
    /**
     * Each series has its own binding options, independent of the timeline's.
     */
    private TimelineBindingOptions _bindingOptions = new TimelineBindingOptions();
    private TimelineSeriesExtendedProperties _extendedProperties = new TimelineSeriesExtendedProperties();

    /**
     * The accessor whose rows the series shows; bind needs it to make the tree binding.
     */
    public AccessorDefinition getSeriesValue()
    {
        return _seriesValue;
    }

    public void setSeriesValue( AccessorDefinition seriesValue )
    {
        _seriesValue = seriesValue;
    }

    public TimelineItemOptions getTimelineItemOptions()
    {
        return _timelineItemOptions;
    }

    /**
     * The item takes this series as its parent, whose var its components are built with.
     */
    public void setTimelineItemOptions( TimelineItemOptions timelineItemOptions )
    {
        _timelineItemOptions = timelineItemOptions;
        // Passing null clears the item reference but leaves the old item's parent pointing at this
        // series.
        if( timelineItemOptions != null )
        {
            timelineItemOptions.setParent( this );
        }
    }

    public TimelineBindingOptions getBindingOptions()
    {
        return _bindingOptions;
    }

    public TimelineSeriesExtendedProperties getExtendedProperties()
    {
        return _extendedProperties;
    }

    /**
     * Writes the extended properties, id, value and var among them, onto the series.
     */
    public void applyChanges( BinderParams<?> binderParams, Element timelineSeries )
    {
        // The element is passed in rather than searched for, so a caller can target any of several
        // series; findTimelineSeries only ever returns the first.
        _extendedProperties.applyChanges( binderParams, timelineSeries );
    }
}
