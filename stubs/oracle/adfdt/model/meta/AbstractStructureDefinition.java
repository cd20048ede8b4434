// Stand-in for the host IDE's type of the same name (no registry serves it): the plainest structure
// a host's data control is built from.
package oracle.adfdt.model.meta;

import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;

/**
 * A row structure: its attributes, accessors and operations.
 */
public class AbstractStructureDefinition extends AbstractDefinition implements StructureDefinition {
  private final DefinitionList _attributes = new DefinitionList();
  private final DefinitionList _accessors = new DefinitionList();
  private final DefinitionList _operations = new DefinitionList();

  public AbstractStructureDefinition(String name, String fullName) {
    super(name, fullName, 50);
  }

  public AbstractAttributeDefinition addAttribute(AbstractAttributeDefinition attribute) {
    attribute.setDefinitionParent(this);
    _attributes.add(attribute);
    return attribute;
  }

  public AbstractAccessorDefinition addAccessor(AbstractAccessorDefinition accessor) {
    accessor.setDefinitionParent(this);
    _accessors.add(accessor);
    return accessor;
  }

  public AbstractOperationDefinition addOperation(AbstractOperationDefinition operation) {
    operation.setDefinitionParent(this);
    _operations.add(operation);
    return operation;
  }

  public DefinitionContainer getAttributeDefinitions() {
    return _attributes;
  }

  public DefinitionContainer getAccessorDefinitions() {
    return _accessors;
  }

  public DefinitionContainer getOperationDefinitions() {
    return _operations;
  }
}
