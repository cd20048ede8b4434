// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.binding.meta;

import java.util.Map;

public interface AttributeDefinition extends NamedDefinition {
  String getJavaTypeString();

  Object getProperty(String name);

  Map getProperties();
}
