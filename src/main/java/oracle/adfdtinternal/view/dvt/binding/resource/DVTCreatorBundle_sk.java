/*
 * Holds the Slovak labels for the DVT creator patterns, such as graphs, gauges, map themes, the
 * pivot table and timeline parts, and for the GAUGE_ label and threshold keys.
 * ResourceBundle.getBundle loads this class for locales whose language is sk and fills its lookup
 * table from resources via getContents. The static get and getBundle helpers resolve against the
 * default locale rather than against this class, so a Slovak text only comes back when the default
 * locale chain reaches sk.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The class name must stay the base name followed by "_sk", with a public no-argument constructor,
 * so that reflective loading by locale suffix can find and create it.
 */
public class DVTCreatorBundle_sk
  extends ListResourceBundle
{
  /**
   * Repeated calls reuse the instance that ResourceBundle caches for this base name, locale and
   * class loader.
   */
  static public final ResourceBundle getBundle()
  {
    // For a default locale of sk_SK, the search narrows from sk_SK to sk to the base name. This
    // class answers, and the base bundle, if found, becomes its parent for keys absent here.
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }
  
  /**
   * Delegates to getString on the default-locale bundle, so a missing key raises
   * MissingResourceException and a null key raises NullPointerException.
   */
  static public String get(String key)
  {
    // Under a Slovak default locale, get("GAUGE_HIGH_THRESHOLD") yields "Vysoká", while a key such
    // as "UNKNOWN" falls through the parents and then throws.
    return getBundle().getString(key);
  }
  
  /**
   * ListResourceBundle calls this when it first builds its key table, not on every lookup.
   */
  protected Object[][] getContents()
  {
    // Returns the static array shared by all instances, not a copy.
    return resources;
  }
  
  /**
   * Each row is a key followed by its text. A null in any row breaks the first lookup. When a key
   * repeats, only its last row is kept.
   */
  static final Object[][] resources =
    {
      { "oracle.adf.view.dvt.patterns.AreaGraph", "Plošný graf" },
      { "oracle.adf.view.dvt.patterns.BarGraph", "Stĺpcový graf" }, 
      { "oracle.adf.view.dvt.patterns.LineGraph", "Čiarový graf" },
      { "oracle.adf.view.dvt.patterns.PieGraph", "Koláčový graf" }, 
      { "oracle.adf.view.dvt.patterns.BubbleGraph", "Bublinový graf" },
      { "oracle.adf.view.dvt.patterns.ComboGraph", "Kombinovaný graf" },
      { "oracle.adf.view.dvt.patterns.FunnelGraph", "Lievikový graf" },
      { "oracle.adf.view.dvt.patterns.HorizontalBarGraph", "Vodorovný pruhový graf" },
      { "oracle.adf.view.dvt.patterns.ParetoGraph", "Paretov graf" }, 
      { "oracle.adf.view.dvt.patterns.RadarGraph", "Radarový graf" },
      { "oracle.adf.view.dvt.patterns.ScatterGraph", "Rozptylový graf" }, 
      { "oracle.adf.view.dvt.patterns.StockGraph", "Graf akcií" },
      { "oracle.adf.view.dvt.patterns.Sparkchart", "Minigraf" },
      { "oracle.adf.view.dvt.patterns.AreaChart", "Plošný graf" },
      { "oracle.adf.view.dvt.patterns.BarChart", "Pruhový graf" }, 
      { "oracle.adf.view.dvt.patterns.LineChart", "Čiarový graf" },
      { "oracle.adf.view.dvt.patterns.PieChart", "Koláčový graf" }, 
      { "oracle.adf.view.dvt.patterns.BubbleChart", "Bublinový graf" },
      { "oracle.adf.view.dvt.patterns.ComboChart", "Kombinovaný graf" },
      { "oracle.adf.view.dvt.patterns.HorizontalBarChart", "Vodorovný pruhový graf" },
      { "oracle.adf.view.dvt.patterns.ScatterChart", "Bodový graf" }, 
      { "oracle.adf.view.dvt.patterns.DialGauge", "Merač s kruhovým indikátorom" },
      { "oracle.adf.view.dvt.patterns.LedGauge", "Merač s LED kontrolkou" },
      { "oracle.adf.view.dvt.patterns.StatusMeterGauge", "Merač s meradlom stavu" },
      { "oracle.adf.view.dvt.patterns.RatingGauge", "Merač hodnotenia" }, 
      { "oracle.adf.view.dvt.patterns.PivotTable", "Kontingenčná tabuľka" },
      { "oracle.adf.view.dvt.patterns.Gauge", "Merač" },
      { "oracle.adf.view.dvt.patterns.StampedSMGauge", "Merač s meradlom stavu" },
      { "oracle.adf.view.dvt.patterns.StampedSMVGauge", "Merač so zvislým meradlom stavu" },
      { "oracle.adf.view.dvt.patterns.StampedLEDGauge", "Merač s LED kontrolkou" },
      { "oracle.adf.view.dvt.patterns.StampedDialGauge", "Merač s kruhovým indikátorom" },
      { "oracle.adf.view.dvt.patterns.TimeAxis", "Časová os" },
      { "GAUGE_TOP_LABEL", "Horná návesť" },
      { "GAUGE_BOTTOM_LABEL", "Dolná návesť" },
      { "GAUGE_LOW_THRESHOLD", "Nízka" },
      { "GAUGE_MEDIUM_THRESHOLD", "Stredná" },
      { "GAUGE_HIGH_THRESHOLD", "Vysoká" },
      { "GAUGE_LEGEND_TITLE", "Označenie legendy" },
      { "oracle.adf.view.dvt.patterns.map.Map", "Mapovať" },
      { "oracle.adf.view.dvt.patterns.map.PointTheme", "Mapovať tému bodu" },
      { "oracle.adf.view.dvt.patterns.map.ColorTheme", "Mapovať farebnú tému" },
      { "oracle.adf.view.dvt.patterns.map.BarGraphTheme", "Mapovať tému pruhového grafu" },
      { "oracle.adf.view.dvt.patterns.map.PieGraphTheme", "Mapovať tému koláčového grafu" },
      { "oracle.adf.view.dvt.patterns.Treemap", "Treemap" },
      { "oracle.adf.view.dvt.patterns.Timeline", "Časová os" },
      { "oracle.adf.view.dvt.patterns.TimelineItem", "Položka časovej osi" },
      { "oracle.adf.view.dvt.patterns.TimelineOverview", "Prehľad časovej osi" },      
      { "oracle.adf.view.dvt.patterns.TimelineSeries", "Séria časovej osi" }
    };
}
