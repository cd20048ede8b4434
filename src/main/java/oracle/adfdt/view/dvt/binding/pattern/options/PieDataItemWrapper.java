/*
 * Extends a data item with the list of attribute definitions bound to a pie data item's label. It
 * also holds a PieDataItem option that is created once with the wrapper and reached only through
 * its getter.
 */
package oracle.adfdt.view.dvt.binding.pattern.options;

import java.util.List;

import oracle.adfdt.view.dvt.binding.pattern.chart.PieDataItem;
import oracle.binding.meta.AttributeDefinition;

/**
 * A pieDataItem: the attributes bound to its label, and the data item option that holds its other
 * attributes and child tags.
 */
public class PieDataItemWrapper extends DataItemWrapper {
  private List<AttributeDefinition> _label;
  private final PieDataItem _pieDataItemOption = new PieDataItem();

  public List<AttributeDefinition> getLabel() {
    return _label;
  }

  public void setLabel(List<AttributeDefinition> label) {
    _label = label;
  }

  public PieDataItem getPieDataItemOption() {
    return _pieDataItemOption;
  }
}
