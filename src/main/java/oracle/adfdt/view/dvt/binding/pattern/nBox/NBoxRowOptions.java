/*
 * Holds one nBox row's value and label and its extended properties. Unlike columns and the node,
 * the options fields win here: applyChanges writes the extended properties first and the value and
 * label last. For example, a row set to low and LOW keeps those strings, or their EL form once the
 * helper stores it in the fields.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxRowExtendedProperties;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Element;

/**
 * One row of the nBox: its value and label, which the helper replaces with their EL form. The id
 * goes on the extended properties.
 */
public class NBoxRowOptions {

    /**
     * Final; per the class comment it carries the row's id, which applyChanges writes before the
     * value and label.
     */
    private final NBoxRowExtendedProperties _nboxRowExtendedProperties =
        new NBoxRowExtendedProperties();
    private String _strValue;
    private String _strLabel;

    public NBoxRowExtendedProperties getExtendedProperties() {
        return _nboxRowExtendedProperties;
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
     * Writes the extended properties, then the value and label over them, since for a row the
     * options rather than the extended properties hold the EL form.
     * @param params
     * @param elementNBoxRow
     */
    public void applyChanges(BinderParams<?> params, Element elementNBoxRow) {
        // Runs first, so any value or label it carries is replaced by the fields below.
        _nboxRowExtendedProperties.applyChanges(params, elementNBoxRow);
        // Swapping this order with the extended-properties write would let those properties
        // replace the row's EL form.
        DvtPatternOptionsUtils.setAttribute(elementNBoxRow, "value", _strValue);
        DvtPatternOptionsUtils.setAttribute(elementNBoxRow, "label", _strLabel);
    }
}
