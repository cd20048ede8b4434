/*
 * Collects the string literals and prebuilt XML element keys that the data-presentation
 * design-time code shares: tag namespace URIs, prefixes, element and attribute names, resource
 * paths, runtime library names and enumerated values. Each XmlKey pairs one of three namespace
 * URIs with a local element name through ImmutableXmlKey.createElementKey, so one local name under
 * two namespaces gives two distinct keys. Interface fields are implicitly public static final, and
 * the String fields are compile-time constants that javac copies into the classes that read them,
 * so changing a value means recompiling those classes. The XmlKey fields are built once, when the
 * interface is initialized.
 */
package oracle.adfdtinternal.dvt.datapresdt;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

// constants for design time, runtime, and other resources
public interface DataPresConstants
{
  /**
   * Faces tag namespace, used by 25 of the 42 keys below. A key built from it never equals a key
   * with the same local name under the Trinidad or AMX namespace.
   */
  public static final String DATA_PRES_FACES_TAGS_NS =
      "http://xmlns.oracle.com/dss/adf/faces";
  /**
   * Trinidad namespace, used by five keys: graph, gauge, pivotTable, timeline and pivotFilterBar.
   * Each of those local names also has a key under the faces namespace, and only this URI
   * separates the two.
   */
  public static final String DATA_PRES_TRINIDAD_TAGS_NS =
      "http://xmlns.oracle.com/dss/trinidad/faces";
  /**
   * AMX namespace, used by twelve keys. Several of them reuse local names that also appear under
   * the faces namespace, such as thematicMap, treemap, sunburst and timeline.
   */
  public static final String AMX_DATA_PRES_FACES_TAGS_NS =
      "http://xmlns.oracle.com/adf/mf/amx/dvt";
  /**
   * Holds the same URI text as F_NS, so String.equals between the two constants returns true.
   */
  public static final String JSF_CORE_TAGS_NS =
      "http://java.sun.com/jsf/core";
  /**
   * The mobile prefix on the next line is this value with an m appended, so a plain startsWith
   * check for this prefix also matches the mobile one.
   */
  public static final String DVT_PREFIX = "dvt";
  public static final String DVT_MOBILE_PREFIX = "dvtm";
  
  /**
   * No XmlKey in this interface is built from this namespace.
   */
  public static final String AF_NS = "http://xmlns.oracle.com/adf/faces/rich";
  public static final String F_NS = "http://java.sun.com/jsf/core";
  /**
   * Local name shared by DVT_FACES_GRAPH_KEY and DVT_TRINIDAD_GRAPH_KEY; the two keys differ only
   * in namespace.
   */
  public static final String DVT_FACES_GRAPH = "graph";
  /**
   * DVT_FACES_MAP_KEY is built from this constant, so changing the value here also changes that
   * key.
   */
  public static final String DVT_FACES_MAP_NAME = "map";
  /**
   * DVT_FACES_HV_KEY repeats this value as a literal instead of referencing the constant, and the
   * treemap and sunburst keys do the same for the next names, so a change here has to be repeated
   * there to keep them equal.
   */
  public static final String DVT_FACES_HV_NAME = "hierarchyViewer";
  /**
   * Same text as DVT_FACES_TIMELINE further down. The faces, Trinidad and AMX timeline keys are
   * built from that other constant or from a literal, not from this one.
   */
  public static final String DVT_FACES_TIMELINE_NAME = "timeline";
  public static final String DVT_FACES_TREEMAP_NAME = "treemap";
  public static final String DVT_FACES_SUNBURST_NAME = "sunburst";
  // thematic map tag names
  public static final String DVT_FACES_THEMATIC_MAP_NAME = "thematicMap";
  /**
   * Local name shared by the faces and AMX area layer keys, each of which writes it as its own
   * literal.
   */
  public static final String DVT_FACES_THEMATIC_MAP_AREA_LAYER_NAME = 
                                                              "areaLayer";
  public static final String DVT_FACES_THEMATIC_MAP_AREA_DATA_LAYER_NAME =
                                                              "areaDataLayer";        
  /**
   * The two rule names here differ only in their middle word: Exception against Match.
   */
  public static final String DVT_FACES_THEMATIC_MAP_ATTRIBUTE_EXCEPTION_RULE_NAME = 
                                                              "attributeExceptionRule";
  public static final String DVT_FACES_THEMATIC_MAP_ATTRIBUTE_MATCH_RULE_NAME = 
                                                              "attributeMatchRule";  
  public static final String DVT_FACES_THEMATIC_MAP_POINT_DATA_LAYER_NAME = 
                                                               "pointDataLayer";
  /**
   * Area and point location names form a pair, like the area and point data layer names above.
   */
  public static final String DVT_FACES_THEMATIC_MAP_AREA_LOCATION_NAME = 
                                                              "areaLocation";      
  public static final String DVT_FACES_THEMATIC_MAP_POINT_LOCATION_NAME = 
                                                              "pointLocation";    
  public static final String DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_LAYER_NAME = 
                                                              "customAreaLayer"; 
  public static final String DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_NAME =
                                                              "customArea"; 
  /**
   * The faces and AMX marker and area keys write these two values as literals.
   */
  public static final String DVT_FACES_THEMATIC_MAP_MARKER_NAME = "marker";
  public static final String DVT_FACES_THEMATIC_MAP_AREA_NAME = "area";  
  // end thematic map tag names                                                            

  public static final String DVT_FACES_DIAGRAM_NAME = "diagram";
  /**
   * Nodes and links share the diagram prefix in their values, unlike the thematic map names, which
   * drop it.
   */
  public static final String DVT_FACES_DIAGRAM_NODES_NAME = "diagramNodes";
  public static final String DVT_FACES_DIAGRAM_LINKS_NAME = "diagramLinks";
  /**
   * Plain attribute element name with no dvt-specific part.
   */
  public static final String FACES_ATTRIBUTE_NAME = "attribute";
  /**
   * Same text as ATTRIBUTE_GROUPS among the runtime names below.
   */
  public static final String DVT_FACES_ATTRIBUTE_GROUPS_NAME = "attributeGroups";

  public static final String DVT_FACES_SEARCH_NAME = "search";
  /**
   * Attribute name rather than element name; no XmlKey is built from it.
   */
  public static final String DVT_FACES_MAP_ATTR_MAP_SERVER_CONFIG_ID = 
      "mapServerConfigId";
  /**
   * GRAPH_TYPE, GAUGE_TYPE and QUICK_LAYOUT are attribute names. GRAPH_TYPE holds graphType, while
   * DVT_FACES_GRAPH holds the element name graph.
   */
  public static final String GRAPH_TYPE = "graphType";
  public static final String GAUGE_TYPE = "gaugeType";
  public static final String QUICK_LAYOUT = "quickLayout";

  /**
   * Faces map element key, built from DVT_FACES_MAP_NAME.
   */
  public static final XmlKey DVT_FACES_MAP_KEY = 
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_MAP_NAME); 

  /**
   * The five theme keys from here on are all in the faces namespace, and their local names are
   * literals with no matching String constant in this interface.
   */
  public static final XmlKey DVT_FACES_MAP_BAR_GRAPH_THEME_KEY = 
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapBarGraphTheme");

  public static final XmlKey DVT_FACES_MAP_COLOR_THEME_KEY = 
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapColorTheme"); 

  public static final XmlKey DVT_FACES_MAP_PIE_GRAPH_THEME_KEY = 
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapPieGraphTheme");

  public static final XmlKey DVT_FACES_MAP_POINT_THEME_KEY =  
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapPointTheme"); 
  
  /**
   * Unlike the four map theme keys above, this local name has no map prefix.
   */
  public static final XmlKey DVT_FACES_MAP_PREDEFINED_THEME_KEY = 
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "predefinedTheme");
  
  /**
   * Attribute name, paired with the value on the next line.
   */
  public static final String DVT_FACES_ATTR_IMAGE_FORMAT = "imageFormat";
  /**
   * Upper-case value. String.equals is case-sensitive, so matching it against attribute text only
   * works when that text has the same casing.
   */
  public static final String DVT_FACES_ATTR_IMAGE_FORMAT_VALUE_FLASH = "FLASH";

  // metadata
  public static final String DATAPRES_BINDINGS_SCHEMA =
      "oracle/adfdt/model/dvt/schema/datapresbindings.xsd";

  /**
   * Written with forward slashes and no leading slash, the same form as the schema path above it.
   */
  public static final String DVT_BINDINGS_METADATA =
      "oracle/adfdt/model/dvt/schema/metadata/dvtbindingsmetadata.xml";

  /**
   * Ends with a slash, so a file name can be appended directly with no separator added.
   */
  public static final String DATAPRES_FACES_METADATA_PATH =
     "oracle/adfdtinternal/dvt/datapresdt/metadata/";
   
  /**
   * Relative folder name that also ends with a slash.
   */
  public static final String JLIB_DIR = "jlib/";
  
  // runtime libraries
  public static final String DATA_VISUALIZATION_TRINIDAD_RT_LIBRARY =
    "ADF DVT Core Runtime";
  /**
   * Library names are human-readable labels with spaces and capitals, not file or class names;
   * each one names a separate runtime library.
   */
  public static final String DATA_VISUALIZATION_FACES_RT_LIBRARY =
    "ADF DVT Faces Runtime";
  public static final String DATA_VISUALIZATION_FACES_DATABINDING_RT_LIBRARY =
    "ADF DVT Faces Databinding Runtime";
  public static final String DATA_VISUALIZATION_DATABINDING_MDS_RT_LIBRARY =
    "ADF DVT Faces Databinding MDS Runtime";
  /**
   * Also a library display name, kept with the runtime libraries above.
   */
  public static final String ORACLE_JEWT = "Oracle JEWT";

  // binding names
  public static final String TRINIDAD_GRAPH_BINDING_NAME = "trinidadGraph";
  /**
   * Binding name that, unlike the two around it, has no trinidad prefix.
   */
  public static final String MIXED_FREQUENCY_GRAPH_BINDING_NAME = "mixedFrequencyGraph";
  public static final String TRINIDAD_GAUGE_BINDING_NAME = "trinidadGauge";
  /**
   * Fully qualified class name held as a string, so the compiler does not check it; if that class
   * is renamed, this value has to be edited by hand.
   */
  public static final String DATA_PRES_BINDING_FACTORY =
     "oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory";

  // dvt oracle home folders
  public static final String DVT_ORACLE_HOME_FOLDER_NAME = "dvt";
  /**
   * Bare folder name with no slash, unlike JLIB_DIR.
   */
  public static final String DVT_DOC_FOLDER_NAME = "doc";

  /**
   * Bare HTML file name with no directory part.
   */
  public static final String DVT_CONFIGURING_GRAPH_TYPES_FILE = "configuring_graph_types.html";
  // chart (graph) object level constants
  public static final String DVT_FACES_PIVOT_TABLE = "pivotTable";
  /**
   * Same text as DVT_FACES_TIMELINE_NAME. The faces and Trinidad timeline keys are built from this
   * constant.
   */
  public static final String DVT_FACES_TIMELINE = "timeline";
  /**
   * Both pivot filter bar keys are built from this constant.
   */
  public static final String DVT_FACES_PIVOT_FILTER_BAR = "pivotFilterBar";
  public static final String DVT_FACES_AREA_GRAPH = "areaGraph";
  /**
   * Graph names end in Graph and chart names end in Chart, so barGraph and barChart are different
   * element names.
   */
  public static final String DVT_FACES_BAR_GRAPH = "barGraph";
  public static final String DVT_FACES_HORIZONTAL_BAR_GRAPH = "horizontalBarGraph";
  public static final String DVT_FACES_BUBBLE_GRAPH = "bubbleGraph";  
  public static final String DVT_FACES_COMBO_GRAPH = "comboGraph";
  public static final String DVT_FACES_FUNNEL_GRAPH = "funnelGraph";
  public static final String DVT_FACES_GAUGE = "gauge";
  public static final String DVT_FACES_LINE_GRAPH = "lineGraph";
  public static final String DVT_FACES_PARETO_GRAPH = "paretoGraph";
  public static final String DVT_FACES_PIE_GRAPH = "pieGraph";
  public static final String DVT_FACES_RADAR_GRAPH = "radarGraph";
  public static final String DVT_FACES_SCATTER_GRAPH = "scatterGraph";
  /**
   * The value is stockGraph; the candle part of the constant name does not appear in it.
   */
  public static final String DVT_FACES_STOCK_CANDLE_GRAPH = "stockGraph";
  /**
   * The sparkchart shape values are grouped at the end of this interface.
   */
  public static final String DVT_FACES_SPARKCHART = "sparkChart";
  public static final String DVT_FACES_BAR_CHART = "barChart";
  public static final String DVT_FACES_AREA_CHART = "areaChart";
  public static final String DVT_FACES_HORIZONTAL_BAR_CHART = "horizontalBarChart";
  public static final String DVT_FACES_BUBBLE_CHART = "bubbleChart";
  public static final String DVT_FACES_COMBO_CHART = "comboChart";
  public static final String DVT_FACES_LINE_CHART = "lineChart";
  public static final String DVT_FACES_PIE_CHART = "pieChart";
  public static final String DVT_FACES_SCATTER_CHART = "scatterChart";
  /**
   * Chart legend and Y2 axis names carry the chart prefix in their values.
   */
  public static final String DVT_FACES_CHART_LEGEND = "chartLegend";
  public static final String DVT_FACES_CHART_Y2_AXIS = "chartY2Axis";
  /**
   * Dial, rating, LED and status meter values match the literals in the four gauge subtype keys
   * below. Those keys do not reference these constants, so both places must change together.
   */
  public static final String DIAL_GAUGE = "dialGauge";
  public static final String RATING_GAUGE = "ratingGauge";
  public static final String LED_GAUGE = "ledGauge";
  public static final String STATUSMETER_GAUGE = "statusMeterGauge";
  /**
   * Circular gauge name. CIRCULAR near the end holds the separate value circular.
   */
  public static final String CIRCULAR_GAUGE = "circularGauge";
  /**
   * The value is gaugeMetricLabel, which carries the gauge prefix that the constant name leaves
   * out.
   */
  public static final String METRIC_LABEL = "gaugeMetricLabel";
  public static final String BACKGROUND = "background";
  public static final String INDICATOR = "indicator";
  /**
   * Dial gauge backgrounds cover three shapes (circle, rectangle, dome) in four styles (Alta,
   * Antique, Light, Dark), each with a plain and a Custom variant: 3 × 4 × 2 = 24 values. Each
   * value is built as shape, then style, then optional Custom; for example, dome plus Dark plus
   * Custom gives domeDarkCustom.
   */
  public static final String DIALGAUGE_BG_CIRCLE_ALTA = "circleAlta";
  public static final String DIALGAUGE_BG_CIRCLE_ALTA_CUSTOM = "circleAltaCustom";
  public static final String DIALGAUGE_BG_RECTANGLE_ALTA = "rectangleAlta";
  public static final String DIALGAUGE_BG_RECTANGLE_ALTA_CUSTOM = "rectangleAltaCustom";
  public static final String DIALGAUGE_BG_DOME_ALTA = "domeAlta";
  public static final String DIALGAUGE_BG_DOME_ALTA_CUSTOM = "domeAltaCustom";
  public static final String DIALGAUGE_BG_CIRCLE_ANTIQUE = "circleAntique";
  public static final String DIALGAUGE_BG_CIRCLE_ANTIQUE_CUSTOM = "circleAntiqueCustom";
  public static final String DIALGAUGE_BG_RECTANGLE_ANTIQUE = "rectangleAntique";
  public static final String DIALGAUGE_BG_RECTANGLE_ANTIQUE_CUSTOM = "rectangleAntiqueCustom";
  public static final String DIALGAUGE_BG_DOME_ANTIQUE = "domeAntique";
  public static final String DIALGAUGE_BG_DOME_ANTIQUE_CUSTOM = "domeAntiqueCustom";
  public static final String DIALGAUGE_BG_CIRCLE_LIGHT = "circleLight";
  public static final String DIALGAUGE_BG_CIRCLE_LIGHT_CUSTOM = "circleLightCustom";
  public static final String DIALGAUGE_BG_RECTANGLE_LIGHT = "rectangleLight";
  public static final String DIALGAUGE_BG_RECTANGLE_LIGHT_CUSTOM = "rectangleLightCustom";
  public static final String DIALGAUGE_BG_DOME_LIGHT = "domeLight";
  public static final String DIALGAUGE_BG_DOME_LIGHT_CUSTOM = "domeLightCustom";
  public static final String DIALGAUGE_BG_CIRCLE_DARK = "circleDark";
  public static final String DIALGAUGE_BG_CIRCLE_DARK_CUSTOM = "circleDarkCustom";
  public static final String DIALGAUGE_BG_RECTANGLE_DARK = "rectangleDark";
  public static final String DIALGAUGE_BG_RECTANGLE_DARK_CUSTOM = "rectangleDarkCustom";
  public static final String DIALGAUGE_BG_DOME_DARK = "domeDark";
  public static final String DIALGAUGE_BG_DOME_DARK_CUSTOM = "domeDarkCustom";
  /**
   * One needle per background style (Alta, Antique, Light, Dark), and none has a Custom variant.
   */
  public static final String DIALGAUGE_NEEDLE_ALTA = "needleAlta";
  public static final String DIALGAUGE_NEEDLE_ANTIQUE = "needleAntique";
  public static final String DIALGAUGE_NEEDLE_LIGHT = "needleLight";
  public static final String DIALGAUGE_NEEDLE_DARK = "needleDark";
  /**
   * The value is upper case and identical to the constant name, unlike the camel-case values
   * around it.
   */
  public static final String STATUSMETER_THRESHOLDS = "STATUSMETER_THRESHOLDS";
  /**
   * Attribute name that, like the shape and color names below, is not tied to one component.
   */
  public static final String RENDERED = "rendered";

  // amx

  public static final String AMX_DVT_FACES_GEOMAP_NAME =
                                                "geographicMap";
  /**
   * AMX_DVT_FACES_NBOX_KEY writes nBox as a literal, and AMX_DVT_FACES_GEOMAP_KEY does the same
   * with geographicMap, so neither follows a change to these constants.
   */
  public static final String AMX_DVT_FACES_NBOX_NAME =
                                                "nBox";

  // end amx

  // XML Keys
  public static final XmlKey DVT_FACES_GRAPH_KEY = 
                        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         DVT_FACES_GRAPH);

  /**
   * Faces gauge key. DVT_TRINIDAD_GAUGE_KEY further down uses the same local name under the
   * Trinidad namespace.
   */
  public static final XmlKey DVT_FACES_GAUGE_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         DVT_FACES_GAUGE);
  
  /**
   * The pivot table, timeline and pivot filter bar keys come in faces and Trinidad pairs, and each
   * pair shares one local-name constant.
   */
  public static final XmlKey DVT_FACES_PIVOT_TABLE_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         DVT_FACES_PIVOT_TABLE);
              
  /**
   * Equal in local name to the faces pivot table key above; only the namespace URI differs.
   */
  public static final XmlKey DVT_TRINIDAD_PIVOT_TABLE_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,
                                                         DVT_FACES_PIVOT_TABLE);        
  
  /**
   * Built from DVT_FACES_TIMELINE, not DVT_FACES_TIMELINE_NAME; both hold the same text.
   */
  public static final XmlKey DVT_FACES_TIMELINE_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         DVT_FACES_TIMELINE);
                                                         
  public static final XmlKey DVT_TRINIDAD_TIMELINE_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,
                                                         DVT_FACES_TIMELINE);                                                 
  
  /**
   * The faces and Trinidad keys for this element both use DVT_FACES_PIVOT_FILTER_BAR.
   */
  public static final XmlKey DVT_FACES_PIVOT_FILTER_BAR_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         DVT_FACES_PIVOT_FILTER_BAR);
                                                                                                             
  public static final XmlKey DVT_TRINIDAD_PIVOT_FILTER_BAR_KEY =
                         ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,
                                                         DVT_FACES_PIVOT_FILTER_BAR);                                                         
  
  /**
   * The local names of this key and the next two are literals equal to DVT_FACES_HV_NAME,
   * DVT_FACES_TREEMAP_NAME and DVT_FACES_SUNBURST_NAME.
   */
  public static final XmlKey DVT_FACES_HV_KEY = 
                        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         "hierarchyViewer");  
  
  public static final XmlKey DVT_FACES_TREEMAP_KEY = 
                        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         "treemap");
  
  public static final XmlKey DVT_FACES_SUNBURST_KEY = 
                        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         "sunburst");
  
    /**
     * Seven faces thematic map keys, from the map itself down to area. The AMX block below repeats
     * the same seven local names under its own namespace.
     */
    public static final XmlKey DVT_FACES_THEMATIC_MAP_KEY = 
                        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                         "thematicMap");
    /**
     * Key for areaLayer under the faces namespace, matching DVT_FACES_THEMATIC_MAP_AREA_LAYER_NAME
     * in value only.
     */
    public static final XmlKey DVT_FACES_THEMATIC_MAP_AREA_LAYER_KEY = 
                            ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                             "areaLayer");      

    public static final XmlKey DVT_FACES_THEMATIC_MAP_AREA_DATA_LAYER_KEY = 
                           ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                             "areaDataLayer");   
     
    public static final XmlKey DVT_FACES_THEMATIC_MAP_POINT_DATA_LAYER_KEY = 
                           ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                             "pointDataLayer");   
                           
   /**
    * Its local name equals DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_LAYER_NAME, but is written as its
    * own literal.
    */
   public static final XmlKey DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_LAYER_KEY = 
                          ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                            "customAreaLayer");    
     
    public static final XmlKey DVT_FACES_THEMATIC_MAP_MARKER_KEY = 
                            ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                             "marker");                                                                 
    public static final XmlKey DVT_FACES_THEMATIC_MAP_AREA_KEY = 
                            ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                                             "area");
                                                             
                                                             
    /**
     * Trinidad counterpart of DVT_FACES_GRAPH_KEY, built from the same name constant.
     */
    public static final XmlKey DVT_TRINIDAD_GRAPH_KEY =
                        ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,
                                                         DVT_FACES_GRAPH);

    /**
     * Trinidad counterpart of DVT_FACES_GAUGE_KEY, built from DVT_FACES_GAUGE.
     */
    public static final XmlKey DVT_TRINIDAD_GAUGE_KEY = 
                      ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,
                                                       DVT_FACES_GAUGE);
                   
    /**
     * Starts the AMX thematic map keys. Each one equals its faces counterpart in local name, so
     * code that checks only the local name cannot tell the two apart.
     */
    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_KEY = 
                         ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                          "thematicMap");
    
    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_AREA_LAYER_KEY = 
                           ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                             "areaLayer");      

    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_AREA_DATA_LAYER_KEY = 
                          ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                            "areaDataLayer");   
     
    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_POINT_DATA_LAYER_KEY = 
                          ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                            "pointDataLayer");   
    
    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_LAYER_KEY = 
                         ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                           "customAreaLayer");    
     
    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_MARKER_KEY = 
                           ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                            "marker");                                                                 
    public static final XmlKey AMX_DVT_FACES_THEMATIC_MAP_AREA_KEY = 
                           ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                            "area");
    
    /**
     * The geographicMap literal matches AMX_DVT_FACES_GEOMAP_NAME; no faces-namespace key uses
     * this local name.
     */
    public static final XmlKey AMX_DVT_FACES_GEOMAP_KEY = 
                        ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                         "geographicMap");
  
    /**
     * The AMX treemap, sunburst and timeline keys mirror the faces keys of the same local names.
     */
    public static final XmlKey AMX_DVT_FACES_TREEMAP_KEY = 
                        ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                         "treemap");
    public static final XmlKey AMX_DVT_FACES_SUNBURST_KEY = 
                        ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                         "sunburst");
    public static final XmlKey AMX_DVT_FACES_TIMELINE_KEY = 
                        ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                                         "timeline");                                                      
                                                               
    /**
     * The nBox literal matches AMX_DVT_FACES_NBOX_NAME.
     */
    public static final XmlKey AMX_DVT_FACES_NBOX_KEY =
          ImmutableXmlKey.createElementKey(AMX_DATA_PRES_FACES_TAGS_NS,
                                           "nBox");
                                                             
    /**
     * Gauge subtype keys in the faces namespace. Each literal equals DIAL_GAUGE, LED_GAUGE,
     * RATING_GAUGE or STATUSMETER_GAUGE respectively.
     */
    public static final XmlKey DVT_FACES_DIAL_GAUGE_KEY = 
        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                         "dialGauge");
    public static final XmlKey DVT_FACES_LED_GAUGE_KEY = 
        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                         "ledGauge");
    public static final XmlKey DVT_FACES_RATING_GAUGE_KEY =
        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                         "ratingGauge");
    /**
     * The value is camel case statusMeterGauge, not the upper-case STATUSMETER_THRESHOLDS value.
     */
    public static final XmlKey DVT_FACES_STATUS_METER_GAUGE_KEY =
        ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,
                                         "statusMeterGauge");
 // corresponding runtime tag name and attributes
  public static final String SERIES_LABEL = "series_label";
  /**
   * Shape and color are attribute names, separate from the sparkchart shape values at the end.
   */
  public static final String SHAPE = "shape";
  public static final String COLOR = "color";
  public static final String ROW = "row";
  /**
   * Element name written as one camel-case word, like the chart names above.
   */
  public static final String CHART_DATA_ITEM = "chartDataItem";
  public static final String TYPE = "type";
  public static final String VALUE = "value";
  public static final String LABEL = "label";
  /**
   * Same text as DVT_FACES_ATTRIBUTE_GROUPS_NAME; either constant compares equal to the other.
   */
  public static final String ATTRIBUTE_GROUPS = "attributeGroups";
  
  // deep structure resources
  public static final String VAR ="var";
  /**
   * Group and the coordinate names next to it are attribute names from the deep structure
   * resources.
   */
  public static final String GROUP = "group";
  public static final String X = "x";
  public static final String Y = "y";
  public static final String Z = "z";
  /**
   * Orientation and inlineStyle are attribute names written in camel case.
   */
  public static final String ORIENTATION = "orientation";
  public static final String INLINE_STYLE = "inlineStyle";
  
  // binder property enumeration for pivot table column values
  public static final String BINDER_PROPERTY_USE_PRIMITIVES = "primitive:baseExpression";
  /**
   * Its prefix part equals DVT_PREFIX but is written as a literal, so a change to DVT_PREFIX does
   * not reach this value.
   */
  public static final String BINDER_USE_DEFAULTS = "dvt:useDefaults";
  
  // sparkchart shapes
  public static final String CIRCLE = "circle";
  /**
   * The shape values are all lower case, matching the lower-case CIRCLE above.
   */
  public static final String RECTANGLE = "rectangle";
  public static final String ARROW = "arrow";
  public static final String DIAMOND = "diamond";
  public static final String TRIANGLE = "triangle";
  public static final String STAR = "star";
  /**
   * Separate value from CIRCLE and from the CIRCULAR_GAUGE element name, though the words are
   * related.
   */
  public static final String CIRCULAR = "circular";

  //End deep structure resources
}
