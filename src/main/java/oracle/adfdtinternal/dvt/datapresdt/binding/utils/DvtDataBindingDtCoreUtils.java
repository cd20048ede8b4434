/*
 * Hands out ids for the elements a bind creates, and reads ids and design-time contexts back.
 * generateUniqueName checks both the page's element ids and a set of names. By default that set is
 * the static one installed by setExistingNames. The set lasts across calls until the next
 * setExistingNames, so a bind should install it first. Every name generated after that is added to
 * it.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.utils;

import java.util.HashSet;
import java.util.Set;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.v2.CreatorParams;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Names and lookups for the elements that a bind creates.
 */
public class DvtDataBindingDtCoreUtils {
  /**
   * The names handed out in the current bind. The elements that get them are attached to the page
   * only later, so the page alone cannot tell that they are taken.
   */
  private static Set<String> s_existingNames = new HashSet<String>();

  private DvtDataBindingDtCoreUtils() {
  }

  /**
   * Starts a bind with these names taken; null starts with none.
   */
  public static void setExistingNames(Set<String> existingNames) {
    // The set is kept, not copied, so names generated later are added to the caller's own set.
    s_existingNames = (existingNames != null) ? existingNames : new HashSet<String>();
  }

  /**
   * base+N with the lowest N from 1 that no element of the page has as its id and that is not
   * among the existing names (the names of this bind when null). The name is then taken.
   */
  public static String generateUniqueName(Set<String> existingNames, String strBase,
                                          ADFDesignTimeContext context) {
    // A non-null set passed in is used instead of the shared one, and it is the set that receives
    // the new name.
    Set<String> names = (existingNames != null) ? existingNames : s_existingNames;
    Set<String> ids = new HashSet<String>();
    NodeList elements = context.getDocument().getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++)
      ids.add(((Element)elements.item(i)).getAttribute("id"));

    int n = 1;
    // Example: page ids tl1 and tl2, names {tl3}: n tries 1, 2 and 3 and stops at 4, giving tl4.
    while (ids.contains(strBase + n) || names.contains(strBase + n))
      n++;
    names.add(strBase + n);
    return strBase + n;
  }

  /**
   * The node's id, null when it has none.
   */
  public static String getID(Node node) {
    // getAttribute gives the empty string for a missing attribute, so a missing id and an empty id
    // both come out as null; a node that is not an element also gives null.
    String strID = (node instanceof Element) ? ((Element)node).getAttribute("id") : "";
    return strID.isEmpty() ? null : strID;
  }

  /**
   * The node itself when its qualified name is the one asked for, else null. Its children are not
   * searched.
   */
  public static Node findNode(Node node, String strQualifiedName, Node found) {
    // Without a match the found argument comes back unchanged, so the result is null only when
    // null was passed in.
    return (node != null && strQualifiedName.equals(node.getNodeName())) ? node : found;
  }

  /**
   * The design-time context of the params, null when there is none.
   */
  public static ADFDesignTimeContext getADFDesignTimeContext(CreatorParams params) {
    return (params != null) ? params.getDtContext() : null;
  }
}
