/*
 * A plain holder for one attribute group: its value, type, label and section label as strings. It
 * owns two lists of match rules and exception rules, which are changed only through their getters.
 */
package oracle.adfdt.view.dvt.binding.pattern.common.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * An attribute group as a dialog edits it, with its match and exception rules. The value, label
 * and section label are stored back in their EL form when bound.
 */
public class AttributeGroupsOptions {
  private String _value;
  /**
   * type is kept apart from value, label and section label, which the class comment says take
   * their EL form when bound.
   */
  private String _type;
  private String _label;
  private String _sectionLabel;
  /**
   * Both rule lists are final and start empty, so getters never return null and callers add rules
   * in place.
   */
  private final List<AttributeMatchRuleOptions> _attributeMatchRuleOptions =
    new ArrayList<AttributeMatchRuleOptions>();
  private final List<AttributeExceptionRuleOptions> _attributeExceptionRuleOptions =
    new ArrayList<AttributeExceptionRuleOptions>();

  public String getValue() {
    return _value;
  }

  public void setValue(String strValue) {
    _value = strValue;
  }

  public String getType() {
    return _type;
  }

  public void setType(String strType) {
    _type = strType;
  }

  public String getLabel() {
    return _label;
  }

  public void setLabel(String strLabel) {
    _label = strLabel;
  }

  public String getSectionLabel() {
    return _sectionLabel;
  }

  public void setSectionLabel(String strSectionLabel) {
    _sectionLabel = strSectionLabel;
  }

  public List<AttributeMatchRuleOptions> getAttributeMatchRuleOptions() {
    return _attributeMatchRuleOptions;
  }

  public List<AttributeExceptionRuleOptions> getAttributeExceptionRuleOptions() {
    return _attributeExceptionRuleOptions;
  }
}
