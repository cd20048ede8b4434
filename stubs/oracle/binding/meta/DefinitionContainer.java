// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.binding.meta;

import java.util.Iterator;

public interface DefinitionContainer {
  boolean isEmpty();

  Iterator iterator();

  /** The entry of that name, null when there is none. */
  Object find(String name);
}
