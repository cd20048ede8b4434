// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.common.binding.creator.v2;

import oracle.adfdt.ADFDesignTimeContext;

public class CreatorParams {
  private final ADFDesignTimeContext _dtContext;

  public CreatorParams(ADFDesignTimeContext dtContext) {
    _dtContext = dtContext;
  }

  public ADFDesignTimeContext getDtContext() {
    return _dtContext;
  }
}
