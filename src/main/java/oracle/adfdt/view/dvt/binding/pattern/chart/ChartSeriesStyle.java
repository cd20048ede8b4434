/*
 * Keeps a seriesStamp chartSeriesStyle's attributes as extended properties, with the id read and
 * written as the plain "id" attribute.
 */
package oracle.adfdt.view.dvt.binding.pattern.chart;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * A chartSeriesStyle of the seriesStamp facet.
 */
public class ChartSeriesStyle extends ComplexExtendedProperties {
  public String getId() {
    return getAttribute("id");
  }

  public void setId(String strId) {
    setAttribute("id", strId);
  }
}
