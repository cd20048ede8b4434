/*
 * Static helpers for reading and editing the bound component and its page, and for finding and
 * removing the control binding that the component's value names. getControlObject resolves the
 * binding id from the value EL. safeDeleteBindingOnly builds on getControlObject and on
 * isBindingIdUsed, so a binding shared with another element survives. generateUniqueId picks ids
 * within one element subtree rather than the whole page. findNodeDefinition looks inside a tree
 * binding for the node definition of one structure.
 */
package oracle.adfdtinternal.view.dvt.binding.pattern.options.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.model.dvt.ADFmUtilsCore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers shared by the pattern options and the binding helpers: attributes of the page's
 * elements, ids, and the control binding named by a component's value.
 */
public class DvtPatternOptionsUtils {
  private DvtPatternOptionsUtils() {
  }

  /**
   * The component being bound: the bind root, or the root element of a bind root document.
   */
  public static Element getRootElement(BinderParams<?> params) {
    Node root = params.getBindRoots();
    // Any bind root that is not a Document is taken to be the component element itself.
    return root instanceof Document ? ((Document)root).getDocumentElement() : (Element)root;
  }

  /**
   * Writes the attribute without a namespace; a null value removes it.
   */
  public static void setAttribute(Element element, String strName, String strValue) {
    // Removing the attribute, rather than writing an empty string, lets getAttribute report
    // afterwards that it is gone.
    if (strValue == null)
      element.removeAttribute(strName);
    else
      element.setAttributeNS(null, strName, strValue);
  }

  /**
   * The attribute's value, null when the element does not have it.
   */
  public static String getAttribute(Element element, String strName) {
    // hasAttribute separates a missing attribute from one set to the empty string, which
    // getAttribute alone would merge.
    return element.hasAttribute(strName) ? element.getAttribute(strName) : null;
  }

  /**
   * The seed when no element under scope has it as id; otherwise prefix followed by the next number
   * after the seed's own that no element under scope has.
   */
  public static String generateUniqueId(String strPrefix, String strSeed, Element scope) {
    Set<String> ids = new HashSet<String>();
    // The scope's own id counts too, because getElementsByTagName lists only descendants.
    ids.add(scope.getAttribute("id"));
    NodeList elements = scope.getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++)
      ids.add(((Element)elements.item(i)).getAttribute("id"));
    if (!ids.contains(strSeed))
      return strSeed;

    // Example with prefix di and ids di1 and di2 taken: seed di1 gives n=1, di2 is taken, so di3.
    // A taken seed without the prefix or without a numeric tail starts from 0, so di1 is tried
    // first.
    int n = 0;
    String strNumber = strSeed.startsWith(strPrefix) ? strSeed.substring(strPrefix.length()) : "";
    if (strNumber.matches("\\d+"))
      n = Integer.parseInt(strNumber);
    String strId;
    do {
      strId = strPrefix + (++n);
    } while (ids.contains(strId));
    return strId;
  }

  /**
   * The attribute names of the EL expressions in a label, as written: "#{row.A} - #{row.B}" gives
   * [A, B].
   */
  public static List<String> getAttrNamesFromLabelEL(String strELExpression) {
    return ADFmUtilsCore.getAttrNamesFromLabelEL(strELExpression, null);
  }

  /**
   * Removes the control binding that the component's value names from the page definition, unless
   * another element of the page uses it. The component itself is left alone.
   */
  public static void safeDeleteBindingOnly(Element component, BinderParams<?> params) {
    // The lookup passes false, so a page without a page definition is not given one.
    ControlBinding controlBinding = (ControlBinding)getControlObject(component, params, false);
    String strBindingId =
      JSFExpressionUtils.getBindingIdFromExpression(component.getAttributeNS(null, "value"));
    // Only the control binding is removed; the component's value attribute still names it.
    if (controlBinding != null && !isBindingIdUsed(component, params, strBindingId)) {
      controlBinding.getBindingContainer().removeControlBinding(controlBinding);
    }
  }

  /**
   * True when an element of the page other than the component refers to the binding in one of its
   * attributes.
   */
  public static boolean isBindingIdUsed(Element component, BinderParams<?> params, String strBindingId) {
    // The trailing dot keeps bindings.EmpView. from matching bindings.EmpView1.collectionModel.
    String strReference = "bindings." + strBindingId + ".";
    NodeList elements = params.getOwnerDocument().getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++) {
      // The component is skipped so that its own value does not keep the binding alive.
      if (elements.item(i) == component)
        continue;
      NamedNodeMap attributes = elements.item(i).getAttributes();
      for (int j = 0; j < attributes.getLength(); j++) {
        // Any attribute of any other element counts, not just value.
        if (attributes.item(j).getNodeValue().contains(strReference))
          return true;
      }
    }
    return false;
  }

  /**
   * The control binding that the component's value names, null when there is none. With
   * bCreatePageDefinition the page definition is created if the page has none yet.
   */
  public static Object getControlObject(Element component, BinderParams<?> params,
                                        boolean bCreatePageDefinition) {
    String strBindingId =
      JSFExpressionUtils.getBindingIdFromExpression(component.getAttributeNS(null, "value"));
    PageDefinition pageDefinition = bCreatePageDefinition ?
      params.getDtContext().findOrCreatePageDefinition() : params.getDtContext().findPageDefinition();
    // A value that is not a binding expression gives no id, and then no lookup is made.
    return (pageDefinition != null && strBindingId != null) ?
      pageDefinition.findControlBinding(strBindingId) : null;
  }

  /**
   * The nodeDefinition of the binding whose DefName is the structure's full name, null when there
   * is none.
   */
  public static Element findNodeDefinition(CtrlHier ctrlHier, String strModelFullName) {
    // Every nodeDefinition below the binding is searched, and the first with an exact DefName
    // match is returned.
    NodeList nodeDefinitions = ctrlHier.getElementsByTagName("nodeDefinition");
    for (int i = 0; i < nodeDefinitions.getLength(); i++) {
      Element nodeDefinition = (Element)nodeDefinitions.item(i);
      if (nodeDefinition.getAttribute("DefName").equals(strModelFullName))
        return nodeDefinition;
    }
    return null;
  }
}
