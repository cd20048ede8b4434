// Stand-in for the host IDE's data-control definition (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import oracle.binding.meta.StructureDefinition;

public class DataControlDefinition {
  private final StructureDefinition _structure;

  DataControlDefinition(StructureDefinition structure) {
    _structure = structure;
  }

  public StructureDefinition getStructure() {
    return _structure;
  }
}
