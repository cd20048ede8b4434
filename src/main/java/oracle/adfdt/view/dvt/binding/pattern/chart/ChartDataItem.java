/*
 * Holds a chartDataItem's remaining attributes and child tags as complex extended properties.
 * isBoundAttribute marks the seven bound names, for example group is bound and color is not, and
 * the attributeGroups children are returned as typed child tags.
 */
package oracle.adfdt.view.dvt.binding.pattern.chart;

import java.util.Arrays;
import java.util.List;

import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroups;
import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes and child tags of a chartDataItem other than the bound ones.
 */
public class ChartDataItem extends ComplexExtendedProperties {
  /**
   * Written by the chart helper from the data item wrapper before applyChanges runs.
   */
  private static final List<String> BOUND_ATTRIBUTES =
    Arrays.asList("id", "value", "group", "series", "x", "y", "z");

  public String getId() {
    return getAttribute("id");
  }

  public List<AttributeGroups> getAttributeGroups() {
    // Returns the child tags of type AttributeGroups; each one is read through its value and
    // label.
    return getChildTags(AttributeGroups.class);
  }

  protected boolean isBoundAttribute(String strName) {
    return BOUND_ATTRIBUTES.contains(strName);
  }
}
