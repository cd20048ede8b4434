// Stand-in for the host IDE's metadata (no registry serves it): the plainest operation a host's data
// control is built from.
package oracle.adfdt.model.meta;

import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.OperationReturnDefinition;

/**
 * An operation: its parameters and what it returns, which may be an accessor.
 */
public class AbstractOperationDefinition extends AbstractDefinition implements OperationDefinition {
  private final DefinitionList _parameters = new DefinitionList();
  private final OperationReturnDefinition _returnType;

  public AbstractOperationDefinition(String name, String fullName, OperationReturnDefinition returnType) {
    super(name, fullName, 60);
    _returnType = returnType;
  }

  public DefinitionContainer getOperationParameters() {
    return _parameters;
  }

  public OperationReturnDefinition getOperationReturnType() {
    return _returnType;
  }
}
