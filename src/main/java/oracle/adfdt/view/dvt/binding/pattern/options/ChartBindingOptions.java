/*
 * Holds a chart's data items as a mutable list, and offers factories that make the chart kind and
 * the pie kind of data item.
 */
package oracle.adfdt.view.dvt.binding.pattern.options;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding options of a chart: its data items.
 */
public class ChartBindingOptions extends BindingOptions {
  private List<DataItemWrapper> _dataItems = new ArrayList<DataItemWrapper>();

  public List<DataItemWrapper> getDataItems() {
    return _dataItems;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show here too.
   */
  public void setDataItems(List<DataItemWrapper> dataItems) {
    _dataItems = dataItems;
  }

  public static DataItemWrapper createChartDataItem() {
    return new ChartDataItemWrapper();
  }

  public static DataItemWrapper createPieDataItem() {
    return new PieDataItemWrapper();
  }
}
