/*
 * Holds a marker's source and shape, its attribute groups and a Marker of extra attributes.
 * applyChanges writes the extra attributes before source and shape, so those two win on a name
 * clash.
 */
package oracle.adfdt.view.dvt.binding.pattern.marker;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroupsOptions;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.Marker;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Element;

/**
 * A marker as a dialog edits it: its source, shape, attribute groups and extended properties.
 */
public class MarkerOptions {
  private String _source;
  private String _shape;
  /**
   * Final and empty at first; attribute groups are added through the getter, and applyChanges does
   * not write them.
   */
  private final List<AttributeGroupsOptions> _attributeGroupsOptions = new ArrayList<AttributeGroupsOptions>();
  /**
   * A Marker rather than a generic extended-properties object, so the helper can set the marker id
   * through setId.
   */
  private final Marker _extendedProperties = new Marker();

  public String getSource() {
    return _source;
  }

  public void setSource(String strSource) {
    _source = strSource;
  }

  public String getShape() {
    return _shape;
  }

  public void setShape(String strShape) {
    _shape = strShape;
  }

  public List<AttributeGroupsOptions> getAttributeGroupsOptions() {
    return _attributeGroupsOptions;
  }

  public Marker getExtendedProperties() {
    return _extendedProperties;
  }

  /**
   * Writes the marker's attributes; its attribute groups are appended by the helper.
   */
  public void applyChanges(BinderParams<?> params, Element marker) {
    // Runs first, so the source and shape written next replace any same-named attribute it sets.
    _extendedProperties.applyChanges(params, marker);
    DvtPatternOptionsUtils.setAttribute(marker, "source", _source);
    DvtPatternOptionsUtils.setAttribute(marker, "shape", _shape);
  }
}
