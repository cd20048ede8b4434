/*
 * Keeps a tag's attributes in insertion order and its child tags as beans of this type. It reads
 * them from a DOM element and writes them back to one. populateAttributesAndChildTags fills the
 * map and the child list, recursing into each child whose bean class is found by reflection.
 * applyChanges sets each attribute on a target element, then recreates every child as a new
 * element under it, recursing the same way. Subclasses add typed setters over setAttribute and can
 * keep attributes from being written through isBoundAttribute.
 */
package oracle.adfdt.view.dvt.binding.pattern.options;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The attributes of a tag by name and its child tags as beans. Every extended properties class
 * and every tag bean keeps its values here, so that they are read from and written to the element
 * the same way.
 */
public class ComplexExtendedProperties {
  /**
   * The LinkedHashMap keeps attributes in the order they were first read or set, and applyChanges
   * writes them in that order.
   */
  private final Map<String, String> _attributes = new LinkedHashMap<String, String>();
  private final List<ComplexExtendedProperties> _childTags = new ArrayList<ComplexExtendedProperties>();
  /**
   * These record the namespace, prefix and local name of the element this bean was populated from.
   * The parent's applyChanges uses them to recreate the child element, so they stay null on a bean
   * that was never populated.
   */
  private String _namespace;
  private String _prefix;
  private String _localName;

  public String getAttribute(String strName) {
    return _attributes.get(strName);
  }

  /**
   * A null value is kept, so that applyChanges removes the attribute from the element.
   */
  public void setAttribute(String strName, String strValue) {
    _attributes.put(strName, strValue);
  }

  /**
   * The child tags that are beans of the given class, in document order.
   */
  protected <T> List<T> getChildTags(Class<T> type) {
    List<T> childTags = new ArrayList<T>();
    for (ComplexExtendedProperties _childTag: _childTags) {
      if (type.isInstance(_childTag))
        childTags.add(type.cast(_childTag));
    }
    return childTags;
  }

  /**
   * Reads every attribute of the element, and maps each child element to the class named by its
   * local name with a capital first letter, in the first package of the list that has one. That
   * bean is populated in turn. Child tags without a class are left alone.
   */
  public void populateAttributesAndChildTags(Element element, List<String> packages) {
    _namespace = element.getNamespaceURI();
    _prefix = element.getPrefix();
    _localName = element.getLocalName();

    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      Attr attribute = (Attr)attributes.item(i);
      // namespace declarations are not attributes of the tag
      if (!"http://www.w3.org/2000/xmlns/".equals(attribute.getNamespaceURI()))
        _attributes.put(attribute.getName(), attribute.getValue());
    }

    // Only element children are mapped. Text, comments and processing instructions are dropped, so
    // applyChanges never writes them back.
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        ComplexExtendedProperties childTag = createChildTag(child.getLocalName(), packages);
        if (childTag != null) {
          childTag.populateAttributesAndChildTags((Element)child, packages);
          _childTags.add(childTag);
        }
      }
    }
  }

  /**
   * Writes every attribute onto the element, a null value removing it, then appends the child tags
   * as new elements.
   */
  public void applyChanges(BinderParams<?> params, Element element) {
    for (Map.Entry<String, String> _attribute: _attributes.entrySet()) {
      // Attributes that the subclass reports as bound are skipped, which leaves the value the
      // helper wrote on the element.
      if (!isBoundAttribute(_attribute.getKey()))
        DvtPatternOptionsUtils.setAttribute(element, _attribute.getKey(), _attribute.getValue());
    }

    for (ComplexExtendedProperties _childTag: _childTags) {
      // Each child is created fresh in the owner document and appended after the children the
      // element already has. Existing children are not removed here.
      Element childElement =
        element.getOwnerDocument().createElementNS(_childTag._namespace, _childTag._localName);
      childElement.setPrefix(_childTag._prefix);
      element.appendChild(childElement);
      _childTag.applyChanges(params, childElement);
    }
  }

  /**
   * True for an attribute that the binding helper writes itself, so that applyChanges does not
   * write over it with the value read by an earlier populate.
   */
  protected boolean isBoundAttribute(String strName) {
    return false;
  }

  private static ComplexExtendedProperties createChildTag(String strLocalName, List<String> packages) {
    // Only the first character is capitalised: a local name of timeAxis looks for a class named
    // TimeAxis in each package in turn.
    String strClassName =
      Character.toUpperCase(strLocalName.charAt(0)) + strLocalName.substring(1);
    for (String _package: packages) {
      try {
        Class<?> tagClass = Class.forName(_package + "." + strClassName);
        // A class that exists but is not a bean of this type is passed over, and the next package
        // is tried.
        if (ComplexExtendedProperties.class.isAssignableFrom(tagClass))
          return (ComplexExtendedProperties)tagClass.getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
        // not in this package, try the next one
      } catch (ReflectiveOperationException e) {
        // A bean class that is found but cannot be built through its no-argument constructor stops
        // the populate with an unchecked exception instead of being skipped.
        throw new IllegalStateException(e);
      }
    }
    return null;
  }
}
