/*
 * Typed setters for the id, row, column, label and secondaryLabel attributes of an nBoxNode. Each
 * call only records the string in the inherited attribute map; the element changes only when
 * applyChanges is called on this object.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of the nBoxNode element. The helper puts the id and the EL form of the node's
 * row, column, label and secondary label here.
 */
public class NBoxNodeExtendedProperties extends ComplexExtendedProperties {

    public void setId(String strId) {
        setAttribute("id", strId);
    }

    public void setRow(String strRow) {
        setAttribute("row", strRow);
    }

    public void setColumn(String strColumn) {
        setAttribute("column", strColumn);
    }

    public void setLabel(String strLabel) {
        setAttribute("label", strLabel);
    }

    public void setSecondaryLabel(String strSecondaryLabel) {
        setAttribute("secondaryLabel", strSecondaryLabel);
    }
}
