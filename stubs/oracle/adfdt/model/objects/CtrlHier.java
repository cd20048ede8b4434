// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.Objects;

import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A tree binding: its nodeDefinition children are the type bindings. */
public class CtrlHier extends CtrlValue {
  CtrlHier(Element element) {
    super(element);
  }

  /** The nodeDefinition children, null while there is none. */
  public ArrayList<CtrlHierTypeBinding> getTypeBindings() {
    ArrayList<CtrlHierTypeBinding> typeBindings = new ArrayList<CtrlHierTypeBinding>();
    for (Node child = _element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if ("nodeDefinition".equals(child.getLocalName())) {
        ModelObject wrapper = of(child);
        if (wrapper == null) {
          wrapper = createJUDTCtrlHierTypeBindingClass();
          wrapper.attach((Element)child);
        }
        typeBindings.add((CtrlHierTypeBinding)wrapper);
      }
    }
    return typeBindings.isEmpty() ? null : typeBindings;
  }

  /** A new type binding, not yet attached. */
  public CtrlHierTypeBinding createJUDTCtrlHierTypeBindingClass() {
    return new CtrlHierTypeBinding();
  }

  public Document getOwnerDocument() {
    return _element.getOwnerDocument();
  }

  public TransactionManager getTransactionManager() {
    return getBindingContainer().getTransactionManager();
  }

  public void appendChild(CtrlHierTypeBinding typeBinding) {
    _element.appendChild(typeBinding._element);
  }

  public void removeChildNodes() {
    while (_element.getFirstChild() != null)
      _element.removeChild(_element.getFirstChild());
  }

  public void setChangeEventPolicy(String policy) {
    setAttribute("ChangeEventPolicy", policy);
  }

  public String getChangeEventPolicy() {
    return getAttribute("ChangeEventPolicy");
  }

  /** True when both bindings iterate over the same definition. */
  public boolean isSameDefinition(CtrlHier other) {
    return other != null && getIteratorBinding() != null && other.getIteratorBinding() != null &&
      Objects.equals(getIteratorBinding().getNamedDefinition(), other.getIteratorBinding().getNamedDefinition());
  }

  public DataControl getDataControl() {
    return getIteratorBinding().getDataControl();
  }
}
