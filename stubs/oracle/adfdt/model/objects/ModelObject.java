// Stand-in for the host IDE's page-definition model (no registry serves it): the DOM element that
// every model object wraps.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.adfdt.model.meta.DefinitionList;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Each element has one wrapper, kept as the element's user data, and every change is written to
 * the element.
 */
public abstract class ModelObject {
  static final String UIMODEL = "http://xmlns.oracle.com/adfm/uimodel";
  private static final String WRAPPER = "oracle.adfdt.model.object";
  Element _element;

  void attach(Element element) {
    _element = element;
    if (element != null)
      element.setUserData(WRAPPER, this, null);
  }

  static ModelObject of(Node node) {
    return node instanceof Element ? (ModelObject)node.getUserData(WRAPPER) : null;
  }

  public PageDefinition getBindingContainer() {
    return PageDefinition.of(_element);
  }

  public NodeList getElementsByTagName(String name) {
    return _element.getElementsByTagName(name);
  }

  public NodeList getChildNodes() {
    return _element.getChildNodes();
  }

  /** The attribute's value, null when it is absent. */
  public String getAttribute(String name) {
    return _element.hasAttribute(name) ? _element.getAttribute(name) : null;
  }

  void setAttribute(String name, String value) {
    if (value == null)
      _element.removeAttribute(name);
    else
      _element.setAttribute(name, value);
  }

  public String getNameSpaceUrl() {
    return _element.getNamespaceURI();
  }

  /** The element's first child of that name, null when there is none. */
  Element getChild(String name) {
    for (Node child = _element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (name.equals(child.getNodeName()))
        return (Element)child;
    }
    return null;
  }

  /** The Item values of the element's first child list of that name, in order. */
  ArrayList<String> getItems(String listName) {
    ArrayList<String> values = new ArrayList<String>();
    Element list = getChild(listName);
    for (Node item = list != null ? list.getFirstChild() : null; item != null; item = item.getNextSibling()) {
      if (item instanceof Element)
        values.add(((Element)item).getAttribute("Value"));
    }
    return values;
  }

  /**
   * The attributes named by the AttrNames items below the element, looked up in the structure and
   * in the structures of its accessors.
   */
  DefinitionList attributeDefinitions(StructureDefinition structure) {
    DefinitionList attributes = new DefinitionList();
    NodeList lists = _element != null ? _element.getElementsByTagName("AttrNames") : null;
    for (int i = 0; structure != null && lists != null && i < lists.getLength(); i++) {
      NodeList items = ((Element)lists.item(i)).getElementsByTagName("Item");
      for (int j = 0; j < items.getLength(); j++) {
        Object attribute = find(structure, ((Element)items.item(j)).getAttribute("Value"));
        if (attribute != null)
          attributes.add((NamedDefinition)attribute);
      }
    }
    return attributes;
  }

  private static Object find(StructureDefinition structure, String name) {
    Object attribute = structure.getAttributeDefinitions().find(name);
    for (Iterator it = structure.getAccessorDefinitions().iterator(); attribute == null && it.hasNext(); ) {
      StructureDefinition accessorStructure = ((AccessorDefinition)it.next()).getStructure();
      if (accessorStructure != null)
        attribute = accessorStructure.getAttributeDefinitions().find(name);
    }
    return attribute;
  }
}
