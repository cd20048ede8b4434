/*
 * A plain holder for one match rule. It stores the group name and an owned list of attributes that
 * callers fill through getAttributes.
 */
package oracle.adfdt.view.dvt.binding.pattern.common.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * A match rule of an attribute group: the group it matches and the attributes it sets.
 */
public class AttributeMatchRuleOptions {
  private String _group;
  private final List<Attribute> _attributes = new ArrayList<Attribute>();

  public String getGroup() {
    return _group;
  }

  public void setGroup(String strGroup) {
    _group = strGroup;
  }

  public List<Attribute> getAttributes() {
    return _attributes;
  }
}
