/*
 * Supplies Traditional Chinese display text as a list-based resource bundle, using the same keys
 * as DVTCreatorBundle_zh_CN. ResourceBundle.getBundle picks this class for the DVTCreatorBundle
 * base name under a zh_TW locale and calls getContents on the first lookup to build its key table.
 * The static helpers resolve that base name against the JVM default locale rather than zh_TW, so
 * whether they reach this class depends on that default.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Carries no instance state. ResourceBundle may create it, link a less specific parent to it, and
 * answer keys absent here from that parent.
 */
public class DVTCreatorBundle_zh_TW extends ListResourceBundle {
  /**
   * Works the same way as the zh_CN helper: the base name plus Locale.getDefault() decides the
   * bundle. A caller of this zh_TW helper running under a zh_CN default therefore gets Simplified
   * Chinese text. ResourceBundle caches the loaded bundle between calls.
   */
  public static final ResourceBundle getBundle() {
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }

  /**
   * Delegates to getString on the resolved bundle, which searches that bundle and then its
   * parents. An unknown key throws MissingResourceException rather than returning null or the key,
   * and a null key throws NullPointerException. With a zh_TW default, get("GAUGE_LOW_THRESHOLD")
   * returns 低 and get("oracle.adf.view.dvt.patterns.PieGraph") returns 圓餅圖.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Invoked by ListResourceBundle on the instance's first lookup rather than by callers. Each row
   * must be a String key followed by a non-null value, or building the key table fails on that
   * lookup.
   */
  @Override
  protected Object[][] getContents() {
    // Hands back the static array itself, shared by all instances. ListResourceBundle copies its
    // pairs into a lookup map once, so later changes to resources do not reach a bundle that has
    // already answered a query.
    return resources;
  }

  /**
   * Keys must match callers' strings exactly. A null key or value makes the first lookup throw
   * NullPointerException. When a key repeats, ListResourceBundle keeps the last pair.
   * HorizontalBarChart has different text from
   * HorizontalBarGraph, unlike the other Graph and Chart pairs.
   */
  static final Object[][] resources = { { "oracle.adf.view.dvt.patterns.AreaGraph", "區域圖" },
                                        { "oracle.adf.view.dvt.patterns.BarGraph", "長條圖" },
                                        { "oracle.adf.view.dvt.patterns.LineGraph", "折線圖" },
                                        { "oracle.adf.view.dvt.patterns.PieGraph", "圓餅圖" },
                                        { "oracle.adf.view.dvt.patterns.BubbleGraph", "泡泡圖" },
                                        { "oracle.adf.view.dvt.patterns.ComboGraph", "組合圖" },
                                        { "oracle.adf.view.dvt.patterns.FunnelGraph", "漏斗圖" },
                                        { "oracle.adf.view.dvt.patterns.HorizontalBarGraph", "橫條圖" },
                                        { "oracle.adf.view.dvt.patterns.ParetoGraph", "Pareto 圖" },
                                        { "oracle.adf.view.dvt.patterns.RadarGraph", "雷達圖" },
                                        { "oracle.adf.view.dvt.patterns.ScatterGraph", "散佈圖" },
                                        { "oracle.adf.view.dvt.patterns.StockGraph", "股票分析圖" },
                                        { "oracle.adf.view.dvt.patterns.Sparkchart", "火花圖" },
    { "oracle.adf.view.dvt.patterns.AreaChart", "區域圖" }, { "oracle.adf.view.dvt.patterns.BarChart", "長條圖" },
    { "oracle.adf.view.dvt.patterns.LineChart", "折線圖" }, { "oracle.adf.view.dvt.patterns.PieChart", "圓餅圖" },
    { "oracle.adf.view.dvt.patterns.BubbleChart", "泡泡圖" }, { "oracle.adf.view.dvt.patterns.ComboChart", "組合圖" },
    { "oracle.adf.view.dvt.patterns.HorizontalBarChart", "水平長條圖" },
                                        { "oracle.adf.view.dvt.patterns.ScatterChart", "散佈圖" },
    { "oracle.adf.view.dvt.patterns.DialGauge", "計量量表" },
    { "oracle.adf.view.dvt.patterns.LedGauge", "LED 量表" },
    { "oracle.adf.view.dvt.patterns.StatusMeterGauge", "狀態儀表量表" },
    { "oracle.adf.view.dvt.patterns.RatingGauge", "評比量表" },
    { "oracle.adf.view.dvt.patterns.PivotTable", "樞紐分析表" },
    { "oracle.adf.view.dvt.patterns.Gauge", "量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedSMGauge", "狀態儀表量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedSMVGauge", "垂直狀態儀表量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedLEDGauge", "LED 量表" },
                                        { "oracle.adf.view.dvt.patterns.StampedDialGauge", "計量量表" },
                                        { "oracle.adf.view.dvt.patterns.TimeAxis", "時間軸" },
                                        { "GAUGE_TOP_LABEL", "上標籤" }, { "GAUGE_BOTTOM_LABEL", "下標籤" },
    { "GAUGE_LOW_THRESHOLD", "低" }, { "GAUGE_MEDIUM_THRESHOLD", "中" }, { "GAUGE_HIGH_THRESHOLD", "高" },
                                        { "GAUGE_LEGEND_TITLE", "圖例標題" }, { "oracle.adf.view.dvt.patterns.map.Map", "地圖" },
                                        { "oracle.adf.view.dvt.patterns.map.PointTheme", "地圖點主題" },
                                        { "oracle.adf.view.dvt.patterns.map.ColorTheme", "地圖顏色主題" },
                                        { "oracle.adf.view.dvt.patterns.map.BarGraphTheme", "地圖長條圖主題" },
                                        { "oracle.adf.view.dvt.patterns.map.PieGraphTheme", "地圖圓餅圖主題" },
                                        { "oracle.adf.view.dvt.patterns.Treemap", "Treemap" },
                                        { "oracle.adf.view.dvt.patterns.Timeline", "時間表" },
                                        { "oracle.adf.view.dvt.patterns.TimelineItem", "時間表項目" },
                                        { "oracle.adf.view.dvt.patterns.TimelineOverview", "時間表總覽" },
                                        { "oracle.adf.view.dvt.patterns.TimelineSeries", "時間表序列" }, };
}
