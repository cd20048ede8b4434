// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import oracle.binding.meta.StructureDefinition;

/** A data control: a name and the definition of its root structure. */
public class DataControl {
  private final String _name;
  private final DataControlDefinition _definition;

  public DataControl(String name, StructureDefinition structure) {
    _name = name;
    _definition = new DataControlDefinition(structure);
  }

  public String getName() {
    return _name;
  }

  public DataControlDefinition getDataControlDefinition() {
    return _definition;
  }
}
