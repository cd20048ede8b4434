// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.binding.meta;

/**
 * A data-control metadata definition. Type codes as the code tests them: 20 attribute,
 * 40 accessor, 50 structure.
 */
public interface Definition {
  int getDefinitionType();
}
