// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.common.binding.creator.v2;

public enum BinderResult {
  OK,
  FAILED
}
