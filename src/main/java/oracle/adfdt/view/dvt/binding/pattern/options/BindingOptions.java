/*
 * Holds the change event policy of a component's control binding, which is ppr until a dialog sets
 * another value.
 */
package oracle.adfdt.view.dvt.binding.pattern.options;

/**
 * The options of the control binding that a component is bound to.
 */
public class BindingOptions {
  /**
   * The names are the ChangeEventPolicy values of the page definition.
   */
  public enum ChangeEventPolicy {
    ppr,
    none,
    push
  }

  /**
   * Starts as ppr. The setter stores whatever it is given, null included.
   */
  private ChangeEventPolicy _changeEventPolicy = ChangeEventPolicy.ppr;

  public ChangeEventPolicy getChangeEventPolicy() {
    return _changeEventPolicy;
  }

  public void setChangeEventPolicy(ChangeEventPolicy changeEventPolicy) {
    _changeEventPolicy = changeEventPolicy;
  }
}
