/*
 * Records the overview's id in the inherited attribute map. Other attributes reach that map
 * through setAttribute or populate.
 */
package oracle.adfdt.view.dvt.binding.pattern.timelineOverview.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of the timelineOverview element.
 */
public class TimelineOverviewExtendedProperties extends ComplexExtendedProperties
{
    public void setId( String strId )
    {
        setAttribute( "id", strId );
    }
}
