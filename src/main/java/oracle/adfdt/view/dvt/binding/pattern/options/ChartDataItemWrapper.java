/*
 * Extends a data item with the attribute definitions bound to the x, y and z axes and to the
 * groups and series. It also holds a ChartDataItem option that is created once with the wrapper.
 * Every field except the option is null until its setter fills it.
 */
package oracle.adfdt.view.dvt.binding.pattern.options;

import java.util.List;

import oracle.adfdt.view.dvt.binding.pattern.chart.ChartDataItem;
import oracle.binding.meta.AttributeDefinition;

/**
 * A chartDataItem: the attributes bound to x, y, z, group and series, and the data item option
 * that holds its other attributes and child tags.
 */
public class ChartDataItemWrapper extends DataItemWrapper {
  private AttributeDefinition _x;
  private AttributeDefinition _y;
  private AttributeDefinition _z;
  /**
   * Groups and series can each hold several attributes. Their setters keep the given list
   * references, not copies.
   */
  private List<AttributeDefinition> _groups;
  private List<AttributeDefinition> _series;
  /**
   * Final, so callers change this one option object through the getter rather than replacing it.
   */
  private final ChartDataItem _chartDataItemOption = new ChartDataItem();

  public AttributeDefinition getX() {
    return _x;
  }

  public void setX(AttributeDefinition x) {
    _x = x;
  }

  public AttributeDefinition getY() {
    return _y;
  }

  public void setY(AttributeDefinition y) {
    _y = y;
  }

  public AttributeDefinition getZ() {
    return _z;
  }

  public void setZ(AttributeDefinition z) {
    _z = z;
  }

  public List<AttributeDefinition> getGroups() {
    return _groups;
  }

  public void setGroups(List<AttributeDefinition> groups) {
    _groups = groups;
  }

  public List<AttributeDefinition> getSeries() {
    return _series;
  }

  public void setSeries(List<AttributeDefinition> series) {
    _series = series;
  }

  public ChartDataItem getChartDataItemOption() {
    return _chartDataItemOption;
  }
}
