/*
 * A single typed setter records the nBoxRow's id in the inherited attribute map, for applyChanges
 * to write onto the row element.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox.extension;

import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;

/**
 * The attributes of an nBoxRow element. The helper puts only the id here; the EL form of the
 * row's value and label stays on the row options.
 */
public class NBoxRowExtendedProperties extends ComplexExtendedProperties {

    public void setId(String strId) {
        setAttribute("id", strId);
    }
}
