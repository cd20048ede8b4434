// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.util;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.NamedDefinition;

public final class JSR227Util {
  private JSR227Util() {
  }

  /** The nearest accessor above the attribute, null when there is none. */
  public static AccessorDefinition getParentAccessor(AttributeDefinition attribute) {
    Definition parent = attribute != null ? attribute.getDefinitionParent() : null;
    while (parent instanceof NamedDefinition && !(parent instanceof AccessorDefinition))
      parent = ((NamedDefinition)parent).getDefinitionParent();
    return (AccessorDefinition)parent;
  }

  /** A view object is a row set: an accessor to a collection. */
  public static boolean isViewObject(AccessorDefinition accessor) {
    return accessor != null && accessor.isCollection();
  }
}
