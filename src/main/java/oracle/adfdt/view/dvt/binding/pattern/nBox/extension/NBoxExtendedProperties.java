/*
 * Typed setters for the value, var, rowsTitle and columnsTitle attributes of the nBox element, all
 * kept in the inherited attribute map. Nothing reaches the element until applyChanges runs, and a
 * null argument is stored like any other value.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of the nBox element. The helper puts the value, the var and the EL form of the
 * rows and columns titles here; populate reads every attribute of the nBox back.
 */
public class NBoxExtendedProperties extends ComplexExtendedProperties {

    public void setValue(String strValue) {
        setAttribute("value", strValue);
    }

    public void setVar(String strVar) {
        setAttribute("var", strVar);
    }

    public void setRowsTitle(String strRowsTitle) {
        setAttribute("rowsTitle", strRowsTitle);
    }

    public void setColumnsTitle(String strColumnsTitle) {
        setAttribute("columnsTitle", strColumnsTitle);
    }
}
