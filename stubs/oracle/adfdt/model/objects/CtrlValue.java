// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import oracle.binding.meta.DefinitionContainer;

import org.w3c.dom.Element;

/** A control binding with an id and the attributes it binds. */
public class CtrlValue extends ControlBinding {
  CtrlValue(Element element) {
    super(element);
  }

  public String getId() {
    return getAttribute("id");
  }

  public DefinitionContainer getAttributeDefinitions() {
    IteratorBinding iterator = getIteratorBinding();
    return attributeDefinitions(iterator != null ? iterator.getDefinition() : null);
  }
}
