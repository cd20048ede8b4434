// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.common.binding.creator.v2;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * What the host hands a binder: the options a dialog edited, the page document, the bind root
 * (the component element placed in the page), the design-time context and the model provider.
 */
public class BinderParams<T> extends CreatorParams {
  private final T _options;
  private final Document _document;
  private final Node _bindRoot;
  private final ADFBaseProvider _modelProvider;

  public BinderParams(T options, Document document, Node bindRoot, ADFDesignTimeContext dtContext,
                      ADFBaseProvider modelProvider) {
    super(dtContext);
    _options = options;
    _document = document;
    _bindRoot = bindRoot;
    _modelProvider = modelProvider;
  }

  public T getOptions() {
    return _options;
  }

  public Document getOwnerDocument() {
    return _document;
  }

  public Node getBindRoots() {
    return _bindRoot;
  }

  public ADFBaseProvider getModelProvider() {
    return _modelProvider;
  }
}
