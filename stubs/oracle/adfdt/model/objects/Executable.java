// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

/** An entry of the page definition's executables. */
public class Executable extends ModelObject {
  Executable(Element element) {
    attach(element);
  }

  public String getId() {
    return getAttribute("id");
  }
}
