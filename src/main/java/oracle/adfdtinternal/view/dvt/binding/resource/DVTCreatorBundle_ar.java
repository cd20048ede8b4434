/*
 * Provides the Arabic-locale display strings for the same keys the base bundle defines, as a
 * ListResourceBundle that the JDK picks when the requested locale's language is ar. The key
 * constants repeat the base class's literals character for character, and getContents returns the
 * local table. ResourceBundle links this bundle to the base class as its parent, so any key absent
 * here resolves to the base text. The static getBundle and get helpers work as in the base class:
 * they do not load this class directly but whichever variant the default locale selects.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The name is the base name plus the _ar suffix, which is what lets ResourceBundle.getBundle find
 * it for an Arabic locale. The class has to remain public with a public no-argument constructor so
 * the JDK can instantiate it by reflection.
 */
public class DVTCreatorBundle_ar
  extends ListResourceBundle
{
  /**
   * Each key here must equal the matching base-class key exactly. A differing string would not
   * override the base entry; it would add an entry nobody asks for, and lookups of the base key
   * would return the base text.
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
  /**
   * The stamped gauge keys are separate from the plain gauge keys above, so each of them needs its
   * own row here, or it resolves to the base text.
   */
  private static final String STAMPED_SM_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedSMGauge";
  private static final String STAMPED_SM_V_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedSMVGauge";
  private static final String STAMPED_LED_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedLEDGauge";
  private static final String STAMPED_DIAL_GAUGE_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.StampedDialGauge";
  private static final String TIME_AXIS_DISPLAY_NAME = "oracle.adf.view.dvt.patterns.TimeAxis";
  /**
   * As in the base bundle, the gauge label keys are the bare constant names rather than dotted
   * strings.
   */
  private static final String GAUGE_TOP_LABEL = "GAUGE_TOP_LABEL";
  private static final String GAUGE_BOTTOM_LABEL = "GAUGE_BOTTOM_LABEL";
  private static final String GAUGE_LOW_THRESHOLD = "GAUGE_LOW_THRESHOLD";
  private static final String GAUGE_MEDIUM_THRESHOLD = "GAUGE_MEDIUM_THRESHOLD";
  private static final String GAUGE_HIGH_THRESHOLD = "GAUGE_HIGH_THRESHOLD";
  private static final String GAUGE_LEGEND_TITLE = "GAUGE_LEGEND_TITLE";
  /**
   * The map keys carry the extra .map segment, matching the base bundle's keys.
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
   * Loads by the base name, not by this class's name, so calling it through the Arabic class still
   * returns the bundle for the default locale. With a default locale of en it yields the base
   * class, and with ar it yields this class. Reaching the Arabic text under another default locale
   * takes a direct ResourceBundle.getBundle call with an Arabic Locale.
   */
  static public final ResourceBundle getBundle() {
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }
  
  /**
   * Delegates to getBundle, so the same default-locale choice applies. A key missing here but
   * present in the base class is answered from the base class through the parent chain, and a key
   * present in neither throws MissingResourceException.
   */
  static public String get(String key){
    return getBundle().getString(key);
  }
  
  /**
   * @return the key/value pairs in a 2D object array
   */
  protected Object[][] getContents() {
    // Returns the Arabic table as the same array object each time. Its values are written as
    // Unicode escape sequences, which the Java compiler turns into characters before parsing, so
    // the source stays ASCII and compiles the same under any source encoding. A few values keep
    // Latin letters unescaped beside the escaped text. Each key constant above appears once in the
    // table, in the base table's order, so every base key has an Arabic row.
    return resources;
  }

// localizable keys/values


  static final Object[][] resources = {
    {AREA_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0645\u0633\u0627\u062d\u064a"},
    {BAR_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0634\u0631\u064a\u0637\u064a"},
    {LINE_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u062e\u0637\u064a"},
    {PIE_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0642\u0631\u0635\u064a"},
    {BUBBLE_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0641\u0642\u0627\u0639\u064a"},
    {COMBO_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0645\u062c\u0645\u0639"},
    {FUNNEL_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0642\u0645\u0639\u064a"},
    {HBAR_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0634\u0631\u064a\u0637\u064a \u0623\u0641\u0642\u064a"},
    {PARETO_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a Pareto"},
    {RADAR_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0646\u0633\u064a\u062c\u064a"},
    {SCATTER_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0645\u0628\u0639\u062b\u0631"},
    {STOCK_GRAPH_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0644\u0644\u0628\u0648\u0631\u0635\u0629"},
    {SPARKCHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0644\u0627\u0645\u0639"},
    {AREA_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0645\u0633\u0627\u062d\u064a"},
    {BAR_CHART_DISPLAY_NAME, "\u0627\u0644\u0631\u0633\u0645 \u0627\u0644\u0628\u064a\u0627\u0646\u064a \u0627\u0644\u0634\u0631\u064a\u0637\u064a"},
    {LINE_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u062e\u0637\u064a"},
    {PIE_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0642\u0631\u0635\u064a"},
    {BUBBLE_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0641\u0642\u0627\u0639\u064a"},
    {COMBO_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0645\u062c\u0645\u0639"},
    {HBAR_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0634\u0631\u064a\u0637\u064a \u0623\u0641\u0642\u064a"},
    {SCATTER_CHART_DISPLAY_NAME, "\u0631\u0633\u0645 \u0628\u064a\u0627\u0646\u064a \u0645\u0628\u0639\u062b\u0631"},
    {DIAL_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 \u0642\u0631\u0635\u064a"},
    {LED_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 Led"},
    {SM_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 \u062a\u062f\u0631\u062c \u0627\u0644\u062d\u0627\u0644\u0629"},
    {RATING_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 \u062a\u0642\u064a\u064a\u0645"},
    {PIVOT_TABLE_DISPLAY_NAME, "\u062c\u062f\u0648\u0644 \u0645\u062d\u0648\u0631\u064a"},
    {GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633"},
    {STAMPED_SM_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 \u062a\u062f\u0631\u062c \u0627\u0644\u062d\u0627\u0644\u0629"},
    {STAMPED_SM_V_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 \u062a\u062f\u0631\u062c \u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0639\u0645\u0648\u062f\u064a"},
    {STAMPED_LED_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 LED"},
    {STAMPED_DIAL_GAUGE_DISPLAY_NAME, "\u0645\u0642\u064a\u0627\u0633 \u0642\u0631\u0635\u064a"},
    {TIME_AXIS_DISPLAY_NAME, "\u0645\u062d\u0648\u0631 \u0627\u0644\u0648\u0642\u062a"},
    {GAUGE_TOP_LABEL, "\u062a\u0633\u0645\u064a\u0629 \u0639\u0644\u0648\u064a\u0629"},
    {GAUGE_BOTTOM_LABEL, "\u062a\u0633\u0645\u064a\u0629 \u0633\u0641\u0644\u064a\u0629"},
    {GAUGE_LOW_THRESHOLD, "\u0645\u0646\u062e\u0641\u0636"},
    {GAUGE_MEDIUM_THRESHOLD, "\u0645\u062a\u0648\u0633\u0637"},
    {GAUGE_HIGH_THRESHOLD, "\u0645\u0631\u062a\u0641\u0639"},
    {GAUGE_LEGEND_TITLE, "\u0639\u0646\u0648\u0627\u0646 \u0645\u0641\u062a\u0627\u062d \u0627\u0644\u0631\u0633\u0645"},
    {MAP_DISPLAY_NAME, "\u062a\u062e\u0637\u064a\u0637"},
    {POINT_THEME_DISPLAY_NAME, "\u0633\u0645\u0629 \u0646\u0642\u0627\u0637 \u0627\u0644\u062a\u062e\u0637\u064a\u0637"},
    {COLOR_THEME_DISPLAY_NAME, "\u0633\u0645\u0629 \u0644\u0648\u0646 \u0627\u0644\u062a\u062e\u0637\u064a\u0637"},
    {BAR_GRAPH_THEME_DISPLAY_NAME, "\u0633\u0645\u0629 BarGraph \u0644\u0644\u062a\u062e\u0637\u064a\u0637"},
    {PIE_GRAPH_THEME_DISPLAY_NAME, "\u0633\u0645\u0629 PieGraph \u0644\u0644\u062a\u062e\u0637\u064a\u0637"},
    {TREE_MAP_DISPLAY_NAME, "\u062a\u062e\u0637\u064a\u0637 \u0634\u0628\u0643\u064a"},
    {TIMELINE_DISPLAY_NAME, "\u062e\u0637 \u0627\u0644\u0648\u0642\u062a"},
    {TIMELINE_ITEM_DISPLAY_NAME, "\u0639\u0646\u0635\u0631 \u0627\u0644\u062e\u0637 \u0627\u0644\u0632\u0645\u0646\u064a"},
    {TIMELINE_OVERVIEW_DISPLAY_NAME, "\u0646\u0638\u0631\u0629 \u0639\u0627\u0645\u0629 \u0644\u0644\u062e\u0637 \u0627\u0644\u0632\u0645\u0646\u064a"},
    {TIMELINE_SERIES_DISPLAY_NAME, "\u0633\u0644\u0633\u0644\u0629 \u0627\u0644\u062e\u0637 \u0627\u0644\u0632\u0645\u0646\u064a"},

  };
}
