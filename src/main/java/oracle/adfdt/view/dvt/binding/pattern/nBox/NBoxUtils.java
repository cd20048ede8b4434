/*
 * Finds the nBox element that an nBox bind writes to, starting from the bind root in the binder
 * params; it returns null when the root is not an element or holds no nBox.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Finds the nBox element that a bind works on.
 */
public final class NBoxUtils {

    private NBoxUtils() {
    }

    /**
     * Returns the bind root when it is an nBox, else the first nBox under it, else null.
     * @param params
     * @return Element nBox
     */
    public static Element findNBox(BinderParams<? extends NBoxOptions> params) {
        Element elementNBox = null;
        Node nodeRoot = params.getBindRoots();
        if (nodeRoot instanceof Element) {
            if ("nBox".equals(nodeRoot.getLocalName())) {
                elementNBox = (Element)nodeRoot;
            } else {
                // The "*" namespace matches nBox under any prefix. The list is in document order,
                // so item 0 is the first nBox met in a depth-first walk of the root's subtree.
                NodeList nodeList = ((Element)nodeRoot).getElementsByTagNameNS("*", "nBox");
                if (nodeList.getLength() > 0) {
                    elementNBox = (Element)nodeList.item(0);
                }
            }
        }
        return elementNBox;
    }
}
