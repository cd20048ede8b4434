// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.common.binding.utils;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

public final class ADFBindingUtils {
  private ADFBindingUtils() {
  }

  /** True when the definition is an accessor whose structure has attributes. */
  public static boolean hasAttributeDefinitions(NamedDefinition definition) {
    if (!(definition instanceof AccessorDefinition))
      return false;
    StructureDefinition structure = ((AccessorDefinition)definition).getStructure();
    return structure != null && structure.getAttributeDefinitions() != null &&
      !structure.getAttributeDefinitions().isEmpty();
  }
}
