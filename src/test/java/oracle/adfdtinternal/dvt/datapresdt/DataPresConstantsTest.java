/*
 * Checks that each element-key constant in DataPresConstants equals a new element key built from
 * its namespace and local name. It also checks that keys sharing a local name under different
 * namespaces are never equal. The first test walks a table of {constant, namespace, local name}
 * rows. The second walks pairs that must differ, so together they pin both halves of key identity.
 */
package oracle.adfdtinternal.dvt.datapresdt;

import static oracle.adfdtinternal.dvt.datapresdt.DataPresConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

import org.junit.Test;

public class DataPresConstantsTest {
  /**
   * These are the three namespace URIs the expected keys are built from. A wrong character here
   * fails every row that uses the constant, not just one.
   */
  private static final String FACES = "http://xmlns.oracle.com/dss/adf/faces";
  private static final String TRINIDAD = "http://xmlns.oracle.com/dss/trinidad/faces";
  private static final String AMX = "http://xmlns.oracle.com/adf/mf/amx/dvt";

  @Test
  public void elementKeysNameTheirElement() {
    // Each row is {constant under test, namespace, local name}, and the loop casts columns 1 and 2
    // to String, so a new row must keep that order. A local name alone is not unique here: graph,
    // gauge, pivotTable, timeline and pivotFilterBar appear under FACES and TRINIDAD, and
    // thematicMap with its layers under FACES and AMX.
    Object[][] keys = {
      { DVT_FACES_MAP_KEY, FACES, "map" }, { DVT_FACES_MAP_BAR_GRAPH_THEME_KEY, FACES, "mapBarGraphTheme" },
      { DVT_FACES_MAP_COLOR_THEME_KEY, FACES, "mapColorTheme" },
      { DVT_FACES_MAP_PIE_GRAPH_THEME_KEY, FACES, "mapPieGraphTheme" },
      { DVT_FACES_MAP_POINT_THEME_KEY, FACES, "mapPointTheme" },
      { DVT_FACES_MAP_PREDEFINED_THEME_KEY, FACES, "predefinedTheme" },
      { DVT_FACES_GRAPH_KEY, FACES, "graph" }, { DVT_TRINIDAD_GRAPH_KEY, TRINIDAD, "graph" },
      { DVT_FACES_GAUGE_KEY, FACES, "gauge" }, { DVT_TRINIDAD_GAUGE_KEY, TRINIDAD, "gauge" },
      { DVT_FACES_PIVOT_TABLE_KEY, FACES, "pivotTable" }, { DVT_TRINIDAD_PIVOT_TABLE_KEY, TRINIDAD, "pivotTable" },
      { DVT_FACES_TIMELINE_KEY, FACES, "timeline" }, { DVT_TRINIDAD_TIMELINE_KEY, TRINIDAD, "timeline" },
      { DVT_FACES_PIVOT_FILTER_BAR_KEY, FACES, "pivotFilterBar" },
      { DVT_TRINIDAD_PIVOT_FILTER_BAR_KEY, TRINIDAD, "pivotFilterBar" },
      { DVT_FACES_HV_KEY, FACES, "hierarchyViewer" }, { DVT_FACES_TREEMAP_KEY, FACES, "treemap" },
      { DVT_FACES_SUNBURST_KEY, FACES, "sunburst" }, { DVT_FACES_THEMATIC_MAP_KEY, FACES, "thematicMap" },
      { DVT_FACES_THEMATIC_MAP_AREA_LAYER_KEY, FACES, "areaLayer" },
      { DVT_FACES_THEMATIC_MAP_AREA_DATA_LAYER_KEY, FACES, "areaDataLayer" },
      { DVT_FACES_THEMATIC_MAP_POINT_DATA_LAYER_KEY, FACES, "pointDataLayer" },
      { DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_LAYER_KEY, FACES, "customAreaLayer" },
      { DVT_FACES_THEMATIC_MAP_MARKER_KEY, FACES, "marker" }, { DVT_FACES_THEMATIC_MAP_AREA_KEY, FACES, "area" },
      { AMX_DVT_FACES_THEMATIC_MAP_KEY, AMX, "thematicMap" }, { AMX_DVT_FACES_THEMATIC_MAP_AREA_LAYER_KEY, AMX, "areaLayer" },
      { AMX_DVT_FACES_THEMATIC_MAP_AREA_DATA_LAYER_KEY, AMX, "areaDataLayer" },
      { AMX_DVT_FACES_THEMATIC_MAP_POINT_DATA_LAYER_KEY, AMX, "pointDataLayer" },
      { AMX_DVT_FACES_THEMATIC_MAP_CUSTOM_AREA_LAYER_KEY, AMX, "customAreaLayer" },
      { AMX_DVT_FACES_THEMATIC_MAP_MARKER_KEY, AMX, "marker" }, { AMX_DVT_FACES_THEMATIC_MAP_AREA_KEY, AMX, "area" },
      { AMX_DVT_FACES_GEOMAP_KEY, AMX, "geographicMap" }, { AMX_DVT_FACES_TREEMAP_KEY, AMX, "treemap" },
      { AMX_DVT_FACES_SUNBURST_KEY, AMX, "sunburst" }, { AMX_DVT_FACES_TIMELINE_KEY, AMX, "timeline" },
      { AMX_DVT_FACES_NBOX_KEY, AMX, "nBox" }, { DVT_FACES_DIAL_GAUGE_KEY, FACES, "dialGauge" },
      { DVT_FACES_LED_GAUGE_KEY, FACES, "ledGauge" }, { DVT_FACES_RATING_GAUGE_KEY, FACES, "ratingGauge" },
      { DVT_FACES_STATUS_METER_GAUGE_KEY, FACES, "statusMeterGauge" },
    };
    // The local name is the assertion message, so a failure names the element. The expected key is
    // a new instance, so a row passes only if keys compare by value rather than by identity.
    for (Object[] key: keys)
      assertEquals(key[2] + "", ImmutableXmlKey.createElementKey((String)key[1], (String)key[2]), key[0]);
  }

  @Test
  public void facesAndTrinidadKeysOfOneNameDiffer() {
    // These pairs share a local name but not a namespace. The last pair sets a FACES key against
    // its AMX counterpart instead of a TRINIDAD one. Inequality proves the namespace takes part in
    // key equality and not just the name.
    XmlKey[][] pairs = {
      { DVT_FACES_GRAPH_KEY, DVT_TRINIDAD_GRAPH_KEY }, { DVT_FACES_GAUGE_KEY, DVT_TRINIDAD_GAUGE_KEY },
      { DVT_FACES_PIVOT_TABLE_KEY, DVT_TRINIDAD_PIVOT_TABLE_KEY }, { DVT_FACES_TIMELINE_KEY, DVT_TRINIDAD_TIMELINE_KEY },
      { DVT_FACES_PIVOT_FILTER_BAR_KEY, DVT_TRINIDAD_PIVOT_FILTER_BAR_KEY },
      { DVT_FACES_TIMELINE_KEY, AMX_DVT_FACES_TIMELINE_KEY },
    };
    for (XmlKey[] pair: pairs)
      assertNotEquals(pair[0], pair[1]);
  }
}
