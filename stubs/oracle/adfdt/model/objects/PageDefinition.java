// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this
// project calls, plus the factories a host uses to add bindings.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adfdt.transaction.TransactionManager;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A page definition: a DOM document with a pageDefinition root holding executables (iterator
 * bindings) and bindings (control bindings).
 */
public class PageDefinition {
  private static final String PAGE_DEFINITION = "oracle.adfdt.model.pageDefinition";
  private final Document _document;
  private final Element _executables;
  private final Element _bindings;
  private final TransactionManager _transactionManager = new TransactionManager();

  public PageDefinition() {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      _document = factory.newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
    _document.setUserData(PAGE_DEFINITION, this, null);
    Element root = _document.createElementNS(ModelObject.UIMODEL, "pageDefinition");
    _document.appendChild(root);
    _executables = (Element)root.appendChild(_document.createElementNS(ModelObject.UIMODEL, "executables"));
    _bindings = (Element)root.appendChild(_document.createElementNS(ModelObject.UIMODEL, "bindings"));
  }

  static PageDefinition of(Node node) {
    return node != null && node.getOwnerDocument() != null ?
      (PageDefinition)node.getOwnerDocument().getUserData(PAGE_DEFINITION) : null;
  }

  public Document getDocument() {
    return _document;
  }

  TransactionManager getTransactionManager() {
    return _transactionManager;
  }

  public List<Executable> getExecutables() {
    return children(_executables, Executable.class);
  }

  public List<ControlBinding> getControlDefs() {
    return children(_bindings, ControlBinding.class);
  }

  /** The control binding with that id, null when there is none. */
  public ControlBinding findControlBinding(String id) {
    for (ControlBinding binding: getControlDefs()) {
      if (binding.getAttribute("id").equals(id))
        return binding;
    }
    return null;
  }

  Executable findExecutable(String id) {
    for (Executable executable: getExecutables()) {
      if (executable.getId().equals(id))
        return executable;
    }
    return null;
  }

  public void removeExecutable(Executable executable) {
    _executables.removeChild(executable._element);
  }

  public void removeIteratorBinding(IteratorBinding iteratorBinding) {
    removeExecutable(iteratorBinding);
  }

  public void removeControlBinding(ControlBinding controlBinding) {
    _bindings.removeChild(controlBinding._element);
  }

  /** Adds an iterator over the rows of the definition (an accessor of the data control). */
  public IteratorBinding createIteratorBinding(String id, DataControl dataControl, NamedDefinition definition) {
    Element element = executable("iterator", id, definition);
    element.setAttribute("DataControl", dataControl.getName());
    element.setAttribute("RangeSize", "25");
    return new IteratorBinding(element, dataControl, definition);
  }

  /** Adds an iterator over the rows that the accessor gives for the master's current row. */
  public AccessorIterator createAccessorIterator(String id, IteratorBinding master, AccessorDefinition accessor) {
    Element element = executable("accessorIterator", id, accessor);
    element.setAttribute("MasterBinding", master.getId());
    return new AccessorIterator(element, master.getDataControl(), accessor);
  }

  /** Adds a tree binding on the iterator. */
  public CtrlHier createTreeBinding(String id, IteratorBinding iteratorBinding) {
    Element element = (Element)_bindings.appendChild(_document.createElementNS(ModelObject.UIMODEL, "tree"));
    element.setAttribute("IterBinding", iteratorBinding.getId());
    element.setAttribute("id", id);
    return new CtrlHier(element);
  }

  private Element executable(String tag, String id, NamedDefinition definition) {
    Element element = (Element)_executables.appendChild(_document.createElementNS(ModelObject.UIMODEL, tag));
    element.setAttribute("id", id);
    element.setAttribute("Binds", definition.getName());
    return element;
  }

  private static <T> List<T> children(Element parent, Class<T> type) {
    List<T> children = new ArrayList<T>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      Object wrapper = ModelObject.of(child);
      if (type.isInstance(wrapper))
        children.add(type.cast(wrapper));
    }
    return children;
  }
}
