/*
 * Holds the state a chart dialog edits. A helper fills it, through populateOptions on the shown
 * example, and writes it back. applyChanges writes only the root chart element's attributes: the
 * extended properties first, then id and var over them. Series styles, binding options and popup
 * fields are stored here for the helper that writes the child elements.
 */
package oracle.adfdt.view.dvt.binding.pattern.chart;

import java.util.List;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.options.BindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Element;

/**
 * The options of a chart as a dialog edits them: id, var, value, client listener, popup behavior,
 * series styles, binding options and the chart's other attributes.
 */
public class CommonChartOptions {
  /**
   * The names are the align values of af:showPopupBehavior; none writes no alignment.
   */
  public enum PopupBehaviorAlignType {
    afterEnd,
    afterStart,
    beforeEnd,
    beforeStart,
    endAfter,
    endBefore,
    overlap,
    startAfter,
    startBefore,
    none
  }

  private String _id;
  private String _var;
  private String _value;
  private String _clientListenerAction;
  private String _clientListenerMethod;
  private String _popupBehaviorTriggerType;
  private String _popupBehaviorId;
  private String _popupBehaviorAlignId;
  /**
   * Starts as none, so a new options object writes no alignment until one is chosen.
   */
  private PopupBehaviorAlignType _popupBehaviorAlign = PopupBehaviorAlignType.none;
  private boolean _popupBehaviorDisabled;
  /**
   * null until setChartSeriesStyleItems is called; the setter stores the caller's list reference.
   */
  private List<ChartSeriesStyle> _chartSeriesStyleItems;
  /**
   * Always a ChartBindingOptions, so callers may cast getBindingOptions to that type.
   */
  private final BindingOptions _bindingOptions = new ChartBindingOptions();
  /**
   * Holds the chart's other attributes, which applyChanges writes before id and var.
   */
  private final ComplexExtendedProperties _extendedProperties = new ComplexExtendedProperties();

  public String getId() {
    return _id;
  }

  public void setId(String strId) {
    _id = strId;
  }

  public String getVar() {
    return _var;
  }

  public void setVar(String strVar) {
    _var = strVar;
  }

  public String getValue() {
    return _value;
  }

  public void setValue(String strValue) {
    _value = strValue;
  }

  public String getClientListenerAction() {
    return _clientListenerAction;
  }

  public void setClientListenerAction(String strAction) {
    _clientListenerAction = strAction;
  }

  public String getClientListenerMethod() {
    return _clientListenerMethod;
  }

  public void setClientListenerMethod(String strMethod) {
    _clientListenerMethod = strMethod;
  }

  public String getPopupBehaviorTriggerType() {
    return _popupBehaviorTriggerType;
  }

  public void setPopupBehaviorTriggerType(String strTriggerType) {
    _popupBehaviorTriggerType = strTriggerType;
  }

  public String getPopupBehaviorId() {
    return _popupBehaviorId;
  }

  public void setPopupBehaviorId(String strPopupId) {
    _popupBehaviorId = strPopupId;
  }

  public String getPopupBehaviorAlignId() {
    return _popupBehaviorAlignId;
  }

  public void setPopupBehaviorAlignId(String strAlignId) {
    _popupBehaviorAlignId = strAlignId;
  }

  public PopupBehaviorAlignType getPopupBehaviorAlign() {
    return _popupBehaviorAlign;
  }

  public void setPopupBehaviorAlign(PopupBehaviorAlignType align) {
    _popupBehaviorAlign = align;
  }

  public boolean isPopupBehaviorDisabled() {
    return _popupBehaviorDisabled;
  }

  public void setPopupBehaviorDisabled(boolean bDisabled) {
    _popupBehaviorDisabled = bDisabled;
  }

  public List<ChartSeriesStyle> getChartSeriesStyleItems() {
    return _chartSeriesStyleItems;
  }

  public void setChartSeriesStyleItems(List<ChartSeriesStyle> chartSeriesStyleItems) {
    _chartSeriesStyleItems = chartSeriesStyleItems;
  }

  public BindingOptions getBindingOptions() {
    return _bindingOptions;
  }

  public ComplexExtendedProperties getExtendedProperties() {
    return _extendedProperties;
  }

  /**
   * Writes the chart's extended properties, then its id and var, onto the chart element. Child
   * elements are left to the helper.
   */
  public void applyChanges(BinderParams<?> params) {
    Element chart = DvtPatternOptionsUtils.getRootElement(params);
    // Extended properties go first, so the id and var written next replace any same-named
    // attribute they set.
    _extendedProperties.applyChanges(params, chart);
    // A null id skips the write and leaves whatever id the element already carries; var is passed
    // even when null.
    if (_id != null)
      DvtPatternOptionsUtils.setAttribute(chart, "id", _id);
    DvtPatternOptionsUtils.setAttribute(chart, "var", _var);
  }
}
