/*
 * Stores a rule attribute tag's name and value directly as extended-property attributes, with no
 * fields of its own.
 */
package oracle.adfdt.view.dvt.binding.pattern.common.shared;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * An attribute tag of a rule: a name and a value.
 */
public class Attribute extends ComplexExtendedProperties {
  public String getName() {
    return getAttribute("name");
  }

  public void setName(String strName) {
    setAttribute("name", strName);
  }

  public String getValue() {
    return getAttribute("value");
  }

  public void setValue(String strValue) {
    setAttribute("value", strValue);
  }
}
