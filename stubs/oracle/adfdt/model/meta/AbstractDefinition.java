// Stand-in for the host IDE's metadata (no registry serves it): the plainest base that a host's data
// control is built from.
package oracle.adfdt.model.meta;

import java.util.HashMap;
import java.util.Map;

import oracle.binding.meta.Definition;
import oracle.binding.meta.NamedDefinition;

/**
 * Name, full name, type code, parent and properties of a definition.
 */
public class AbstractDefinition implements NamedDefinition {
  private final String _name;
  private final String _fullName;
  private final int _type;
  private final Map<String, Object> _properties = new HashMap<String, Object>();
  private Definition _parent;

  public AbstractDefinition(String name, String fullName, int type) {
    _name = name;
    _fullName = fullName;
    _type = type;
  }

  public String getName() {
    return _name;
  }

  public String getFullName() {
    return _fullName;
  }

  public int getDefinitionType() {
    return _type;
  }

  public Definition getDefinitionParent() {
    return _parent;
  }

  public void setDefinitionParent(Definition parent) {
    _parent = parent;
  }

  public Object getProperty(String name) {
    return _properties.get(name);
  }

  public Map getProperties() {
    return _properties;
  }

  public void setProperty(String name, Object value) {
    _properties.put(name, value);
  }

  public String toString() {
    return _name;
  }
}
