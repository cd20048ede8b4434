// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.common.binding.provider;

import oracle.adfdt.model.objects.DataControl;

/** Provides the model side of a binding: the data control it binds to. */
public class ADFBaseProvider {
  private final DataControl _dataControl;

  public ADFBaseProvider(DataControl dataControl) {
    _dataControl = dataControl;
  }

  public DataControl getDataControl() {
    return _dataControl;
  }
}
