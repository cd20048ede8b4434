/*
 * Records the timeAxis id in the inherited attribute map. One class serves both axes, because only
 * the target element differs.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeAxis.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of a timeAxis element, the timeline's own or the overview's.
 */
public class TimeAxisExtendedProperties extends ComplexExtendedProperties
{
    public void setId( String strId )
    {
        setAttribute( "id", strId );
    }
}
