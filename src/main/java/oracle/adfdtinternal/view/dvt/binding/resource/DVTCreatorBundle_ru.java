/*
 * Supplies the Russian display texts for chart, gauge, map, pivot table and timeline creators,
 * keyed either by pattern class names or by GAUGE_ label keys. Java's resource bundle lookup
 * creates this class by reflection when the locale chain reaches the "ru" suffix, then reads the
 * resources array through getContents to build its key table. The static getBundle and get helpers
 * never read this class's array directly: they go through ResourceBundle.getBundle with the
 * default locale, so the text they return depends on that locale.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle instantiates this class by name, the base name plus "_ru", so it needs
 * the implicit public no-argument constructor.
 */
public class DVTCreatorBundle_ru
  extends ListResourceBundle
{
  /**
   * Uses Locale.getDefault(), and the library caches loaded bundles, so repeated calls reuse one
   * instance.
   */
  static public final ResourceBundle getBundle()
  {
    // With a default locale of ru_RU, candidate names are tried from ru_RU down to ru and then the
    // bare base name. This class is therefore found, with the base bundle, if present, as its
    // parent.
    return ResourceBundle.getBundle("oracle.adfdtinternal.view.dvt.binding.resource.DVTCreatorBundle");
  }
  
  /**
   * Looks the key up in the default-locale bundle and then its parents. A key found nowhere throws
   * MissingResourceException, a null key throws NullPointerException, and a non-String value
   * throws ClassCastException.
   */
  static public String get(String key)
  {
    // Under a Russian default locale, get("GAUGE_LOW_THRESHOLD") returns "Низкий".
    return getBundle().getString(key);
  }
  
  protected Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy; ListResourceBundle reads it
    // when its key table is first needed.
    return resources;
  }
  
  /**
   * A null key or value here makes the first lookup throw NullPointerException. A repeated key
   * keeps only its later row.
   */
  static final Object[][] resources =
    {
      { "oracle.adf.view.dvt.patterns.AreaGraph", "Фигурная диаграмма" },
      { "oracle.adf.view.dvt.patterns.BarGraph", "Столбчатая диаграмма" }, 
      { "oracle.adf.view.dvt.patterns.LineGraph", "Линейная диаграмма" },
      { "oracle.adf.view.dvt.patterns.PieGraph", "Секторная диаграмма" }, 
      { "oracle.adf.view.dvt.patterns.BubbleGraph", "Сферическая диаграмма" },
      { "oracle.adf.view.dvt.patterns.ComboGraph", "Комбинированная диаграмма" },
      { "oracle.adf.view.dvt.patterns.FunnelGraph", "Конусообразная диаграмма" },
      { "oracle.adf.view.dvt.patterns.HorizontalBarGraph", "Горизонтальная столбчатая диаграмма" },
      { "oracle.adf.view.dvt.patterns.ParetoGraph", "Диаграмма Парето" }, 
      { "oracle.adf.view.dvt.patterns.RadarGraph", "Лепестковая диаграмма" },
      { "oracle.adf.view.dvt.patterns.ScatterGraph", "Корреляционная диаграмма" }, 
      { "oracle.adf.view.dvt.patterns.StockGraph", "Биржевая диаграмма" },
      { "oracle.adf.view.dvt.patterns.Sparkchart", "Искрографик" },
      { "oracle.adf.view.dvt.patterns.AreaChart", "Диаграмма с областями" },
      { "oracle.adf.view.dvt.patterns.BarChart", "Столбчатая диаграмма" }, 
      { "oracle.adf.view.dvt.patterns.LineChart", "Линейчатая диаграмма" },
      { "oracle.adf.view.dvt.patterns.PieChart", "Круговая диаграмма" }, 
      { "oracle.adf.view.dvt.patterns.BubbleChart", "Пузырьковая диаграмма" },
      { "oracle.adf.view.dvt.patterns.ComboChart", "Комбинированная диаграмма" },
      { "oracle.adf.view.dvt.patterns.HorizontalBarChart", "Горизонтальная гистограмма" },
      { "oracle.adf.view.dvt.patterns.ScatterChart", "Точечная диаграмма" }, 
      { "oracle.adf.view.dvt.patterns.DialGauge", "Циферблатный измеритель" },
      { "oracle.adf.view.dvt.patterns.LedGauge", "Шкала LED" },
      { "oracle.adf.view.dvt.patterns.StatusMeterGauge", "Шкала измерителей состояния" },
      { "oracle.adf.view.dvt.patterns.RatingGauge", "Шкала оценки" }, 
      { "oracle.adf.view.dvt.patterns.PivotTable", "Таблица среза" },
      { "oracle.adf.view.dvt.patterns.Gauge", "Шкала" },
      { "oracle.adf.view.dvt.patterns.StampedSMGauge", "Шкала измерителей состояния" },
      { "oracle.adf.view.dvt.patterns.StampedSMVGauge", "Шкала вертикальных измерителей состояния" },
      { "oracle.adf.view.dvt.patterns.StampedLEDGauge", "Шкала LED" },
      { "oracle.adf.view.dvt.patterns.StampedDialGauge", "Циферблатный измеритель" },
      { "oracle.adf.view.dvt.patterns.TimeAxis", "Ось времени" },
      { "GAUGE_TOP_LABEL", "Верхняя подпись" },
      { "GAUGE_BOTTOM_LABEL", "Нижняя подпись" },
      { "GAUGE_LOW_THRESHOLD", "Низкий" },
      { "GAUGE_MEDIUM_THRESHOLD", "Средний" },
      { "GAUGE_HIGH_THRESHOLD", "Высокий" },
      { "GAUGE_LEGEND_TITLE", "Заголовок обозначений" },
      { "oracle.adf.view.dvt.patterns.map.Map", "Карта" },
      { "oracle.adf.view.dvt.patterns.map.PointTheme", "Основа точек карты" },
      { "oracle.adf.view.dvt.patterns.map.ColorTheme", "Основа цветов карты" },
      { "oracle.adf.view.dvt.patterns.map.BarGraphTheme", "Основа гистограммы карты" },
      { "oracle.adf.view.dvt.patterns.map.PieGraphTheme", "Основа круговой диаграммы карты" },
      { "oracle.adf.view.dvt.patterns.Treemap", "Карта дерева" },
      { "oracle.adf.view.dvt.patterns.Timeline", "Временная шкала" },
      { "oracle.adf.view.dvt.patterns.TimelineItem", "Элемент временной шкалы" },
      { "oracle.adf.view.dvt.patterns.TimelineOverview", "Обзор временной шкалы" },      
      { "oracle.adf.view.dvt.patterns.TimelineSeries", "Серия временной шкалы" }
    };
}
