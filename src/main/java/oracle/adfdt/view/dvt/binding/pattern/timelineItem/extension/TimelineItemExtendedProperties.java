/*
 * Typed setters that store a timelineItem's id and group in the inherited attribute map.
 * applyChanges writes them in the order they were first set.
 */
package oracle.adfdt.view.dvt.binding.pattern.timelineItem.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of a timelineItem element that the binding helper does not write itself: its id
 * and its group.
 */
public class TimelineItemExtendedProperties extends ComplexExtendedProperties
{
    public void setId( String strId )
    {
        setAttribute( "id", strId );
    }

    /**
     * The group EL or free text; null removes the group attribute.
     */
    public void setGroup( String strGroup )
    {
        setAttribute( "group", strGroup );
    }
}
