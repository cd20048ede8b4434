/*
 * Supplies the default display strings for a set of visualization pattern keys and gauge label
 * keys through the standard Java resource bundle mechanism. Each row of the static table pairs a
 * key constant with its text, and getContents hands that table to ListResourceBundle. The static
 * get helper looks a key up in whichever DVTCreatorBundle variant the JVM's default locale
 * selects. This class has no locale suffix, so it is the base of the family, and locale classes in
 * the same package fall back to it for any key they lack.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The JDK finds this class by name when the base name passed to getBundle is resolved, so renaming
 * it or moving its package breaks lookups that use that base name. It needs to stay public with a
 * public no-argument constructor, here the implicit default one, because the JDK creates it by
 * reflection.
 */
public class DVTCreatorBundle
  extends ListResourceBundle
{
  /**
   * Keys of this form look like qualified names but are only lookup strings. Lookup is an exact,
   * case-sensitive match, so callers must pass the same text, and each locale class's own copy of
   * the key must stay identical to it.
   */
  private static final String AREA_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.AreaGraph";
  private static final String BAR_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.BarGraph";
  private static final String LINE_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.LineGraph";
  private static final String PIE_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.PieGraph";
  private static final String BUBBLE_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.BubbleGraph";
  private static final String COMBO_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.ComboGraph";
  private static final String FUNNEL_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.FunnelGraph";
  private static final String HBAR_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.HorizontalBarGraph";
  private static final String PARETO_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.ParetoGraph";
  private static final String RADAR_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.RadarGraph";
  private static final String SCATTER_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.ScatterGraph";
  private static final String STOCK_GRAPH_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StockGraph";
  private static final String SPARKCHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.Sparkchart";
  private static final String AREA_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.AreaChart";
  private static final String BAR_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.BarChart";
  private static final String LINE_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.LineChart";
  private static final String PIE_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.PieChart";
  private static final String BUBBLE_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.BubbleChart";
  private static final String COMBO_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.ComboChart";
  private static final String HBAR_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.HorizontalBarChart";
  private static final String SCATTER_CHART_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.ScatterChart";
  private static final String DIAL_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.DialGauge";
  private static final String LED_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.LedGauge";
  private static final String SM_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StatusMeterGauge";
  private static final String RATING_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.RatingGauge";
  private static final String PIVOT_TABLE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.PivotTable";
  private static final String GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.Gauge";
  private static final String STAMPED_SM_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedSMGauge";
  private static final String STAMPED_SM_V_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedSMVGauge";
  private static final String STAMPED_LED_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedLEDGauge";
  private static final String STAMPED_DIAL_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedDialGauge";
  private static final String TIME_AXIS_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.TimeAxis";
  /**
   * These gauge keys are plain upper-case words equal to their constant names rather than dotted
   * strings. They share one key space with the dotted keys, so a new key of either kind must not
   * repeat an existing one.
   */
  private static final String GAUGE_TOP_LABEL = "GAUGE_TOP_LABEL";
  private static final String GAUGE_BOTTOM_LABEL = "GAUGE_BOTTOM_LABEL";
  private static final String GAUGE_LOW_THRESHOLD = "GAUGE_LOW_THRESHOLD";
  private static final String GAUGE_MEDIUM_THRESHOLD = "GAUGE_MEDIUM_THRESHOLD";
  private static final String GAUGE_HIGH_THRESHOLD = "GAUGE_HIGH_THRESHOLD";
  private static final String GAUGE_LEGEND_TITLE = "GAUGE_LEGEND_TITLE";
  /**
   * The map keys add a .map segment to the dotted prefix, so the map key is
   * oracle.adf.view.dvt.patterns.map.Map, not oracle.adf.view.dvt.patterns.Map.
   */
  private static final String MAP_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.map.Map";
  private static final String POINT_THEME_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.map.PointTheme";
  private static final String COLOR_THEME_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.map.ColorTheme";
  private static final String BAR_GRAPH_THEME_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.map.BarGraphTheme";
  private static final String PIE_GRAPH_THEME_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.map.PieGraphTheme";
  private static final String TREE_MAP_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.Treemap";
  private static final String TIMELINE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.Timeline";
  private static final String TIMELINE_ITEM_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.TimelineItem";
  private static final String TIMELINE_OVERVIEW_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.TimelineOverview";
  private static final String TIMELINE_SERIES_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.TimelineSeries";

  /**
   * Loads the family by base name using the default locale and the caller's class loader. For a
   * default locale of cs-CZ the JDK tries DVTCreatorBundle_cs_CZ, then DVTCreatorBundle_cs, and
   * chains this base class as the parent. ResourceBundle caches loaded bundles, so repeated calls
   * do not rebuild the table.
   */
  static public final ResourceBundle getBundle() {
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }
  
  /**
   * Resolves the key against the locale-chosen bundle and then its parents, so a key missing from
   * a locale class still yields the text here. A key found nowhere throws
   * MissingResourceException, and a null key throws NullPointerException.
   */
  static public String get(String key){
    return getBundle().getString(key);
  }
  
  /**
   * @return the key/value pairs in a 2D object array
   */
  protected Object[][] getContents() {
    // Returns the static table itself, not a copy. ListResourceBundle builds its key index from
    // it, so every row must be a two-element array with a non-null String key first and a non-null
    // value.
    return resources;
  }

  /**
   * Several keys map to equal text: the status meter key and the stamped status meter key both
   * give Status Meter Gauge. Lookup is by key only, so that is allowed. The trailing comma after
   * the last row is legal in a Java array initializer.
   */
  static final Object[][] resources = {
    {AREA_GRAPH_DISPLAY_NAME, "Area Graph"},
    {BAR_GRAPH_DISPLAY_NAME, "Bar Graph"},
    {LINE_GRAPH_DISPLAY_NAME, "Line Graph"},
    {PIE_GRAPH_DISPLAY_NAME, "Pie Graph"},
    {BUBBLE_GRAPH_DISPLAY_NAME, "Bubble Graph"},
    {COMBO_GRAPH_DISPLAY_NAME, "Combo Graph"},
    {FUNNEL_GRAPH_DISPLAY_NAME, "Funnel Graph"},
    {HBAR_GRAPH_DISPLAY_NAME, "Horizontal Bar Graph"},
    {PARETO_GRAPH_DISPLAY_NAME, "Pareto Graph"},
    {RADAR_GRAPH_DISPLAY_NAME, "Radar Graph"},
    {SCATTER_GRAPH_DISPLAY_NAME, "Scatter Graph"},
    {STOCK_GRAPH_DISPLAY_NAME, "Stock Graph"},
    {SPARKCHART_DISPLAY_NAME, "Spark Chart"},
    {AREA_CHART_DISPLAY_NAME, "Area Chart"},
    {BAR_CHART_DISPLAY_NAME, "Bar Chart"},
    {LINE_CHART_DISPLAY_NAME, "Line Chart"},
    {PIE_CHART_DISPLAY_NAME, "Pie Chart"},
    {BUBBLE_CHART_DISPLAY_NAME, "Bubble Chart"},
    {COMBO_CHART_DISPLAY_NAME, "Combo Chart"},
    {HBAR_CHART_DISPLAY_NAME, "Horizontal Bar Chart"},
    {SCATTER_CHART_DISPLAY_NAME, "Scatter Chart"},
    {DIAL_GAUGE_DISPLAY_NAME, "Dial Gauge"},
    {LED_GAUGE_DISPLAY_NAME, "Led Gauge"},
    {SM_GAUGE_DISPLAY_NAME, "Status Meter Gauge"},
    {RATING_GAUGE_DISPLAY_NAME, "Rating Gauge"},
    {PIVOT_TABLE_DISPLAY_NAME, "Pivot Table"},
    {GAUGE_DISPLAY_NAME, "Gauge"},
    {STAMPED_SM_GAUGE_DISPLAY_NAME, "Status Meter Gauge"},
    {STAMPED_SM_V_GAUGE_DISPLAY_NAME, "Vertical Status Meter Gauge"},
    {STAMPED_LED_GAUGE_DISPLAY_NAME, "LED Gauge"},
    {STAMPED_DIAL_GAUGE_DISPLAY_NAME, "Dial Gauge"},
    {TIME_AXIS_DISPLAY_NAME, "Time Axis"},
    {GAUGE_TOP_LABEL, "Top Label"},
    {GAUGE_BOTTOM_LABEL, "Bottom Label"},
    {GAUGE_LOW_THRESHOLD, "Low"},
    {GAUGE_MEDIUM_THRESHOLD, "Medium"},
    {GAUGE_HIGH_THRESHOLD, "High"},
    {GAUGE_LEGEND_TITLE, "Legend Title"},
    {MAP_DISPLAY_NAME, "Map"},
    {POINT_THEME_DISPLAY_NAME, "Map Point Theme"},
    {COLOR_THEME_DISPLAY_NAME, "Map Color Theme"},
    {BAR_GRAPH_THEME_DISPLAY_NAME, "Map BarGraph Theme"},
    {PIE_GRAPH_THEME_DISPLAY_NAME, "Map PieGraph Theme"},
    {TREE_MAP_DISPLAY_NAME, "Treemap"},
    {TIMELINE_DISPLAY_NAME, "Timeline"},
    {TIMELINE_ITEM_DISPLAY_NAME, "Timeline Item"},
    {TIMELINE_OVERVIEW_DISPLAY_NAME, "Timeline Overview" },
    {TIMELINE_SERIES_DISPLAY_NAME, "Timeline Series"},
  };
}
