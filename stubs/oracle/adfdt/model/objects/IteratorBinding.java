// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.model.objects;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;

/** An iterator binding over the rows of a definition of a data control. */
public class IteratorBinding extends Executable {
  private final DataControl _dataControl;
  private final NamedDefinition _definition;

  IteratorBinding(Element element, DataControl dataControl, NamedDefinition definition) {
    super(element);
    _dataControl = dataControl;
    _definition = definition;
  }

  DataControl getDataControl() {
    return _dataControl;
  }

  public NamedDefinition getNamedDefinition() {
    return _definition;
  }

  /** The structure of the rows: the accessor's structure, or the definition if it is one. */
  public StructureDefinition getDefinition() {
    if (_definition instanceof AccessorDefinition)
      return ((AccessorDefinition)_definition).getStructure();
    return _definition instanceof StructureDefinition ? (StructureDefinition)_definition : null;
  }

  public void removeFromParent() {
    if (_element.getParentNode() != null)
      _element.getParentNode().removeChild(_element);
  }
}
