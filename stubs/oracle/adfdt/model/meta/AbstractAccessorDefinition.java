// Stand-in for the host IDE's type of the same name (no registry serves it): the plainest accessor
// a host's data control is built from.
package oracle.adfdt.model.meta;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.OperationReturnDefinition;
import oracle.binding.meta.StructureDefinition;

/**
 * An accessor: a collection (a row set) or a single row (a complex attribute), with the structure
 * of its rows. It becomes the parent of that structure. An operation may return it.
 */
public class AbstractAccessorDefinition extends AbstractDefinition implements AccessorDefinition,
                                                                              OperationReturnDefinition {
  private final AbstractStructureDefinition _structure;
  private final boolean _collection;

  public AbstractAccessorDefinition(String name, String fullName, AbstractStructureDefinition structure,
                                    boolean collection) {
    super(name, fullName, 40);
    _structure = structure;
    _collection = collection;
    if (structure != null)
      structure.setDefinitionParent(this);
  }

  public StructureDefinition getStructure() {
    return _structure;
  }

  public boolean isCollection() {
    return _collection;
  }

  public boolean isScalarCollection() {
    return false;
  }
}
