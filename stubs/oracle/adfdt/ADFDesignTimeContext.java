// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt;

import java.util.HashSet;
import java.util.Set;

import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The design-time context of one page: the page document and its page definition.
 */
public class ADFDesignTimeContext {
  private final Document _document;
  private PageDefinition _pageDefinition;

  public ADFDesignTimeContext(Document document) {
    _document = document;
  }

  public Document getDocument() {
    return _document;
  }

  /** The page definition, null until findOrCreatePageDefinition has made it. */
  public PageDefinition findPageDefinition() {
    return _pageDefinition;
  }

  public PageDefinition findOrCreatePageDefinition() {
    if (_pageDefinition == null)
      _pageDefinition = new PageDefinition();
    return _pageDefinition;
  }

  /** base+N with the lowest N from 1 that no element of the page has as its id. */
  public String generateUniqueIdForView(String base) {
    Set<String> ids = new HashSet<String>();
    NodeList elements = _document.getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++)
      ids.add(((Element)elements.item(i)).getAttribute("id"));
    int n = 1;
    while (ids.contains(base + n))
      n++;
    return base + n;
  }
}
