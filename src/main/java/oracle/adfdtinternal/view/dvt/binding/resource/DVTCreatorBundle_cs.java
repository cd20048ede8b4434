/*
 * Provides Czech display strings for the visualization pattern and gauge label keys, as the
 * ListResourceBundle variant that ResourceBundle selects when the locale's language is cs. It
 * mirrors the base class with private key constants holding identical literals and a table of key
 * and text pairs returned by getContents. Its static getBundle and get helpers load the
 * default-locale variant of the base name. Keys missing here fall back to the base class through
 * the parent chain.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _cs suffix on the base name is what ties this class to Czech locales, so renaming it or
 * changing its package detaches it from lookups.
 */
public class DVTCreatorBundle_cs
  extends ListResourceBundle
{
  /**
   * These literals must match the base bundle's keys exactly, including case, or the Czech text is
   * never returned for them.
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
  /**
   * The time axis key and the timeline key below are different keys that both map to Časová osa in
   * this table, so the two cannot be told apart by their Czech text alone.
   */
  private static final String TIME_AXIS_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.TimeAxis";
  /**
   * The gauge label keys are bare upper-case words rather than dotted names, as in the base
   * bundle.
   */
  private static final String GAUGE_TOP_LABEL = "GAUGE_TOP_LABEL";
  private static final String GAUGE_BOTTOM_LABEL = "GAUGE_BOTTOM_LABEL";
  private static final String GAUGE_LOW_THRESHOLD = "GAUGE_LOW_THRESHOLD";
  private static final String GAUGE_MEDIUM_THRESHOLD = "GAUGE_MEDIUM_THRESHOLD";
  private static final String GAUGE_HIGH_THRESHOLD = "GAUGE_HIGH_THRESHOLD";
  private static final String GAUGE_LEGEND_TITLE = "GAUGE_LEGEND_TITLE";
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
   * Uses the base name, so on a JVM whose default locale is cs-CZ this returns this class's
   * bundle. On any default locale without a matching variant it returns the base class with its
   * English text.
   */
  static public final ResourceBundle getBundle() {
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }
  
  /**
   * With default locale cs, get("oracle.adf.view.dvt.patterns.PieGraph") finds the key here and
   * returns Výsečový graf. An unknown key is checked in this table, then in the base table, and
   * then throws MissingResourceException.
   */
  static public String get(String key){
    return getBundle().getString(key);
  }
  
  /**
   * @return the key/value pairs in a 2D object array
   */
  protected Object[][] getContents() {
    // Returns the shared Czech table. Its values hold accented letters written directly rather
    // than as Unicode escapes, so the file must be compiled with the encoding it was saved in, or
    // those strings become different characters. Several graph and chart keys share one value: the
    // area graph and area chart keys both give Plošný graf, which lookup by key permits.
    return resources;
  }

// localizable keys/values


  static final Object[][] resources = {
    {AREA_GRAPH_DISPLAY_NAME, "Plošný graf"},
    {BAR_GRAPH_DISPLAY_NAME, "Sloupcový graf"},
    {LINE_GRAPH_DISPLAY_NAME, "Spojnicový graf"},
    {PIE_GRAPH_DISPLAY_NAME, "Výsečový graf"},
    {BUBBLE_GRAPH_DISPLAY_NAME, "Bublinový graf"},
    {COMBO_GRAPH_DISPLAY_NAME, "Kombinovaný graf"},
    {FUNNEL_GRAPH_DISPLAY_NAME, "Trychtýřový graf"},
    {HBAR_GRAPH_DISPLAY_NAME, "Pruhový graf"},
    {PARETO_GRAPH_DISPLAY_NAME, "Paretův graf"},
    {RADAR_GRAPH_DISPLAY_NAME, "Paprskový graf"},
    {SCATTER_GRAPH_DISPLAY_NAME, "Bodový graf"},
    {STOCK_GRAPH_DISPLAY_NAME, "Burzovní graf"},
    {SPARKCHART_DISPLAY_NAME, "Jiskrový graf"},
    {AREA_CHART_DISPLAY_NAME, "Plošný graf"},
    {BAR_CHART_DISPLAY_NAME, "Sloupcový graf"},
    {LINE_CHART_DISPLAY_NAME, "Spojnicový graf"},
    {PIE_CHART_DISPLAY_NAME, "Výsečový graf"},
    {BUBBLE_CHART_DISPLAY_NAME, "Bublinový graf"},
    {COMBO_CHART_DISPLAY_NAME, "Kombinovaný graf"},
    {HBAR_CHART_DISPLAY_NAME, "Pruhový graf"},
    {SCATTER_CHART_DISPLAY_NAME, "Bodový graf"},
    {DIAL_GAUGE_DISPLAY_NAME, "Číselníkový ukazatel"},
    {LED_GAUGE_DISPLAY_NAME, "Ukazatel LED"},
    {SM_GAUGE_DISPLAY_NAME, "Ukazatel měřidla statusu"},
    {RATING_GAUGE_DISPLAY_NAME, "Ukazatel hodnocení"},
    {PIVOT_TABLE_DISPLAY_NAME, "Kontingenční tabulka"},
    {GAUGE_DISPLAY_NAME, "Ukazatel"},
    {STAMPED_SM_GAUGE_DISPLAY_NAME, "Ukazatel měřidla statusu"},
    {STAMPED_SM_V_GAUGE_DISPLAY_NAME, "Svislý ukazatel měřidla statusu"},
    {STAMPED_LED_GAUGE_DISPLAY_NAME, "Ukazatel LED"},
    {STAMPED_DIAL_GAUGE_DISPLAY_NAME, "Číselníkový ukazatel"},
    {TIME_AXIS_DISPLAY_NAME, "Časová osa"},
    {GAUGE_TOP_LABEL, "Popisek nahoře"},
    {GAUGE_BOTTOM_LABEL, "Popisek dole"},
    {GAUGE_LOW_THRESHOLD, "Nízký"},
    {GAUGE_MEDIUM_THRESHOLD, "Střední"},
    {GAUGE_HIGH_THRESHOLD, "Vysoký"},
    {GAUGE_LEGEND_TITLE, "Nadpis legendy"},
    {MAP_DISPLAY_NAME, "Mapa"},
    {POINT_THEME_DISPLAY_NAME, "Téma bodů mapy"},
    {COLOR_THEME_DISPLAY_NAME, "Téma barvy mapy"},
    {BAR_GRAPH_THEME_DISPLAY_NAME, "Téma sloupcového grafu mapy"},
    {PIE_GRAPH_THEME_DISPLAY_NAME, "Téma výsečového grafu mapy"},
    {TREE_MAP_DISPLAY_NAME, "Stromová mapa"},
    {TIMELINE_DISPLAY_NAME, "Časová osa"},
    {TIMELINE_ITEM_DISPLAY_NAME, "Položka časové osy"},
    {TIMELINE_OVERVIEW_DISPLAY_NAME, "Přehled časové osy"},
    {TIMELINE_SERIES_DISPLAY_NAME, "Řada časové osy"},

  };
}
