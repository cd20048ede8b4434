// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.bali.xml.metadata;

/** Identifies an XML element by its namespace and local name together. */
public interface XmlKey {
}
