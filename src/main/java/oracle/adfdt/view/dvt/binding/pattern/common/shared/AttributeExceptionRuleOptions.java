/*
 * A plain holder for one exception rule. The condition and label are strings, and the attributes
 * are a list owned by the object.
 */
package oracle.adfdt.view.dvt.binding.pattern.common.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * An exception rule of an attribute group: its condition, label and the attributes it sets.
 */
public class AttributeExceptionRuleOptions {
  private String _condition;
  private String _label;
  /**
   * Final with no setter, so callers change the attributes through the list that getAttributes
   * returns.
   */
  private final List<Attribute> _attributes = new ArrayList<Attribute>();

  public String getCondition() {
    return _condition;
  }

  public void setCondition(String strCondition) {
    _condition = strCondition;
  }

  public String getLabel() {
    return _label;
  }

  public void setLabel(String strLabel) {
    _label = strLabel;
  }

  public List<Attribute> getAttributes() {
    return _attributes;
  }
}
