/*
 * Supplies the model side of a drop: the definition dropped and the control binding that binds the
 * component. getCtrlObject creates the binding lazily in the page definition and caches it in
 * _ctrlObject, so one provider yields one tree binding however often it is asked.
 * getValueExpression turns a tree binding's id into the component's value EL. makeId and isUsed
 * pick binding and executable ids that the page definition does not hold yet.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.util.JSR227Util;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.NamedDefinition;

/**
 * The model side of a component dropped from a data control: the definition it was dropped from
 * and the tree binding that binds it.
 */
public class DvtCoreProvider extends ADFBaseProvider {
  private final ADFDesignTimeContext _dtContext;
  private final NamedDefinition _definition;
  /**
   * Null until getCtrlObject runs, unless the constructor was given an existing binding.
   */
  private CtrlValue _ctrlObject;

  /**
   * @param ctrlValue the control binding the component already has, or null to create one
   */
  public DvtCoreProvider(ADFDesignTimeContext dtContext, DataControl dataControl,
                         NamedDefinition definition, CtrlValue ctrlValue) {
    super(dataControl);
    _dtContext = dtContext;
    _definition = definition;
    _ctrlObject = ctrlValue;
  }

  public NamedDefinition getDefinition() {
    return _definition;
  }

  /**
   * The control binding. Without one, an iterator over the definition's accessor (reused if the
   * page definition has one) and a tree binding on it are created once.
   */
  public CtrlValue getCtrlObject() {
    if (_ctrlObject == null) {
      PageDefinition pageDefinition = _dtContext.findOrCreatePageDefinition();
      // Any definition that is not an accessor is cast to an attribute, and the iterator and tree
      // are then built on the accessor JSR227Util returns for it.
      AccessorDefinition accessor = (_definition instanceof AccessorDefinition) ?
        (AccessorDefinition)_definition : JSR227Util.getParentAccessor((AttributeDefinition)_definition);

      IteratorBinding iteratorBinding = null;
      // Iterators match by identity with the accessor object; there is no break, so when several
      // match the last one wins.
      for (Executable _executable: pageDefinition.getExecutables()) {
        if (_executable instanceof IteratorBinding &&
            ((IteratorBinding)_executable).getNamedDefinition() == accessor)
          iteratorBinding = (IteratorBinding)_executable;
      }
      if (iteratorBinding == null) {
        // Example: accessor EmpView gives the id EmpViewIterator, or EmpViewIterator1 if that id
        // is taken.
        iteratorBinding =
          pageDefinition.createIteratorBinding(makeId(pageDefinition, accessor.getName() + "Iterator"),
                                               getDataControl(), accessor);
      }
      // The tree id is chosen after the iterator exists, so it is checked against the iterator
      // too. For EmpView it is EmpView, which is the id #{bindings.EmpView.collectionModel} names.
      _ctrlObject = pageDefinition.createTreeBinding(makeId(pageDefinition, accessor.getName()),
                                                     iteratorBinding);
    }
    return _ctrlObject;
  }

  /**
   * #{bindings.<id>.collectionModel}
   */
  public String getValueExpression(CtrlHier ctrlHier) {
    return JSFExpressionUtils.createBaseExpression(ctrlHier.getId(), "collectionModel");
  }

  /**
   * The base, or base+N with the lowest N from 1, unused by the page definition's bindings and
   * executables.
   */
  private static String makeId(PageDefinition pageDefinition, String strBase) {
    String strId = strBase;
    // Tries strBase, then strBase1, strBase2 and so on until isUsed is false.
    for (int n = 1; isUsed(pageDefinition, strId); n++)
      strId = strBase + n;
    return strId;
  }

  private static boolean isUsed(PageDefinition pageDefinition, String strId) {
    // An id counts as used whether it belongs to an executable such as an iterator or to a control
    // binding.
    for (Executable _executable: pageDefinition.getExecutables()) {
      if (_executable.getId().equals(strId))
        return true;
    }
    return pageDefinition.findControlBinding(strId) != null;
  }
}
