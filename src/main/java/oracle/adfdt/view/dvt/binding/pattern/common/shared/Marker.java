/*
 * Marker extended properties, whose only typed setter writes the "id" attribute.
 */
package oracle.adfdt.view.dvt.binding.pattern.common.shared;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The extended properties of a marker tag.
 */
public class Marker extends ComplexExtendedProperties {
  public void setId(String strId) {
    setAttribute("id", strId);
  }
}
