/*
 * Exposes an attributeGroups tag's value and label by reading them from its extended-property
 * attributes, with no setters.
 */
package oracle.adfdt.view.dvt.binding.pattern.common.shared;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * An attributeGroups tag of a chart data item. Its value and label are EL or text.
 */
public class AttributeGroups extends ComplexExtendedProperties {
  public String getValue() {
    return getAttribute("value");
  }

  public String getLabel() {
    return getAttribute("label");
  }
}
