// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.bali.xml.metadata;

import java.util.Objects;

public final class ImmutableXmlKey implements XmlKey {
  private final String _namespace;
  private final String _localName;

  private ImmutableXmlKey(String namespace, String localName) {
    _namespace = namespace;
    _localName = localName;
  }

  public static XmlKey createElementKey(String namespace, String localName) {
    return new ImmutableXmlKey(namespace, localName);
  }

  public boolean equals(Object other) {
    return other instanceof ImmutableXmlKey && Objects.equals(_namespace, ((ImmutableXmlKey)other)._namespace) &&
      Objects.equals(_localName, ((ImmutableXmlKey)other)._localName);
  }

  public int hashCode() {
    return Objects.hash(_namespace, _localName);
  }

  public String toString() {
    return "{" + _namespace + "}" + _localName;
  }
}
