// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;

/** An iterator over an accessor of its master iterator's current row. */
public class AccessorIterator extends IteratorBinding {
  AccessorIterator(Element element, DataControl dataControl, NamedDefinition definition) {
    super(element, dataControl, definition);
  }

  /** The master iterator's id. */
  public String getMasterIteratorBinding() {
    return getAttribute("MasterBinding");
  }

  public IteratorBinding getMasterIterator() {
    return (IteratorBinding)getBindingContainer().findExecutable(getMasterIteratorBinding());
  }
}
