/*
 * Typed setters for the id, value and label of an nBoxColumn. Each only records the string in the
 * inherited attribute map, for applyChanges to write onto the column element later.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of an nBoxColumn element. The helper puts the id and the EL form of the column's
 * value and label here.
 */
public class NBoxColumnExtendedProperties extends ComplexExtendedProperties {

    public void setId(String strId) {
        setAttribute("id", strId);
    }

    public void setValue(String strValue) {
        setAttribute("value", strValue);
    }

    public void setLabel(String strLabel) {
        setAttribute("label", strLabel);
    }
}
