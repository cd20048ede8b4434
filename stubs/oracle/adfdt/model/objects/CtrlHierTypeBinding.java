// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import java.util.ArrayList;

import oracle.adfdt.transaction.TransactionManager;
import oracle.binding.meta.DefinitionContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A nodeDefinition of a tree binding: DefName, Name, the AttrNames list and the Accessors list,
 * each list of Item Value="...".
 */
public class CtrlHierTypeBinding extends ModelObject {
  CtrlHierTypeBinding() {
  }

  public void initializeFromElement(TransactionManager transactionManager, Element element) {
    attach(element);
  }

  /** Nothing to save: the element is made in the uimodel namespace. */
  public void saveNameSpace() {
  }

  public void setViewDefName(String name) {
    setAttribute("DefName", name);
  }

  public String getViewDefName() {
    return getAttribute("DefName");
  }

  public void setTypebindingName(String name) {
    setAttribute("Name", name);
  }

  /** The attribute names, an empty array when there is none. */
  public String[] getAttrNames() {
    return getItems("AttrNames").toArray(new String[0]);
  }

  public void addAttrName(String name) {
    Element list = getChild("AttrNames");
    if (list == null)
      list = (Element)_element.appendChild(getDocument().createElementNS(UIMODEL, "AttrNames"));
    Element item = (Element)list.appendChild(getDocument().createElementNS(UIMODEL, "Item"));
    item.setAttribute("Value", name);
  }

  /** Replaces the attribute names; null leaves none. */
  public void setAttrNames(String[] names) {
    for (Element list = getChild("AttrNames"); list != null; list = getChild("AttrNames"))
      _element.removeChild(list);
    for (int i = 0; names != null && i < names.length; i++)
      addAttrName(names[i]);
  }

  /** A fresh list of the Accessors items. */
  public ArrayList<String> getAccessorNames() {
    return getItems("Accessors");
  }

  public Document getDocument() {
    return _element.getOwnerDocument();
  }

  public void appendChild(Node child) {
    _element.appendChild(child);
  }

  public DefinitionContainer getAttributeDefinitions() {
    ModelObject owner = _element != null ? of(_element.getParentNode()) : null;
    IteratorBinding iterator = owner instanceof CtrlHier ? ((CtrlHier)owner).getIteratorBinding() : null;
    return attributeDefinitions(iterator != null ? iterator.getDefinition() : null);
  }
}
