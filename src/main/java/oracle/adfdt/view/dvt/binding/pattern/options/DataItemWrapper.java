/*
 * Base of the chart and pie data item wrappers. It holds the id and the bound value attribute that
 * both kinds share, and both are null until set.
 */
package oracle.adfdt.view.dvt.binding.pattern.options;

import oracle.binding.meta.AttributeDefinition;

/**
 * A data item of a chart as a dialog edits it: its id and the attribute bound to its value.
 */
public abstract class DataItemWrapper {
  private String _id;
  private AttributeDefinition _value;

  public String getId() {
    return _id;
  }

  public void setId(String strId) {
    _id = strId;
  }

  public AttributeDefinition getValue() {
    return _value;
  }

  public void setValue(AttributeDefinition value) {
    _value = value;
  }
}
