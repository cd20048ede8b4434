/*
 * Supplies Simplified Chinese display text as a list-based resource bundle. The keys cover chart,
 * gauge, map, pivot table, treemap and timeline patterns, plus gauge label and threshold strings.
 * ResourceBundle.getBundle picks this class for the DVTCreatorBundle base name under a zh_CN
 * locale, then calls getContents on the first lookup to build its key table. The static getBundle
 * and get helpers resolve the base name against the JVM default locale, not zh_CN. They reach this
 * class only when that default resolves to zh_CN, and otherwise return another bundle of the same
 * family.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Holds no instance state, since the lookup pairs live in the static resources array that every
 * instance shares. Keys missing here are answered by the parent bundle that
 * ResourceBundle.getBundle links in for less specific locales.
 */
public class DVTCreatorBundle_zh_CN extends ListResourceBundle {
  /**
   * Passes the base name rather than this class's name, so the result depends on
   * Locale.getDefault() at call time. Under a zh_TW default it returns the zh_TW sibling instead
   * of this class. ResourceBundle caches the loaded bundle, so repeated calls do not reload it.
   */
  public static final ResourceBundle getBundle() {
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }

  /**
   * Looks the key up in whatever bundle getBundle returns, consulting its parents when that bundle
   * lacks it. A key absent from the whole chain throws MissingResourceException, and a null key
   * throws NullPointerException. For example, get("oracle.adf.view.dvt.patterns.PieChart") under a
   * zh_CN default returns 饼图.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Called by ListResourceBundle, not by callers, on an instance's first lookup. Each row must be
   * a String key followed by a non-null value; a short row or a non-String key fails that first
   * lookup.
   */
  @Override
  protected Object[][] getContents() {
    // Returns the array itself, shared by every instance. ListResourceBundle copies its pairs into
    // its own lookup map once, so later edits to resources do not reach a bundle that has already
    // answered a query.
    return resources;
  }

  /**
   * Keys must match callers' strings exactly. A null key or value makes the first lookup throw
   * NullPointerException. Each Graph key and its Chart counterpart carry the same text. When a key
   * repeats, ListResourceBundle keeps the last pair.
   */
  static final Object[][] resources = { { "oracle.adf.view.dvt.patterns.AreaGraph", "面积图" },
                                        { "oracle.adf.view.dvt.patterns.BarGraph", "条形图" },
                                        { "oracle.adf.view.dvt.patterns.LineGraph", "线形图" },
                                        { "oracle.adf.view.dvt.patterns.PieGraph", "饼图" },
                                        { "oracle.adf.view.dvt.patterns.BubbleGraph", "气泡图" },
                                        { "oracle.adf.view.dvt.patterns.ComboGraph", "组合图" },
                                        { "oracle.adf.view.dvt.patterns.FunnelGraph", "漏斗图" },
                                        { "oracle.adf.view.dvt.patterns.HorizontalBarGraph", "水平条形图" },
                                        { "oracle.adf.view.dvt.patterns.ParetoGraph", "帕累托图" },
                                        { "oracle.adf.view.dvt.patterns.RadarGraph", "雷达图" },
                                        { "oracle.adf.view.dvt.patterns.ScatterGraph", "散点图" },
                                        { "oracle.adf.view.dvt.patterns.StockGraph", "股价图" },
                                        { "oracle.adf.view.dvt.patterns.Sparkchart", "火花图" },
    { "oracle.adf.view.dvt.patterns.AreaChart", "面积图" }, { "oracle.adf.view.dvt.patterns.BarChart", "条形图" },
    { "oracle.adf.view.dvt.patterns.LineChart", "线形图" }, { "oracle.adf.view.dvt.patterns.PieChart", "饼图" },
    { "oracle.adf.view.dvt.patterns.BubbleChart", "气泡图" }, { "oracle.adf.view.dvt.patterns.ComboChart", "组合图" },
    { "oracle.adf.view.dvt.patterns.HorizontalBarChart", "水平条形图" },
                                        { "oracle.adf.view.dvt.patterns.ScatterChart", "散点图" },
    { "oracle.adf.view.dvt.patterns.DialGauge", "度盘计量表" },
    { "oracle.adf.view.dvt.patterns.LedGauge", "LED 数据计量表" },
    { "oracle.adf.view.dvt.patterns.StatusMeterGauge", "状态测量仪数据计量表" },
    { "oracle.adf.view.dvt.patterns.RatingGauge", "评级数据计量表" },
    { "oracle.adf.view.dvt.patterns.PivotTable", "数据透视表" },
    { "oracle.adf.view.dvt.patterns.Gauge", "数据计量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedSMGauge", "状态测量仪数据计量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedSMVGauge", "垂直状态测量仪数据计量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedLEDGauge", "LED 数据计量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedDialGauge", "度盘计量表" },
                                        { "oracle.adf.view.dvt.patterns.TimeAxis", "时间轴" },
                                        { "GAUGE_TOP_LABEL", "顶部标签" }, { "GAUGE_BOTTOM_LABEL", "底部标签" },
    { "GAUGE_LOW_THRESHOLD", "低" }, { "GAUGE_MEDIUM_THRESHOLD", "中" }, { "GAUGE_HIGH_THRESHOLD", "高" },
                                        { "GAUGE_LEGEND_TITLE", "图例标题" }, { "oracle.adf.view.dvt.patterns.map.Map", "地图" },
                                        { "oracle.adf.view.dvt.patterns.map.PointTheme", "地图点图主题" },
                                        { "oracle.adf.view.dvt.patterns.map.ColorTheme", "地图颜色主题" },
                                        { "oracle.adf.view.dvt.patterns.map.BarGraphTheme", "地图条形图主题" },
                                        { "oracle.adf.view.dvt.patterns.map.PieGraphTheme", "地图饼图主题" },
                                        { "oracle.adf.view.dvt.patterns.Treemap", "树状图" },
                                        { "oracle.adf.view.dvt.patterns.Timeline", "时间表" },
                                        { "oracle.adf.view.dvt.patterns.TimelineItem", "时间表项" },
                                        { "oracle.adf.view.dvt.patterns.TimelineOverview", "时间表概览" },
                                        { "oracle.adf.view.dvt.patterns.TimelineSeries", "时间表系列" }, };
}
