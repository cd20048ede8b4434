/*
 * Provides the Swedish names for DVT creator patterns and gauge label keys, read by Java's
 * resource bundle lookup when the locale language is sv. The lookup machinery creates the class
 * reflectively and turns the rows of resources, obtained from getContents, into its key table. The
 * static helpers getBundle and get use the default locale, not this class directly, so which
 * language they return depends on that locale.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Reflective loading needs the "_sv" suffix on the base name and the implicit public no-argument
 * constructor.
 */
public class DVTCreatorBundle_sv
  extends ListResourceBundle
{
  /**
   * ResourceBundle caches bundles per base name and locale, so calling this often does not reload
   * classes.
   */
  static public final ResourceBundle getBundle()
  {
    // With default locale sv_SE, names are tried from sv_SE to sv and then the base name. This
    // class is picked, and the base bundle, if it exists, backs up keys it lacks.
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }
  
  /**
   * Resolves through getString, so a key absent from every bundle in the chain throws
   * MissingResourceException, and a null key throws NullPointerException.
   */
  static public String get(String key)
  {
    // Under a Swedish default locale, get("GAUGE_MEDIUM_THRESHOLD") returns "Medel".
    return getBundle().getString(key);
  }
  
  /**
   * Read when ListResourceBundle first needs its key table.
   */
  protected Object[][] getContents()
  {
    // The same static array object is returned to every instance.
    return resources;
  }
  
  /**
   * Rows are {key, value}. A repeated key collapses to its last row when the
   * map is built.
   */
  static final Object[][] resources =
    {
      { "oracle.adf.view.dvt.patterns.AreaGraph", "Ytdiagram" },
      { "oracle.adf.view.dvt.patterns.BarGraph", "Stapeldiagram" }, 
      { "oracle.adf.view.dvt.patterns.LineGraph", "Linjediagram" },
      { "oracle.adf.view.dvt.patterns.PieGraph", "Cirkeldiagram" }, 
      { "oracle.adf.view.dvt.patterns.BubbleGraph", "Bubbeldiagram" },
      { "oracle.adf.view.dvt.patterns.ComboGraph", "Kombinationsdiagram" },
      { "oracle.adf.view.dvt.patterns.FunnelGraph", "Trattdiagram" },
      { "oracle.adf.view.dvt.patterns.HorizontalBarGraph", "Liggande stapeldiagram" },
      { "oracle.adf.view.dvt.patterns.ParetoGraph", "Paretodiagram" }, 
      { "oracle.adf.view.dvt.patterns.RadarGraph", "Radardiagram" },
      { "oracle.adf.view.dvt.patterns.ScatterGraph", "Spridningsdiagram" }, 
      { "oracle.adf.view.dvt.patterns.StockGraph", "Börskursdiagram" },
      { "oracle.adf.view.dvt.patterns.Sparkchart", "Miniatyrdiagram" },
      { "oracle.adf.view.dvt.patterns.AreaChart", "Ytdiagram" },
      { "oracle.adf.view.dvt.patterns.BarChart", "Stapeldiagram" }, 
      { "oracle.adf.view.dvt.patterns.LineChart", "Linjediagram" },
      { "oracle.adf.view.dvt.patterns.PieChart", "Cirkeldiagram" }, 
      { "oracle.adf.view.dvt.patterns.BubbleChart", "Bubbeldiagram" },
      { "oracle.adf.view.dvt.patterns.ComboChart", "Kombinationsdiagram" },
      { "oracle.adf.view.dvt.patterns.HorizontalBarChart", "Liggande stapeldiagram" },
      { "oracle.adf.view.dvt.patterns.ScatterChart", "Spridningsdiagram" }, 
      { "oracle.adf.view.dvt.patterns.DialGauge", "Mätare med visare" },
      { "oracle.adf.view.dvt.patterns.LedGauge", "LED-mätare" },
      { "oracle.adf.view.dvt.patterns.StatusMeterGauge", "Statusmätare" },
      { "oracle.adf.view.dvt.patterns.RatingGauge", "Bedömningsmätare" }, 
      { "oracle.adf.view.dvt.patterns.PivotTable", "Pivottabell" },
      { "oracle.adf.view.dvt.patterns.Gauge", "Mätare" },
      { "oracle.adf.view.dvt.patterns.StampedSMGauge", "Statusmätare" },
      { "oracle.adf.view.dvt.patterns.StampedSMVGauge", "Vertikal statusmätare" },
      { "oracle.adf.view.dvt.patterns.StampedLEDGauge", "LED-mätare" },
      { "oracle.adf.view.dvt.patterns.StampedDialGauge", "Mätare med visare" },
      { "oracle.adf.view.dvt.patterns.TimeAxis", "Tidsaxel" },
      { "GAUGE_TOP_LABEL", "Högsta etikett" },
      { "GAUGE_BOTTOM_LABEL", "Lägsta etikett" },
      { "GAUGE_LOW_THRESHOLD", "Låg" },
      { "GAUGE_MEDIUM_THRESHOLD", "Medel" },
      { "GAUGE_HIGH_THRESHOLD", "Hög" },
      { "GAUGE_LEGEND_TITLE", "Förklaringsrubrik" },
      { "oracle.adf.view.dvt.patterns.map.Map", "Mappa" },
      { "oracle.adf.view.dvt.patterns.map.PointTheme", "Punkttema för mappning" },
      { "oracle.adf.view.dvt.patterns.map.ColorTheme", "Färgtema för mappning" },
      { "oracle.adf.view.dvt.patterns.map.BarGraphTheme", "Stapeltema för mappning" },
      { "oracle.adf.view.dvt.patterns.map.PieGraphTheme", "Cirkeltema för mappning" },
      { "oracle.adf.view.dvt.patterns.Treemap", "Trädmappning" },
      { "oracle.adf.view.dvt.patterns.Timeline", "Tidsskala" },
      { "oracle.adf.view.dvt.patterns.TimelineItem", "Tidslinjeobjekt" },
      { "oracle.adf.view.dvt.patterns.TimelineOverview", "Tidslinjeöversikt" },      
      { "oracle.adf.view.dvt.patterns.TimelineSeries", "Tidslinjeserie" }
    };
}
