/*
 * Stores a timelineSeries' id, value and var in the inherited attribute map, and reads value and
 * var back. Because var is set in the constructor, getVar returns row on a fresh bean.
 */
package oracle.adfdt.view.dvt.binding.pattern.timelineSeries.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of a timelineSeries element: its id, its collection model value and its var.
 */
public class TimelineSeriesExtendedProperties extends ComplexExtendedProperties
{
    /**
     * Nothing else sets the series var, and every item EL is built from it, so it starts as row.
     * A populated var attribute replaces it.
     */
    public TimelineSeriesExtendedProperties()
    {
        // Set first, so var leads the map's write order. A later setAttribute keeps that position
        // and changes only the value.
        setAttribute( "var", "row" );
    }

    public void setId( String strId )
    {
        setAttribute( "id", strId );
    }

    public void setValue( String strValue )
    {
        setAttribute( "value", strValue );
    }

    /**
     * The collection model EL, for example #{bindings.TimelineSeries1.collectionModel}.
     */
    public String getValue()
    {
        return getAttribute( "value" );
    }

    public String getVar()
    {
        return getAttribute( "var" );
    }
}
