// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

/** An entry of the page definition's bindings, on the iterator named by IterBinding. */
public class ControlBinding extends ModelObject {
  ControlBinding(Element element) {
    attach(element);
  }

  public IteratorBinding getIteratorBinding() {
    return (IteratorBinding)getBindingContainer().findExecutable(getAttribute("IterBinding"));
  }
}
