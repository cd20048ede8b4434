/*
 * Writes a chart's data binding from a CommonChartOptions object into the chart's XML and its
 * page-definition control binding, and reads that binding back into options. On the write path,
 * bind settles the id and var, applies option changes, replaces listener and popup children, and
 * clears old facets. It then gets the control binding from handleControlBinding, registers the
 * needed attribute names on the first node definition with gatherAllAttributes, and emits one data
 * item element per wrapper through bindChartDataItem, followed by series style elements.
 * populateOptions runs the reverse path over existing markup, and both paths share the chart
 * element names and namespaces used throughout.
 */
package oracle.adfdt.view.dvt.binding.pattern.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroups;
import oracle.adfdt.view.dvt.binding.pattern.options.BindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartDataItemWrapper;
import oracle.adfdt.view.dvt.binding.pattern.options.DataItemWrapper;
import oracle.adfdt.view.dvt.binding.pattern.options.PieDataItemWrapper;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtCoreProvider;
import oracle.adfdtinternal.model.dvt.ADFmUtilsCore;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A Helper class for binding charts
 */
public class CommonChartHelper {
  public CommonChartHelper() {
    super();
  }

  /**
   * Binds the chart element to its control binding and writes the data items
   * and series styles of the options into the chart xml.
   * @param params
   * @return
   */
  public static BinderResult bind(BinderParams<? extends CommonChartOptions> params){
    // options is the same object as params.getOptions(), so the values set on it here are seen
    // later by bindChartDataItem and handleControlBinding, which read params.getOptions().
    CommonChartOptions options = params.getOptions();
    Document document = params.getOwnerDocument();
    Element chart = DvtPatternOptionsUtils.getRootElement(params);

    // Generate a unique id for the chart if none is set
    if (options.getId() == null){

      // The id is written to both the XML and the options, so a later bind of the same options
      // sees a non-null id and does not generate another one.
      String chartId = params.getDtContext().generateUniqueIdForView(chart.getLocalName());
      DvtPatternOptionsUtils.setAttribute(chart, "id", chartId);
      options.setId(chartId);
    }

    String var = options.getVar();
    // The default is stored back on the options because bindChartDataItem builds every value,
    // group, series, x, y and z EL expression from params.getOptions().getVar().
    if (var == null){
      var = "row";
      options.setVar(var);
    }

    // Runs only after id and var are settled, so both are already on the options when it is
    // applied.
    options.applyChanges(params);

    // Only a non-empty action or method triggers this block; when both are empty, any existing
    // listener elements are left as they are.
    if (hasClientListenerOptions(options)) {
      Element clientListener = null;
      NodeList childNodes =
          chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "clientListener");
      // Walking from the last index to the first keeps the remaining indices valid while the live
      // list shrinks; afterwards exactly one fresh listener is appended, carrying the current
      // action and method.
      if (childNodes != null) {
        // Remove all the old clientListener
        for (int i = childNodes.getLength() - 1; i >= 0; i--) {
          chart.removeChild(childNodes.item(i));
        }

        clientListener =
            document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", "clientListener");
        clientListener.setPrefix("af");
        DvtPatternOptionsUtils.setAttribute(clientListener, "action", options.getClientListenerAction());
        DvtPatternOptionsUtils.setAttribute(clientListener, "method", options.getClientListenerMethod());
        chart.appendChild(clientListener);
      }
    }

    // Triggered by a non-none align, or by a non-empty alignId, popupId or triggerType; the
    // disabled flag alone does not trigger it.
    if (hasShowPopupBehaviorOptions(options)) {
      Element showPopupBehavior = null;
      NodeList childNodes =
          chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "showPopupBehavior");
      if (childNodes != null) {
        // Remove all the old showPopupBehavior
        for (int i = childNodes.getLength() - 1; i >= 0; i--) {
          chart.removeChild(childNodes.item(i));
        }

        showPopupBehavior =
            document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", "showPopupBehavior");
        showPopupBehavior.setPrefix("af");
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "triggerType", options.getPopupBehaviorTriggerType());
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "popupId", options.getPopupBehaviorId());
        // The align is written by its enum constant name, which is the same text populateOptions
        // later matches with name().equals.
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "align", options.getPopupBehaviorAlign().name());
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "alignId", options.getPopupBehaviorAlignId());
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "disabled",
                     String.valueOf(options.isPopupBehaviorDisabled()));
        chart.appendChild(showPopupBehavior);
      }
    }

    Element facet = null;
    // Remove all the old facet and any children that already exists
    NodeList childNodes = chart.getElementsByTagNameNS("http://java.sun.com/jsf/core", "facet");
    if (childNodes != null && childNodes.getLength() > 0) {
      // the node list is live, so always remove its first entry
      while (childNodes.getLength() > 0) {
        facet = (Element) childNodes.item(0);
        chart.removeChild(facet);  // remove facet and its subelement
      }
    }
    // Add the required facet
    if (!chart.getLocalName().equals("pieChart")) {
      facet = createFacet(document, "dataStamp");
      chart.appendChild(facet);
    } else {
      // for pie chart remove all the pie data items
      childNodes = chart.getElementsByTagNameNS("http://xmlns.oracle.com/dss/adf/faces", "pieDataItem");
      if (childNodes != null && childNodes.getLength() > 0) {
        // the node list is live, so always remove its first entry
        while (childNodes.getLength() > 0) {
          chart.removeChild(childNodes.item(0));
        }
      }
    }

    // Must run before the data items are bound, because it sets the chart value and supplies the
    // binding whose iterator definition and node definition the next steps use.
    CtrlHier controlBinding = handleControlBinding(chart, params);

    // Add the dataitems to the dataStamp facet of the chart
    ChartBindingOptions chartBindingOptions = (ChartBindingOptions)options.getBindingOptions();
    // The cast requires the options' binding options to be a ChartBindingOptions; with no data
    // items nothing is added to the facet, which stays empty.
    if (chartBindingOptions != null && chartBindingOptions.getDataItems().size() > 0) {
      Element dataItemRoot = chart;
      if (!chart.getLocalName().equals("pieChart"))
        {
          dataItemRoot = facet;
          // Example: one data item gives facet > chartDataItem, while two give facet > af:group >
          // two chartDataItem elements.
          if (chartBindingOptions.getDataItems().size() > 1) {
            // Have to add the "af:group" as the facet takes only one element as child
            dataItemRoot = createAddGroup(facet);
          }
        }

      // Make sure the attribute list is the one expected by the nodedefinition

      // ajust the attribute list
      Set<AttributeDefinition> allAttributes = new LinkedHashSet<AttributeDefinition>();
      //complex attr is split out so can have its own nd attr list elements
      Set<AttributeDefinition> complexAttributes = new LinkedHashSet<AttributeDefinition>();
      // Both sets are LinkedHashSets, so each attribute that is equal by equals is kept once and
      // in the order the data items reference it.
      gatherAllAttributes(controlBinding, chartBindingOptions, allAttributes, complexAttributes);
      // Requires at least one type binding, which handleControlBinding creates when the binding id
      // is unused and the iterator has a definition.
      CtrlHierTypeBinding nodeDefinition =
        controlBinding.getTypeBindings().get(0);
      // add the attributes missing from the node definition,
      // the complex attrs are handled separately.
      String[] usedAttributeNames = nodeDefinition.getAttrNames();
      // Matching is by name; for example, a node definition holding [Sales] with gathered {Sales,
      // Region} gains only Region, and existing names are never removed.
      List<String> usedAttrsList = Arrays.asList(usedAttributeNames);
      for (AttributeDefinition _attr: allAttributes) {
       if (!usedAttrsList.contains(_attr.getName())) {
          nodeDefinition.addAttrName(_attr.getName());
       }
      }
      // Complex attributes go through their own update call rather than the plain name list above.
      ADFmUtilsCore.updateComplexAttributes(controlBinding,
                                            new ArrayList<AttributeDefinition>(complexAttributes),
                                            nodeDefinition);

      // ajust the chartDataItem
      for (DataItemWrapper _commChartDataItem: chartBindingOptions.getDataItems()) {
        // Data items are emitted in the order of the wrapper list, and each appends its own
        // element to dataItemRoot.
        bindChartDataItem(chart, dataItemRoot, controlBinding, params, _commChartDataItem);
      }
    }

    // Series styles live in their own seriesStamp facet, wrapped in an af:group when there is more
    // than one, matching the data item layout.
    if (options.getChartSeriesStyleItems() != null && options.getChartSeriesStyleItems().size() > 0) {
      Element seriesFacet = createFacet(document, "seriesStamp");
      chart.appendChild(seriesFacet);

      Element elementChartSeriesStyle = null;

      Element seriesItemRoot = seriesFacet;
      if (options.getChartSeriesStyleItems().size() > 1) {
        // Have to add the "af:group" as the facet takes only one element as child
        seriesItemRoot = createAddGroup(seriesFacet);
      }

      // One seed id is generated per bind; generateUniqueId then derives a per-item id against the
      // chart, and only styles without an id receive one, so ids persist across rebinds.
      String id = params.getDtContext().generateUniqueIdForView("ss");
      for (ChartSeriesStyle seriesStyleItem: options.getChartSeriesStyleItems()) {
        elementChartSeriesStyle =
            document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "chartSeriesStyle");
        elementChartSeriesStyle.setPrefix("dvt");
        
        // Generate a unique id for this series style if it has none
        if (seriesStyleItem.getId() == null) {
          id = DvtPatternOptionsUtils.generateUniqueId("ss", id, chart);
          seriesStyleItem.setId(id);
        }

        // The style fills its element before the element is attached under seriesItemRoot.
        seriesStyleItem.applyChanges(params, elementChartSeriesStyle);
        seriesItemRoot.appendChild(elementChartSeriesStyle);
      }
    }
    // Always returns OK; a failure in any step surfaces only as an exception.
    return BinderResult.OK;
  }

  /**
   * Create a facet with the name.
   * @param document
   * @param name
   * @return
   */
  static Element createFacet(Document document, String name) {
    // The name attribute is set with a null namespace, making it a plain unqualified attribute;
    // the facet is returned unattached, so the caller must append it.
    Element facet =
      document.createElementNS("http://java.sun.com/jsf/core", "facet");
    facet.setAttributeNS(null, "name", name);
    facet.setPrefix("f");

    return facet;
  }

  /**
   * Creates and adds an af:group to the facet.
   * @param facet
   * @return
   */
  static Element createAddGroup(Element facet) {
    // The group is created in the facet's own owner document and appended at once; callers add
    // their children to the returned group rather than to the facet.
    Element group =
      facet.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adf/faces/rich",
                                               "group");
    group.setPrefix("af");
    facet.appendChild(group);

    return group;
  }

  /**
   * Gather all the attributes (required by value, y, x, z, group, series,
   * attribute groups and pie labels) in the chart, so that they can be added
   * to the attrName list of the "nodeDefinition" of the control binding.
   * Complex attributes are collected separately.
   * @param ctrlHier
   * @param chartBindingOptions
   * @param allAttributes
   * @param allComplexAttrs
   */
  static void gatherAllAttributes(CtrlHier ctrlHier,
      ChartBindingOptions chartBindingOptions,
      Set<AttributeDefinition> allAttributes,
      Set<AttributeDefinition> allComplexAttrs) {
    // Every attribute found is classified by isComplexAttribute against this iterator definition
    // and goes into exactly one of the two sets.
    StructureDefinition sd =
      ctrlHier.getIteratorBinding().getDefinition();

    for (DataItemWrapper dataItemWrapper: chartBindingOptions.getDataItems()) {
      if (dataItemWrapper.getValue() != null) {
        if (!ADFmUtilsCore.isComplexAttribute(sd,dataItemWrapper.getValue().getName())) {
          allAttributes.add(dataItemWrapper.getValue()); 
        } else {
          //add it to the "attr" in a separate node definition attr complex 
          allComplexAttrs.add(dataItemWrapper.getValue());
        }
      }
      // Chart wrappers contribute value, x, y, z, groups, series and attribute-group EL
      // references; pie wrappers contribute value, labels and the labels' series_label attributes.
      if (dataItemWrapper instanceof ChartDataItemWrapper) {
        ChartDataItemWrapper cdiw = (ChartDataItemWrapper)dataItemWrapper;
        if (cdiw.getX() != null) {
          if (!ADFmUtilsCore.isComplexAttribute(sd,cdiw.getX().getName())) {
            allAttributes.add(cdiw.getX()); 
          }else {
            //add it to the "attr" in a separate node definition attr complex 
            allComplexAttrs.add(cdiw.getX());
          }
        }
        if (cdiw.getY() != null) {
          if (!ADFmUtilsCore.isComplexAttribute(sd,cdiw.getY().getName())) {
            allAttributes.add(cdiw.getY());
          } else {
           allComplexAttrs.add(cdiw.getY());
          }
        }
        if (cdiw.getZ() != null) {
          if (!ADFmUtilsCore.isComplexAttribute(sd,cdiw.getZ().getName())) {
            allAttributes.add(cdiw.getZ());
          } else {
            allComplexAttrs.add(cdiw.getZ());
          }
        }
        
        if (cdiw.getGroups() != null) {
          for (AttributeDefinition _attr: cdiw.getGroups()) {
            if (!ADFmUtilsCore.isComplexAttribute(sd,_attr.getName())) {
              allAttributes.add(_attr);
            } else {
              allComplexAttrs.add(_attr);
            }
          }
        }
        
        if (cdiw.getSeries() != null) {
          for (AttributeDefinition _attr: cdiw.getSeries()) {
            if (!ADFmUtilsCore.isComplexAttribute(sd,_attr.getName())) {
              allAttributes.add(_attr);
            } else {
              allComplexAttrs.add(_attr);
            }
          }
        }
        
        // Only values and labels that are EL expressions add attributes; literal text contributes
        // nothing. Names parsed from the EL are resolved against the iterator definition,
        // including all attribute kinds.
        List<AttributeGroups> attributeGroups = 
          cdiw.getChartDataItemOption().getAttributeGroups();
        if (attributeGroups != null && !attributeGroups.isEmpty()) {
          for (AttributeGroups _attrGroup: attributeGroups) {
            String valueEL = _attrGroup.getValue();
            String labelEL = _attrGroup.getLabel();
            
            if (valueEL != null && ADFmUtilsCore.isELExpression(valueEL)) {
              List<String> valueAttrs = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(valueEL);
              for (String _attr: valueAttrs) {
                AttributeDefinition def = ADFmUtilsCore.getAttributeDefinition(sd, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                if (!ADFmUtilsCore.isComplexAttribute(sd,def.getName())) {
                  allAttributes.add(def);
                } else {
                  allComplexAttrs.add(def);
                }
              }
            }
            if (labelEL != null && ADFmUtilsCore.isELExpression(labelEL)) {
              List<String> labelAttrs = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(labelEL);
              for (String _attr: labelAttrs) {
                AttributeDefinition def = ADFmUtilsCore.getAttributeDefinition(sd, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                if (!ADFmUtilsCore.isComplexAttribute(sd,def.getName())) {
                  allAttributes.add(def);
                } else {
                  allComplexAttrs.add(def);
                }
              }
            }
          }
        }
      } else if (dataItemWrapper instanceof PieDataItemWrapper) {
        PieDataItemWrapper pdiw = (PieDataItemWrapper)dataItemWrapper;
        if (pdiw.getLabel() != null) {
          for (AttributeDefinition _attr: pdiw.getLabel()) {
            if (!ADFmUtilsCore.isComplexAttribute(sd,_attr.getName())) {
              allAttributes.add(_attr);
            } else {
              allComplexAttrs.add(_attr);
            }
            // A label's series_label property counts only when it is itself an
            // AttributeDefinition, the same rule bindChartDataItem uses to build the sliceLabel
            // expression.
            Object seriesLabel = _attr.getProperties().get("series_label");
            if (seriesLabel != null && seriesLabel instanceof AttributeDefinition) {
              if (!ADFmUtilsCore.isComplexAttribute(sd,((AttributeDefinition)seriesLabel).getName())) {
                allAttributes.add(((AttributeDefinition)seriesLabel));
              } else {
                allComplexAttrs.add(((AttributeDefinition)seriesLabel));
              }
            }
          }
        }
        
      }
    }
  }


  /**
   * Emits one data item element under dataItemRoot, which must belong to the owner document of
   * params, and fills it from the wrapper and then its option.
   */
  static void bindChartDataItem(Element chart, Element dataItemRoot, CtrlHier ctrlHier,
                          BinderParams<? extends CommonChartOptions> params,
                          DataItemWrapper dataItemWrapper) {
    StructureDefinition sd =
      ctrlHier.getIteratorBinding().getDefinition();

    Document document = params.getOwnerDocument();

    // Create the “dvt:chartDataItem” inside the facet or the af:group
    String dataItemName = chart.getLocalName().equals("pieChart")?"pieDataItem":"chartDataItem";
    Element elementDataItem =
      document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", dataItemName);
    elementDataItem.setPrefix("dvt");
    // The element is attached before any attribute is set, so it is already in the tree when the
    // option's applyChanges runs.
    dataItemRoot.appendChild(elementDataItem);

    // Generate a unique id for this dataItem if it has none
    String id = dataItemWrapper.getId();
    // The id is resolved from the wrapper, then the wrapper's option, and otherwise generated; it
    // is stored back on the wrapper so a repeated bind keeps the same id.
    if (id == null) {
      // use the id of the data item option, if there is one
      if (dataItemWrapper instanceof ChartDataItemWrapper) {
          ChartDataItem _cdio = ((ChartDataItemWrapper)dataItemWrapper).getChartDataItemOption();
          id = _cdio.getId();
      } else if (dataItemWrapper instanceof PieDataItemWrapper) {
        PieDataItem _pdio = ((PieDataItemWrapper)dataItemWrapper).getPieDataItemOption();
        id = _pdio.getId();
      }
      if (id == null) {
        id = params.getDtContext().generateUniqueIdForView("di");
        id = DvtPatternOptionsUtils.generateUniqueId("di", id, chart);
      }
      dataItemWrapper.setId(id);
    }

    DvtPatternOptionsUtils.setAttribute(elementDataItem, "id", id);

    String var = params.getOptions().getVar();
    // Convert the value attribute to a ADF Faces EL expression and assign it to the dataItem "value" property
    if (dataItemWrapper.getValue() != null) {
      // The value attribute becomes an EL expression over var, for example a row reference when
      // var is the default "row".
      String valueEL = ADFmUtilsCore.makeELExpression(dataItemWrapper.getValue(), var);
      DvtPatternOptionsUtils.setAttribute(elementDataItem, "value", valueEL);
    }

    if (dataItemWrapper instanceof ChartDataItemWrapper) {
      ChartDataItemWrapper _cdiw = (ChartDataItemWrapper)dataItemWrapper;
      // Convert the (optional) Group attribute (if any) to a EL expression and assign it to the “group” property of the chartDataItem
      if (_cdiw.getGroups() != null) {
        String groupEL = ADFmUtilsCore.getELFromAttributeList(_cdiw.getGroups(), var, sd);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "group", groupEL);
      }

      // Convert the (optional) Series attribute (if any) to a EL expression and assign it to the “series” property of the chartDataItem
      if (_cdiw.getSeries() != null && _cdiw.getSeries().size() > 0) {
        String seriesEL = ADFmUtilsCore.getELFromAttributeList(_cdiw.getSeries(), var, sd);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "series", seriesEL);
      } else {
        // if no series property define, assign the series label of the value as the series value
        AttributeDefinition value = dataItemWrapper.getValue();
        if (value != null) {
          String valueLabel = (String)value.getProperty("series_label");
          if (valueLabel != null)
            DvtPatternOptionsUtils.setAttribute(elementDataItem, "series", valueLabel);
        }
      }

      // Convert the X attribute to a JSF EL expression
      // and assign it to the x property of the chartDataItem
      if (_cdiw.getX() != null) {
        String valueEL = ADFmUtilsCore.makeELExpression(_cdiw.getX(), var);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "x", valueEL);
      }

      // Convert the Y attribute to a ADF Faces EL expression and assign it to the chartDataItem "y" property
      if (_cdiw.getY() != null) {
        String valueEL = ADFmUtilsCore.makeELExpression(_cdiw.getY(), var);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "y", valueEL);
      }

      // Convert the Z attribute to a JSF EL expression
      // and assign it to the z property of the chartDataItem
      if (_cdiw.getZ() != null) {
        String valueEL = ADFmUtilsCore.makeELExpression(_cdiw.getZ(), var);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "z", valueEL);
      }
      // The option's own settings are applied last, after every attribute derived from the wrapper
      // has been set.
      _cdiw.getChartDataItemOption().applyChanges(params, elementDataItem);

    } else if (dataItemWrapper instanceof PieDataItemWrapper) {
      PieDataItemWrapper _pdiw = (PieDataItemWrapper)dataItemWrapper;

      // Convert the label attributes to a ADF Faces EL expression and assign it to the pieDataItem "label" property
      if (_pdiw.getLabel() != null) {
        // Slice labels are the series_label properties of the label attributes, kept only when
        // they are AttributeDefinitions; sliceLabel is written only if at least one is found.
        List<AttributeDefinition> sliceLabels = new ArrayList<AttributeDefinition>();
        for (AttributeDefinition _attr: _pdiw.getLabel()) {
          Object sliceLabel = _attr.getProperty("series_label");
          if (sliceLabel != null && sliceLabel instanceof AttributeDefinition) {
            sliceLabels.add((AttributeDefinition)sliceLabel);
          }
        }
        String valueEL = ADFmUtilsCore.getELFromAttributeList(_pdiw.getLabel(), var, sd);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "label", valueEL);
        if (!sliceLabels.isEmpty()) {
          String sliceLabelsEL = ADFmUtilsCore.getELFromAttributeList(sliceLabels, var, sd);
          DvtPatternOptionsUtils.setAttribute(elementDataItem, "sliceLabel", sliceLabelsEL);
        }
      }

      _pdiw.getPieDataItemOption().applyChanges(params, elementDataItem);
    }
  }

  /**
   * Returns true only for the exact local names scatterChart and bubbleChart, and false for null
   * or any other name.
   */
  static boolean isScatterBubble(String chartName){
    if( "scatterChart".equals(chartName) ||
    "bubbleChart".equals(chartName)) {
      return true;
    }
    return false;
  }

  /**
   * set the data control on the dvt control object and createCtrlHierBinding in
   * the pageDef
   * @param chart
   * @param params
   * @return
   */
  static CtrlHier handleControlBinding(Element chart,
      BinderParams<? extends CommonChartOptions> params) {
    CtrlHier ctrlHier = null;
    // The provider must be a DvtCoreProvider; its control object is the binding that the chart
    // ends up bound to.
    DvtCoreProvider provider = (DvtCoreProvider)params.getModelProvider();

    /*
     * Look up the binding the chart is currently bound to in the page definition
     * and delete it if it points to a different definition than the new binding
     */
    CtrlHier existingBinding = null;
    CtrlHier newBinding = (CtrlHier)provider.getCtrlObject();
    // A DOM getAttributeNS returns an empty string when the attribute is absent, which fails the
    // EL test, so an unbound chart has no existing binding to look up.
    String valueExpression = chart.getAttributeNS(null, "value");
    if (valueExpression != null && ADFmUtilsCore.isELExpression(valueExpression)) {
      // View is bound to an existing ctrlBinding, instead of an iterBinding
      String bindingId = JSFExpressionUtils.getBindingIdFromExpression(valueExpression);
      existingBinding =
          (CtrlHier)(params.getDtContext().findOrCreatePageDefinition().findControlBinding(bindingId));
    }

    // The old binding is deleted only when it differs in definition from the new one; if they
    // share a definition, the existing binding is left in place.
    if (existingBinding != null && !existingBinding.isSameDefinition(newBinding)) {
      DvtPatternOptionsUtils.safeDeleteBindingOnly(chart, params);
    }

    ctrlHier = newBinding;

    //Set the binding to be an expression
    ctrlHier.getBindingContainer();
    // The control binding id doubles as the type binding name of the node definition created
    // below.
    String nodeDefName = ctrlHier.getId();

    // The chart value is built from the binding id and collectionModel and mirrored onto the
    // options, which is the expression populateOptions later looks for.
    String value =
      JSFExpressionUtils.createBaseExpression(ctrlHier.getId(), "collectionModel");
    DvtPatternOptionsUtils.setAttribute(chart, "value", value);
    params.getOptions().setValue(value);

    // Only a binding id not used elsewhere has its node definitions cleared and rebuilt; a shared
    // binding keeps its existing children.
    if (!DvtPatternOptionsUtils.isBindingIdUsed(chart, params, ctrlHier.getId())) {
      // Removes all child nodes from a DCCtrlHier
      ctrlHier.removeChildNodes();

      // Add a new nodeDefinition to the control
      StructureDefinition sd =
        ctrlHier.getIteratorBinding().getDefinition();
      if (sd != null) {
        String viewDefName = sd.getFullName();
        
        CtrlHierTypeBinding newNodeDefinition =
          ctrlHier.createJUDTCtrlHierTypeBindingClass();
        // The new node definition is initialized from an empty element in the adfm uimodel
        // namespace, then given the iterator definition's full name as its view definition.
        Element element =
          ctrlHier.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/uimodel",
                                                      "nodeDefinition");
        newNodeDefinition.initializeFromElement(ctrlHier.getTransactionManager(),
                                                element);
        newNodeDefinition.setViewDefName(viewDefName);
        newNodeDefinition.setTypebindingName(nodeDefName);
        ctrlHier.appendChild(newNodeDefinition);
      }
    }

    //pass change event policy to binding object
    ctrlHier.setChangeEventPolicy(params.getOptions().getBindingOptions().getChangeEventPolicy().toString());
    // Returns the provider's control object, never the looked-up existing binding, with the change
    // event policy already copied from the options.
    return ctrlHier;
  }

  /**
   * populate the options by querying the chart xml and the control binding
   */
  public static CommonChartOptions populateOptions(
      BinderParams<? extends CommonChartOptions> params, CommonChartOptions options, Element chart) {

    // These packages are passed to every populateAttributesAndChildTags call in this method, for
    // the chart, its data items and its series styles.
    List<String> packages = new ArrayList<String>();
    packages.add("oracle.adfdt.view.dvt.binding.pattern.chart");
    packages.add("oracle.adfdt.view.dvt.binding.pattern.common");
    packages.add("oracle.adfdt.view.dvt.binding.pattern.common.shared");
    options.getExtendedProperties().populateAttributesAndChildTags(chart, packages);

    // get the old id
    String oldid = DvtPatternOptionsUtils.getAttribute(chart, "id");
    if (oldid != null)
      options.setId(oldid);
    
    // Add support for client listeners
    NodeList nodes =
      chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "clientListener");
    if (nodes != null && nodes.getLength() > 0) {
      // Only the first listener found is read, which matches bind writing at most one.
      Element _element = (Element)nodes.item(0);
      options.setClientListenerAction(DvtPatternOptionsUtils.getAttribute(_element, "action"));
      options.setClientListenerMethod(DvtPatternOptionsUtils.getAttribute(_element, "method"));
    }
    
    // Add support for showPopupBehavior
    nodes =
      chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "showPopupBehavior");
    if (nodes != null && nodes.getLength() > 0) {
      Element _element = (Element)nodes.item(0);
      String align = DvtPatternOptionsUtils.getAttribute(_element, "align");
      // Any align text that matches none of the listed constants, including a missing attribute,
      // maps to none.
      if (CommonChartOptions.PopupBehaviorAlignType.afterEnd.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.afterEnd);
      } else if (CommonChartOptions.PopupBehaviorAlignType.afterStart.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.afterStart);
      } else if (CommonChartOptions.PopupBehaviorAlignType.beforeEnd.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.beforeEnd);
      } else if (CommonChartOptions.PopupBehaviorAlignType.beforeStart.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.beforeStart);
      } else if (CommonChartOptions.PopupBehaviorAlignType.endAfter.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.endAfter);
      } else if (CommonChartOptions.PopupBehaviorAlignType.endBefore.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.endBefore);
      } else if (CommonChartOptions.PopupBehaviorAlignType.overlap.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.
          overlap);
      } else if (CommonChartOptions.PopupBehaviorAlignType.startAfter.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.startAfter);
      } else if (CommonChartOptions.PopupBehaviorAlignType.startBefore.name().equals(align)) {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.startBefore);
      } else {
        options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.
          none);
      }
      options.setPopupBehaviorAlignId(DvtPatternOptionsUtils.getAttribute(_element, "alignId"));
      options.setPopupBehaviorId(DvtPatternOptionsUtils.getAttribute(_element, "popupId"));
      options.setPopupBehaviorTriggerType(DvtPatternOptionsUtils.getAttribute(_element, "triggerType"));
      // Defaults to false, and Boolean.valueOf yields true only for the text "true", ignoring
      // case, so any other value reads as not disabled.
      boolean disabled = false;
      if (DvtPatternOptionsUtils.getAttribute(_element, "disabled")!=null) {
        disabled =  Boolean.valueOf(DvtPatternOptionsUtils.getAttribute(_element, "disabled"));
      }
      options.setPopupBehaviorDisabled(disabled);
    }

    
    String value = chart.getAttributeNS(null, "value");
    // A chart without a value is treated as unbound, so only the id, listener and popup settings
    // read above are returned.
    if (value == null || value.isEmpty()) {
      return options;
    }

    CtrlHier ctrlHier = (CtrlHier)DvtPatternOptionsUtils.getControlObject(chart,
                                                                          params,
                                                                          true);
    ctrlHier.getBindingContainer();

    // With no iterator definition, the data items, series styles and change event policy are all
    // left as they were in the options.
    StructureDefinition rootSD = ctrlHier.getIteratorBinding().getDefinition();
    if (rootSD != null) {
      String modelFullName = rootSD.getFullName();

      Element nodeDef =
        DvtPatternOptionsUtils.findNodeDefinition(ctrlHier, modelFullName);

      CtrlHierTypeBinding newNodeDefinition = ctrlHier.createJUDTCtrlHierTypeBindingClass();
      newNodeDefinition.initializeFromElement(ctrlHier.getTransactionManager(), nodeDef);
      // A null policy leaves the options untouched, while an unrecognized policy text falls back
      // to ppr.
      String policy = ctrlHier.getChangeEventPolicy();
      if (policy != null) {
       if (policy.equals(BindingOptions.ChangeEventPolicy.ppr.toString())) {
         options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.ppr);
       } else if (policy.equals(BindingOptions.ChangeEventPolicy.none.toString())) {
         options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.none);
       } else if (policy.equals(BindingOptions.ChangeEventPolicy.push.toString())) {
         options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.push);
       } else {
         options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.ppr);
       }
      }
      
      newNodeDefinition.getAttributeDefinitions();

      List<Element> dataItems = new ArrayList<Element>();
      boolean _isPieChart = false;
      // The element name read depends on the chart type, mirroring the pieDataItem and
      // chartDataItem names bindChartDataItem writes.
      if (chart.getLocalName().equals("pieChart")) {
        dataItems =
            getChartChildElements(chart, "pieDataItem", "http://xmlns.oracle.com/dss/adf/faces");
        _isPieChart = true;
      } else {
        dataItems =
            getChartChildElements(chart, "chartDataItem", "http://xmlns.oracle.com/dss/adf/faces");
      }
      if (dataItems != null && dataItems.size() > 0) {
        String var = DvtPatternOptionsUtils.getAttribute(chart, "var");
        options.setVar(var);
        List<DataItemWrapper> allBindingOptions =
          new ArrayList<DataItemWrapper>();
        DataItemWrapper _diw = null;
        // Each element gets a new wrapper that is added to the list before it is filled, so the
        // list order follows the elements' document order.
        for (Element dataItem: dataItems) {

          if (!chart.getLocalName().equals("pieChart")) {
            _diw = ChartBindingOptions.createChartDataItem();
          } else {
            _diw = ChartBindingOptions.createPieDataItem();
          }
          allBindingOptions.add(_diw);

          if (_isPieChart) {
            ((PieDataItemWrapper)_diw).getPieDataItemOption().populateAttributesAndChildTags(dataItem,
                                                                                             packages);
          } else {
            ((ChartDataItemWrapper)_diw).getChartDataItemOption().populateAttributesAndChildTags(dataItem, packages);
          }
          
          AttributeDefinition def = null;

          //set attribute and expression expression
          String valueEL = dataItem.getAttributeNS(null, "value");
          if (valueEL != null && !valueEL.isEmpty()) {
            // Extract the attribute name
            String attrName = ADFmUtilsCore.getAttributeName(valueEL);
            if (attrName != null) {
              def = ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
              _diw.setValue(def);
            }
          }

          if (!_isPieChart) {
            // if group attribute present
            String groupEL = dataItem.getAttributeNS(null, "group");
            if (groupEL != null && !groupEL.isEmpty()) {
              // The group EL can name several attributes, and each is resolved to a definition in
              // the order it appears.
              List<String> groups = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(groupEL);
              List<AttributeDefinition> groupAttributes =
                new ArrayList<AttributeDefinition>();
              for (String _attr: groups) {
                def = ADFmUtilsCore.getAttributeDefinition(rootSD, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                groupAttributes.add(def);
              }
              // An empty result leaves the wrapper's groups unset rather than setting an empty
              // list.
              if (groupAttributes.size() > 0) {
                ((ChartDataItemWrapper)_diw).setGroups(groupAttributes);
              }
            }

            // if series attribute present
            String seriesEL = dataItem.getAttributeNS(null, "series");
            if (seriesEL != null && !seriesEL.isEmpty()) {
              List<String> series = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(seriesEL);
              List<AttributeDefinition> seriesAttributes =
                new ArrayList<AttributeDefinition>();
              for (String _attr: series) {
                def = ADFmUtilsCore.getAttributeDefinition(rootSD, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                seriesAttributes.add(def);
              }
              if (seriesAttributes.size() > 0) {
                ((ChartDataItemWrapper)_diw).setSeries(seriesAttributes);
              }
            }
            
            //set attribute and expression expression
            String x = dataItem.getAttributeNS(null, "x");
            if (x != null && !x.isEmpty()) {
              // Extract the attribute name
              String attrName = ADFmUtilsCore.getAttributeName(x);
              if (attrName != null) {
                def = ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                ((ChartDataItemWrapper)_diw).setX(def);
              }
            }
            
            //set attribute and expression expression
            String y = dataItem.getAttributeNS(null, "y");
            if (y != null && !y.isEmpty()) {
              // Extract the attribute name
              String attrName = ADFmUtilsCore.getAttributeName(y);
              if (attrName != null) {
                def = ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                ((ChartDataItemWrapper)_diw).setY(def);
              }
            }
            
            //set attribute and expression expression
            String z = dataItem.getAttributeNS(null, "z");
            if (z != null && !z.isEmpty()) {
              // Extract the attribute name
              String attrName = ADFmUtilsCore.getAttributeName(z);
              if (attrName != null) {
                def = ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                ((ChartDataItemWrapper)_diw).setZ(def);
              }
            }
          } else {
            // Extract the attribute name for label
            String labelEL = dataItem.getAttributeNS(null, "label");
            // Pie labels follow the same rule as groups and series: each named attribute is
            // resolved, and an empty result leaves the label unset.
            if (labelEL != null && !labelEL.isEmpty()) {
              List<String> labels = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(labelEL);
              List<AttributeDefinition> labelAttributes =
                new ArrayList<AttributeDefinition>();
              for (String _attr: labels) {
                def = ADFmUtilsCore.getAttributeDefinition(rootSD, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                labelAttributes.add(def);
              }
              if (labelAttributes.size() > 0) {
                ((PieDataItemWrapper)_diw).setLabel(labelAttributes);
              }
            }
          }
        }

        ChartBindingOptions chartBindingOptions = (ChartBindingOptions)options.getBindingOptions();
        // The parsed data items replace the binding options' list as a whole, but only when the
        // chart has at least one data item.
        chartBindingOptions.setDataItems(allBindingOptions);
      }

      // get the seriesStyleItems
      List<Element> seriesStyleItems =
          getChartChildElements(chart, "chartSeriesStyle", "http://xmlns.oracle.com/dss/adf/faces");
      if (seriesStyleItems != null && seriesStyleItems.size() > 0) {
        // The list is created on first use inside the loop, and options are updated only when at
        // least one style element exists.
        List<ChartSeriesStyle> listOfSeriesStyleOptions = null;
        for (Element chartSeriesStyleItem: seriesStyleItems) {

          ChartSeriesStyle seriesStyleOption = new ChartSeriesStyle();

          seriesStyleOption.populateAttributesAndChildTags(chartSeriesStyleItem, packages);
          if (listOfSeriesStyleOptions == null) {
            listOfSeriesStyleOptions = new ArrayList<ChartSeriesStyle>();
          }
          listOfSeriesStyleOptions.add(seriesStyleOption);
        }
        options.setChartSeriesStyleItems(listOfSeriesStyleOptions);
      }
    } // end of rootsd != null

    return options;
  }


  /**
   * Copies the live list into an ArrayList, so later DOM removals do not change the result; it
   * holds every matching descendant in document order, and is empty rather than null when none
   * match.
   */
  static List<Element> getChartChildElements(Element chart, String elementName, String NS){
    List<Element> dataItems = new ArrayList<Element>();
    NodeList list =
      chart.getElementsByTagNameNS(NS, elementName);
    if (list != null && list.getLength() > 0) {
      for (int i = 0; i < list.getLength(); i++) {
        dataItems.add((Element)list.item(i));
      }
    }
    return dataItems;
  }
  
  /**
   * Returns true when options are non-null and either the action or the method is a non-empty
   * string.
   */
  private static boolean hasClientListenerOptions(CommonChartOptions options) {
    if (options != null && 
        (
        (options.getClientListenerAction() != null && !options.getClientListenerAction().isEmpty()) ||
        (options.getClientListenerMethod() != null && !options.getClientListenerMethod().isEmpty())
        )
      ) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns true when the align is set to anything other than none, or when any of alignId,
   * popupId or triggerType is a non-empty string.
   */
  private static boolean hasShowPopupBehaviorOptions(CommonChartOptions options) {
    if (options != null && 
        (
        (options.getPopupBehaviorAlign() != null && !options.getPopupBehaviorAlign().equals(CommonChartOptions.PopupBehaviorAlignType.none)) ||
        (options.getPopupBehaviorAlignId() != null && !options.getPopupBehaviorAlignId().isEmpty()) ||
        (options.getPopupBehaviorId() != null && !options.getPopupBehaviorId().isEmpty()) ||
        (options.getPopupBehaviorTriggerType() != null && !options.getPopupBehaviorTriggerType().isEmpty())
        )
      ) {
      return true;
    }
    return false;
  }
}
