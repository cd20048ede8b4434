/*
 * Holds the nBox node's placement and label fields as entered, its attribute groups, and one
 * MarkerOptions for each of the icon and indicator facets. applyChanges writes the four fields
 * raw, then the extended properties over them. For example, a row of Salary is replaced by its EL
 * form when the extended properties carry row. The attribute groups and markers are only stored
 * here, for the helper to write as child content.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroupsOptions;
import oracle.adfdt.view.dvt.binding.pattern.marker.MarkerOptions;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxNodeExtendedProperties;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Element;

/**
 * The node of the nBox: its row, column, label and secondary label as entered, its attribute
 * groups and the markers of its icon and indicator facets. The id and the EL form of the four
 * fields go on the extended properties.
 */
public class NBoxNodeOptions {

    private final NBoxNodeExtendedProperties _nboxNodeExtendedProperties =
        new NBoxNodeExtendedProperties();
    private String _strRow;
    private String _strColumn;
    private String _strLabel;
    private String _strSecondaryLabel;
    private final List<AttributeGroupsOptions> _listAttributeGroupsOptions =
        new ArrayList<AttributeGroupsOptions>();
    /**
     * Filled once in the constructor with exactly the keys icon and indicator; nothing adds or
     * removes entries afterwards.
     */
    private final Map<String, MarkerOptions> _mapMarkerOptions =
        new HashMap<String, MarkerOptions>();

    public NBoxNodeOptions() {
        // The facet names are the keys the helper looks the markers up with.
        _mapMarkerOptions.put("icon", new MarkerOptions());
        _mapMarkerOptions.put("indicator", new MarkerOptions());
    }

    public NBoxNodeExtendedProperties getExtendedProperties() {
        return _nboxNodeExtendedProperties;
    }

    public String getRow() {
        return _strRow;
    }

    public void setRow(String strRow) {
        _strRow = strRow;
    }

    public String getColumn() {
        return _strColumn;
    }

    public void setColumn(String strColumn) {
        _strColumn = strColumn;
    }

    public String getLabel() {
        return _strLabel;
    }

    public void setLabel(String strLabel) {
        _strLabel = strLabel;
    }

    public String getSecondaryLabel() {
        return _strSecondaryLabel;
    }

    public void setSecondaryLabel(String strSecondaryLabel) {
        _strSecondaryLabel = strSecondaryLabel;
    }

    public List<AttributeGroupsOptions> getAttributeGroupsOptions() {
        return _listAttributeGroupsOptions;
    }

    /**
     * The marker of the icon or the indicator facet, null for any other facet name.
     * @param strFacetName
     * @return MarkerOptions
     */
    public MarkerOptions getMarkerOptions(String strFacetName) {
        // Returns the same MarkerOptions on every call for a given facet, so edits made through it
        // persist; for example, badge returns null.
        return _mapMarkerOptions.get(strFacetName);
    }

    /**
     * Writes the four fields as entered, then the extended properties over them, so the node gets
     * their EL form. Attribute groups and marker facets are left to the helper.
     * @param params
     * @param elementNBoxNode
     */
    public void applyChanges(BinderParams<?> params, Element elementNBoxNode) {
        // The four fields are written raw first; any of them the extended properties carry is then
        // replaced.
        DvtPatternOptionsUtils.setAttribute(elementNBoxNode, "row", _strRow);
        DvtPatternOptionsUtils.setAttribute(elementNBoxNode, "column", _strColumn);
        DvtPatternOptionsUtils.setAttribute(elementNBoxNode, "label", _strLabel);
        DvtPatternOptionsUtils.setAttribute(elementNBoxNode, "secondaryLabel", _strSecondaryLabel);
        // Must run after the four writes, or the raw strings would replace the EL form.
        _nboxNodeExtendedProperties.applyChanges(params, elementNBoxNode);
    }
}
