package oracle.adfdt.view.dvt.binding.pattern.timeline.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of the timeline element that no timeline option covers.
 */
public class TimelineExtendedProperties extends ComplexExtendedProperties
{
}
