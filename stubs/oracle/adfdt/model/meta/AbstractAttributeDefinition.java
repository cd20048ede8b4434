// Stand-in for the host IDE's metadata (no registry serves it): the plainest attribute a host's data
// control is built from.
package oracle.adfdt.model.meta;

import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;

/**
 * An attribute of a structure. Its parent is the accessor that owns the structure, or the
 * structure itself while no accessor does.
 */
public class AbstractAttributeDefinition extends AbstractDefinition implements AttributeDefinition {
  private final String _javaType;

  public AbstractAttributeDefinition(String name, String javaType) {
    super(name, name, 20);
    _javaType = javaType;
  }

  public String getJavaTypeString() {
    return _javaType;
  }

  public Definition getDefinitionParent() {
    Definition structure = super.getDefinitionParent();
    if (structure instanceof AbstractStructureDefinition &&
        ((AbstractStructureDefinition)structure).getDefinitionParent() != null) {
      return ((AbstractStructureDefinition)structure).getDefinitionParent();
    }
    return structure;
  }
}
