/*
 * Holds one nBox column's value and label as entered, plus its extended properties. applyChanges
 * writes the raw value and label first, then lets the extended properties overwrite them. For
 * example, a column entered as value high and label LastName keeps those strings unless the
 * extended properties carry value or label.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxColumnExtendedProperties;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Element;

/**
 * One column of the nBox: its value and label as entered. The id and the EL form of value and
 * label go on the extended properties.
 */
public class NBoxColumnOptions {

    /**
     * Final, so the helper always writes the EL form into this same object.
     */
    private final NBoxColumnExtendedProperties _nboxColumnExtendedProperties =
        new NBoxColumnExtendedProperties();
    private String _strValue;
    private String _strLabel;

    public NBoxColumnExtendedProperties getExtendedProperties() {
        return _nboxColumnExtendedProperties;
    }

    public String getValue() {
        return _strValue;
    }

    public void setValue(String strValue) {
        _strValue = strValue;
    }

    public String getLabel() {
        return _strLabel;
    }

    public void setLabel(String strLabel) {
        _strLabel = strLabel;
    }

    /**
     * Writes the value and label as entered, then the extended properties over them, so the
     * column gets their EL form.
     * @param params
     * @param elementNBoxColumn
     */
    public void applyChanges(BinderParams<?> params, Element elementNBoxColumn) {
        // Raw values are written first only to be replaced; if the extended properties lack value
        // or label, the raw strings stay.
        DvtPatternOptionsUtils.setAttribute(elementNBoxColumn, "value", _strValue);
        DvtPatternOptionsUtils.setAttribute(elementNBoxColumn, "label", _strLabel);
        // Must stay last; moving it before the two writes would leave the raw strings on the
        // column.
        _nboxColumnExtendedProperties.applyChanges(params, elementNBoxColumn);
    }
}
