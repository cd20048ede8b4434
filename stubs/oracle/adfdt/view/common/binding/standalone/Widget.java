// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.common.binding.standalone;

/** A component that a dialog offers for an attribute, known by its id. */
public class Widget {
  private final String _id;

  public Widget(String id) {
    _id = id;
  }

  public String getId() {
    return _id;
  }
}
