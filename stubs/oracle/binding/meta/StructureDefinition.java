// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.binding.meta;

public interface StructureDefinition extends NamedDefinition {
  DefinitionContainer getAttributeDefinitions();

  DefinitionContainer getAccessorDefinitions();

  DefinitionContainer getOperationDefinitions();

  String getFullName();
}
