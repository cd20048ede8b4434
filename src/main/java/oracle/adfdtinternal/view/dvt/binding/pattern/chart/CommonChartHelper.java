/*
 * Turns chart options into JSF page markup for a DVT chart and its ADF hierarchy control binding,
 * and reads that markup back into options. bind works in a fixed order. It assigns an id and a
 * var, applies the options, and rebuilds the af:clientListener, af:showPopupBehavior and f:facet
 * children. It then resolves the CtrlHier binding through handleControlBinding, merges the
 * gathered attribute names into the binding's first type binding, and emits one data item element
 * per wrapper and one chartSeriesStyle per style option. populateOptions reverses this: it parses
 * the chart element, its child behaviors, its data items and its series styles into a
 * CommonChartOptions object, resolving the names found in EL through the iterator's structure
 * definition. Pie charts take a separate path in both directions: there is no dataStamp facet,
 * pieDataItem elements sit directly under the chart, and pie items carry label and sliceLabel
 * instead of group, series, x, y and z.
 */
package oracle.adfdtinternal.view.dvt.binding.pattern.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.dvt.binding.pattern.chart.ChartDataItem;
import oracle.adfdt.view.dvt.binding.pattern.chart.ChartSeriesStyle;
import oracle.adfdt.view.dvt.binding.pattern.chart.CommonChartOptions;
import oracle.adfdt.view.dvt.binding.pattern.chart.PieDataItem;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroups;
import oracle.adfdt.view.dvt.binding.pattern.options.BindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartDataItemWrapper;
import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;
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
 * Holds no state of its own: every method reads or mutates only the chart Element, the owner
 * Document and the BinderParams or options passed in.
 */
public class CommonChartHelper {
  /* Common helper class to bind the chart and the various sub elements like dataitems
   * series style etc 
   */
  
  public static BinderResult bind(BinderParams<? extends CommonChartOptions> params) {
    // Each call rebuilds the generated children from the options. Old listeners, popup behaviors,
    // facets and pie data items are removed first, so calling bind repeatedly on the same chart
    // does not pile up duplicate markup.
    CommonChartOptions options = params.getOptions();
    Document document = params.getOwnerDocument();
    Element chart = DvtPatternOptionsUtils.getRootElement(params);
    
    //generate the ID only if none is currently available
    if (options.getId() == null) {
      // An existing id is kept, so references to the chart elsewhere in the page stay valid. A new
      // id comes from the design-time context, seeded with the element's local name, for example
      // pieChart.
      String chartId = params.getDtContext().generateUniqueIdForView(chart.getLocalName());
      DvtPatternOptionsUtils.setAttribute(chart, "id", chartId);
      options.setId(chartId);
    }
    
    //var is the iterator name, such as row
    String var = options.getVar();
    // The var must be set before any data item is bound, because bindChartDataItem reads getVar
    // and passes it to every EL expression it builds for value, group, series, x, y, z and label.
    if (var == null) {
      //set default to "row"
      var = "row";
      options.setVar(var);
    }
    
    //apply the various attributes on the chart
    options.applyChanges(params);
    
    
    //clientlistener
    if (hasClientListenerOptions(options)) {
      //Remove any clientListeners if present
      NodeList nodes = chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                    "clientListener");
      // This block runs only when hasClientListenerOptions finds a non-empty action or method.
      // Otherwise any existing clientListener children are left as they are.
      Element clientListener = null;
      if (nodes != null) {
        //iterate backwards, the node list is live
        for (int i = nodes.getLength() - 1; i >= 0; i--)
          chart.removeChild(nodes.item(i));
        //create the clientlistener again
        clientListener = document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", "clientListener");
        // The af prefix pairs with the rich faces namespace, so the serialized tag reads
        // af:clientListener. populateOptions later finds it by that same namespace and local name.
        clientListener.setPrefix("af");
        DvtPatternOptionsUtils.setAttribute(clientListener, "action", options.getClientListenerAction());
        DvtPatternOptionsUtils.setAttribute(clientListener, "method", options.getClientListenerMethod());
        chart.appendChild(clientListener);
      }
    }
    
    //show popup behavior
    if (hasShowPopupBehaviorOptions(options)) {
      //Remove any showPopupBehavior
      NodeList nodes = chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                    "showPopupBehavior");
      Element showPopupBehavior = null;
      if (nodes != null) {
        for (int i = nodes.getLength() - 1; i >= 0; i--)
          chart.removeChild(nodes.item(i));
          
          //create the showPopupBehavior again
        showPopupBehavior = document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                     "showPopupBehavior");
        showPopupBehavior.setPrefix("af");
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "triggerType", 
                                            options.getPopupBehaviorTriggerType());
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "popupId", options.getPopupBehaviorId());
        // align is written through the enum's name(), for example afterEnd. populateOptions
        // matches exactly these names to turn the attribute back into a PopupBehaviorAlignType.
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "align", 
                                            options.getPopupBehaviorAlign().name());
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "alignId", 
                                            options.getPopupBehaviorAlignId());
        // String.valueOf yields "true" or "false", which populateOptions parses back with
        // Boolean.valueOf.
        DvtPatternOptionsUtils.setAttribute(showPopupBehavior, "disabled", 
                                            String.valueOf(options.isPopupBehaviorDisabled()));
        chart.appendChild(showPopupBehavior);
      }
    }
    // facet first takes the last removed f:facet and is then replaced by the new dataStamp facet.
    // On the pie path it is never used as a parent, because dataItemRoot stays the chart.
    Element facet = null;
    //Cleanoff the previous facets
    NodeList childNodes =
      chart.getElementsByTagNameNS("http://java.sun.com/jsf/core", "facet");
    // Matching is by the JSF core namespace alone, so both dataStamp and seriesStamp facets are
    // removed here. Each stamp facet appended below is therefore the only one of its name.
    if (childNodes != null && childNodes.getLength() > 0) {
      for (int i = childNodes.getLength() - 1; i >= 0; i--) {
        facet = (Element) childNodes.item(i);
        chart.removeChild(facet);
      }
    }

    // Non-pie charts stamp their data items inside a dataStamp facet. Pie charts hold pieDataItem
    // elements directly, so those are cleared here instead, since no facet removal covers them.
    if (!chart.getLocalName().equals("pieChart")) {
      // add a new facet (this can be skipped for pie chart)
      facet = createFacet(document, "dataStamp");
      chart.appendChild(facet);
    } else {
      //clear the pie data items
      childNodes =
          chart.getElementsByTagNameNS("http://xmlns.oracle.com/dss/adf/faces",
                                       "pieDataItem");
      if (childNodes != null && childNodes.getLength() > 0)
        for (int i = childNodes.getLength() - 1; i >= 0; i--)
          chart.removeChild(childNodes.item(i));
    }

    //Handle Control Binding
    CtrlHier controlBinding =
      handleControlBinding(chart, params);
    
    //bind the data items
    ChartBindingOptions chartBindingOptions = (ChartBindingOptions) options.getBindingOptions();
    // Data items are bound only when the binding options list at least one. With none, a non-pie
    // chart keeps an empty dataStamp facet.
    if (chartBindingOptions != null && chartBindingOptions.getDataItems().size() > 0) {

      Element dataItemRoot = chart;
      //do not add a facet or group for pie chart
      if (!chart.getLocalName().equals("pieChart")) {
        //Add a group when there is more than one data item
        dataItemRoot = facet;
        // With two data items the tree becomes chart, f:facet, af:group, then two chartDataItem
        // elements. With a single item, the chartDataItem sits directly in the facet with no
        // group.
        if (chartBindingOptions.getDataItems().size() > 1) {
          //create the group
          dataItemRoot = createAddGroup(facet);
        }
      }

      //to retain the order and uniqueness gather all the attributes at one go
      Set<AttributeDefinition> allAttributes = new LinkedHashSet<AttributeDefinition>();
      //Complex Attributes
      Set<AttributeDefinition> allComplexAttributes =  new LinkedHashSet<AttributeDefinition>();
      // The gathered simple attributes are merged into the first type binding of the control
      // binding, skipping names it already lists, so binding the same attribute again does not add
      // it twice. Complex attributes are handed separately to
      // ADFmUtilsCore.updateComplexAttributes.
      gatherAllAttributes(controlBinding, chartBindingOptions, allAttributes, allComplexAttributes);

      //update the typebindings
      CtrlHierTypeBinding nodeDefinition =
        controlBinding.getTypeBindings().get(0);
      //Attributes already part of the type bindings
      String[] usedAttributeNames = nodeDefinition.getAttrNames();
      //List of available attributes
      List<String> usedAttrsList = Arrays.asList(usedAttributeNames);
      //Only add the attributes that aren't part of the type binding
      for (AttributeDefinition _attr : allAttributes) {
        //add the attribute definitions
        if (!usedAttrsList.contains(_attr.getName()))
          nodeDefinition.addAttrName(_attr.getName());       
      }
      //now handle the complex attributes
      ADFmUtilsCore.updateComplexAttributes(controlBinding,new ArrayList<AttributeDefinition>(allComplexAttributes), nodeDefinition);
       
      //bind the chart data items
      for (DataItemWrapper _commChartDataItem : chartBindingOptions.getDataItems()) {
        // Items are appended to dataItemRoot in the order of the wrapper list. Any id generated
        // for a wrapper is stored back on it, so a later bind reuses that id.
        bindChartDataItem(chart, dataItemRoot, controlBinding, params, 
                          _commChartDataItem);
      }
    }

    //add the series style items
    if (options.getChartSeriesStyleItems()!= null && 
        options.getChartSeriesStyleItems().size() > 0) {
      //add a new series facet
      Element seriesFacet = createFacet(document, "seriesStamp");
      // The seriesStamp facet is appended after the dataStamp facet. Both were removed earlier in
      // this call, so there is never a stale copy left beside it.
      chart.appendChild(seriesFacet);

      Element elementChartSeriesStyle = null;

      //Add a group when there is more than one series style item
      Element seriesItemRoot = seriesFacet;
      // Same grouping rule as for data items: an af:group is inserted only when there are two or
      // more style items.
      if (options.getChartSeriesStyleItems().size() > 1) {
        //create the group
        seriesItemRoot = createAddGroup(seriesFacet);
      }

      //add the series style items
      String id = params.getDtContext().generateUniqueIdForView("ss");
      // The seed id is generated once before the loop. Each style without an id then gets an id
      // from generateUniqueId, based on the previous one and checked against the chart. Styles
      // that already carry an id keep it and do not advance the seed.
      for (ChartSeriesStyle seriesStyleItem : options.getChartSeriesStyleItems()) {
        elementChartSeriesStyle = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces","chartSeriesStyle");
        elementChartSeriesStyle.setPrefix("dvt");
        //generate the id
        if (seriesStyleItem.getId() == null) {
          // The new id is stored on the option object before applyChanges, so it can be written to
          // the element along with the other settings.
          id = DvtPatternOptionsUtils.generateUniqueId("ss", id, chart);
          seriesStyleItem.setId(id);
        }
        //apply the changes
        seriesStyleItem.applyChanges(params, elementChartSeriesStyle);

        //append the series style items to the facet
        seriesItemRoot.appendChild(elementChartSeriesStyle);
      }
    }
    // The method has this single return. Problems reach the caller only as exceptions thrown along
    // the way, never as a different result.
    return BinderResult.OK;
  }
  
      
  /**
   * Builds a detached f:facet with the given name attribute. The caller decides where to append
   * it; bind attaches both stamp facets directly to the chart.
   */
  static Element createFacet(Document document, String name) {
    Element facet = document.createElementNS("http://java.sun.com/jsf/core", "facet");
    facet.setAttributeNS(null, "name", name);
    facet.setPrefix("f");
     return facet;
  }
  
  /**
   * Unlike createFacet, this attaches the new af:group to the given facet itself, then returns the
   * group so that items are appended under it instead.
   */
  static Element createAddGroup(Element facet) {
    Element group = facet.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                         "group");
    group.setPrefix("af");
    facet.appendChild(group);
    return group; 
  }
  
  
  /*
   * Gather all the attributes in singular list
   * This will be used to update the hierbinding for all the attributes on one go 
   * this method also loops thru the lables which are based on controlbindings and add the attributes
   * to the main list
   */
  static void gatherAllAttributes(CtrlHier ctrlHier, ChartBindingOptions chartBindingOptions, 
                                  Set<AttributeDefinition> allAttributes, Set<AttributeDefinition> allComplexAttrs) {
    // Each referenced attribute is sorted by ADFmUtilsCore.isComplexAttribute against the
    // iterator's structure definition. Simple ones go to allAttributes and complex ones to
    // allComplexAttrs, both sets owned by the caller and filled in the order the attributes are
    // met.
    StructureDefinition sd =  ctrlHier.getIteratorBinding().getDefinition();
    for (DataItemWrapper dataItemWrapper : chartBindingOptions.getDataItems()) {
      //value
      if (dataItemWrapper.getValue() != null) {
        //if its not a complex attribute then add it
        if (!ADFmUtilsCore.isComplexAttribute(sd, dataItemWrapper.getValue().getName()))
          allAttributes.add(dataItemWrapper.getValue());
        else
          allComplexAttrs.add(dataItemWrapper.getValue());
      }
      // A chart wrapper contributes value, x, y, z, groups, series and the attributes named in
      // attribute-group EL. A pie wrapper contributes only value, labels and each label's
      // series_label attribute.
      if ( dataItemWrapper instanceof ChartDataItemWrapper){
        ChartDataItemWrapper cdiw = (ChartDataItemWrapper) dataItemWrapper;
        //x
        if (cdiw.getX() != null) {
          if (!ADFmUtilsCore.isComplexAttribute(sd, cdiw.getX().getName()))
          allAttributes.add(cdiw.getX());
            else
            allComplexAttrs.add(cdiw.getX());
        }
        //y
        if (cdiw.getY() != null) {
          if (!ADFmUtilsCore.isComplexAttribute(sd, cdiw.getY().getName()))
          allAttributes.add(cdiw.getY());
          else
          allComplexAttrs.add(cdiw.getY());
        }
        //z
        if (cdiw.getZ() != null) {
          if (!ADFmUtilsCore.isComplexAttribute(sd, cdiw.getZ().getName()))
          allAttributes.add(cdiw.getZ());
          else
          allComplexAttrs.add(cdiw.getZ());
        }
        //groups
        if (cdiw.getGroups() != null) {
          for (AttributeDefinition _attr : cdiw.getGroups()) {
            if (!ADFmUtilsCore.isComplexAttribute(sd, _attr.getName()))
              allAttributes.add(_attr);
            else
              allComplexAttrs.add(_attr);
          }
        }
        //series
        if (cdiw.getSeries() != null) {
          for (AttributeDefinition _attr : cdiw.getSeries()) {
            if (!ADFmUtilsCore.isComplexAttribute(sd, _attr.getName()))
              allAttributes.add(_attr);
            else
              allComplexAttrs.add(_attr);
          }
        }
          
        // Attribute groups hold EL strings rather than definitions. The attribute names are parsed
        // out of the value and label EL, then looked up in the structure definition with
        // AttributeDefinitionTypes.ALL.
        List<AttributeGroups> attributeGroups = cdiw.getChartDataItemOption().getAttributeGroups();
        if (attributeGroups != null && !attributeGroups.isEmpty()) {
          // add the attribute groups
          for (AttributeGroups _attrGroup : attributeGroups) {
            String valueEL = _attrGroup.getValue();
            String labelEL = _attrGroup.getLabel();
            // Values that are not EL expressions, such as literal text, add no attributes to the
            // binding.
            if (valueEL != null && ADFmUtilsCore.isELExpression(valueEL)) {
              List<String> valueAttrs = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(valueEL);
              for (String _attr : valueAttrs) {
                AttributeDefinition def =
                  ADFmUtilsCore.getAttributeDefinition(sd, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                  if (!ADFmUtilsCore.isComplexAttribute(sd, def.getName()))
                  allAttributes.add(def);
                  else
                  allComplexAttrs.add(def);
              }
            }
            if (labelEL != null && ADFmUtilsCore.isELExpression(labelEL)) {
              List<String> labelAttrs = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(labelEL);
              for (String _attr : labelAttrs) {
                AttributeDefinition def =
                  ADFmUtilsCore.getAttributeDefinition(sd, _attr, ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                  if (!ADFmUtilsCore.isComplexAttribute(sd, def.getName()))
                  allAttributes.add(def);
                  else
                  allComplexAttrs.add(def);
              }
            }
          }
        }          
      } else if (dataItemWrapper instanceof PieDataItemWrapper) {
        PieDataItemWrapper pdiw = (PieDataItemWrapper) dataItemWrapper;
        if (pdiw.getLabel() != null) {
          for (AttributeDefinition _attr : pdiw.getLabel()){
            if (!ADFmUtilsCore.isComplexAttribute(sd, _attr.getName()))
              allAttributes.add(_attr);
            else
              allComplexAttrs.add(_attr);
            //Add the series label attribute too (if it is available)
            Object seriesLabel = _attr.getProperties().get("series_label");
            // A label attribute may carry a series_label property. When that property is an
            // AttributeDefinition it is gathered too, matching the sliceLabel EL that
            // bindChartDataItem later writes from the same property.
            if (seriesLabel != null && seriesLabel instanceof AttributeDefinition) {
              if (!ADFmUtilsCore.isComplexAttribute(sd, ((AttributeDefinition)seriesLabel).getName()))
                allAttributes.add((AttributeDefinition)seriesLabel);
              else
                allComplexAttrs.add((AttributeDefinition)seriesLabel);
            }
          }
        }
      }
    }
  }

  /**
   * The element name, chartDataItem or pieDataItem, follows the chart's local name. The attributes
   * written follow the wrapper's runtime type. After the EL-bound attributes are set, the
   * wrapper's option object applies the remaining settings to the same element.
   */
  static void bindChartDataItem(Element chart, Element dataItemRoot,CtrlHier ctrlHier,
                                BinderParams<? extends CommonChartOptions> params,
                                DataItemWrapper dataItemWrapper) {
    StructureDefinition sd = ctrlHier.getIteratorBinding().getDefinition();
    Document document = params.getOwnerDocument();
    
    //Create the chartDataItem element
    String dataItemName = !chart.getLocalName().equals("pieChart") ? "chartDataItem" : "pieDataItem";
    Element elementDataItem = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces",
                                                       dataItemName);
    elementDataItem.setPrefix("dvt");    
    
    //Add the group or dataItem root to chart/group
    dataItemRoot.appendChild(elementDataItem);

    // The id is taken from the first available source: the wrapper, then its chart or pie option
    // object, then a newly generated di id made unique against the chart. The result is stored on
    // the wrapper, so the next bind reuses it.
    String id = dataItemWrapper.getId();
    //Generate the ID
    if (id == null) {
      if (dataItemWrapper instanceof ChartDataItemWrapper) {
        //Generate the ID using the ChartDataItem instead of the the DataITem Wrapper
        ChartDataItem _cdio = ((ChartDataItemWrapper) dataItemWrapper).getChartDataItemOption(); 
        id = _cdio.getId();
      }else if (dataItemWrapper instanceof PieDataItemWrapper) {
        //Generate the ID using the PieDataItem instead of the the DataITem Wrapper
        PieDataItem _pdio = ((PieDataItemWrapper) dataItemWrapper).getPieDataItemOption();
        id = _pdio.getId();
      }
      //Generate the ID using the utils
      if (id == null) {
        id = params.getDtContext().generateUniqueIdForView("di");
        id = DvtPatternOptionsUtils.generateUniqueId("di", id, chart);
      }
      dataItemWrapper.setId(id);
    }
    //Set the id
    DvtPatternOptionsUtils.setAttribute(elementDataItem, "id", id);

    //get the var name
    String var =
      params.getOptions().getVar();

    //bind the value
    if (dataItemWrapper.getValue() != null) {
      // value is bound for both item kinds, using the var that bind set or defaulted earlier.
      String valueEL =
        ADFmUtilsCore.makeELExpression(dataItemWrapper.getValue(),
                                       var);
      DvtPatternOptionsUtils.setAttribute(elementDataItem, "value", valueEL);
    }
    
    //Was the dataitem a ChartDataItem or a PieDataItem?
    if (dataItemWrapper instanceof ChartDataItemWrapper) {
      ChartDataItemWrapper _cdiw = (ChartDataItemWrapper) dataItemWrapper;
      //Bind the groups (groups is of type list
      if (_cdiw.getGroups() != null) {
        // The group list is turned into a single EL expression by getELFromAttributeList, which
        // takes the var and the structure definition.
        String groupEL = ADFmUtilsCore.getELFromAttributeList(_cdiw.getGroups(), var, sd);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "group", groupEL);
      }
      
      //Bind the series (series is of type list)
      if (_cdiw.getSeries() != null && _cdiw.getSeries().size() > 0) {
        // Explicit series attributes take precedence. Only when there are none does the value
        // attribute's series_label property get used.
        String seriesEL =
          ADFmUtilsCore.getELFromAttributeList(_cdiw.getSeries(), var, sd);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "series", seriesEL);
      } else {
        //Set the series also based on value expression (if it was available)
        AttributeDefinition value = dataItemWrapper.getValue();
        if (value != null) {
           //set series to the series value if available
          String valueLabel = (String)value.getProperty("series_label");
          if (valueLabel != null) {
            DvtPatternOptionsUtils.setAttribute(elementDataItem, "series",
                                                valueLabel);
          }
        }
      }
      //Bind the x
      if (_cdiw.getX() != null) {
        // x, y and z each map one attribute to one EL expression. Each is written only when that
        // axis attribute is set on the wrapper.
        String valueEL = ADFmUtilsCore.makeELExpression(_cdiw.getX(), var);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "x", valueEL);
      }

      //Bind the y
      if (_cdiw.getY() != null) {
        String valueEL = ADFmUtilsCore.makeELExpression(_cdiw.getY(), var);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "y", valueEL);
      }
    
      //Bind the z
      if (_cdiw.getZ() != null) {
        String valueEL = ADFmUtilsCore.makeELExpression(_cdiw.getZ(), var);
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "z", valueEL);
      }
      //apply attributes
      _cdiw.getChartDataItemOption().applyChanges(params,elementDataItem);
    } else if (dataItemWrapper instanceof PieDataItemWrapper) {
      PieDataItemWrapper _pdiw = (PieDataItemWrapper) dataItemWrapper;
      if (_pdiw.getLabel() != null) {
        //Collects all the slice label attributes
        List<AttributeDefinition> sliceLabels = new ArrayList<AttributeDefinition>();
        // Only labels whose series_label property is an AttributeDefinition add to sliceLabels.
        // Labels without one still appear in the label EL below.
        for (AttributeDefinition _attr : _pdiw.getLabel()) {
          //Get the slice Label wherever available
          Object sliceLabel = _attr.getProperty("series_label");
          if (sliceLabel != null && sliceLabel instanceof AttributeDefinition) {
            sliceLabels.add((AttributeDefinition) sliceLabel);
          }
        }
        
        //bind the labels
        String valueEL = ADFmUtilsCore.getELFromAttributeList(_pdiw.getLabel(), var, sd);
        // All label attributes are combined into one label EL, in the order of the wrapper's label
        // list.
        DvtPatternOptionsUtils.setAttribute(elementDataItem, "label", valueEL);

        //bind the slice labels at one go
        if (!sliceLabels.isEmpty()) {
          // sliceLabel is written only if at least one label supplied a slice label attribute.
          // Otherwise the element has no sliceLabel attribute at all.
          String sliceLabelsEL = ADFmUtilsCore.getELFromAttributeList(sliceLabels, var, sd);
          DvtPatternOptionsUtils.setAttribute(elementDataItem, "sliceLabel", sliceLabelsEL);
        }
      }
      //apply attributes
      _pdiw.getPieDataItemOption().applyChanges(params,elementDataItem);
    }

  }

  /**
   * Compares the literals against the argument, so a null chartName simply yields false.
   */
  static boolean isScatterBubble(String chartName) {
    if ("scatterChart".equals(chartName) || "bubbleChart".equals(chartName))
      return true;
    return false;
  }
  /**
   * The model provider's control object always becomes the chart's binding. A binding already
   * named by the chart's current value EL is deleted only when its definition differs from the new
   * one.
   */
  static CtrlHier handleControlBinding(Element chart, BinderParams<? extends CommonChartOptions> params) {
    CtrlHier ctrlHier = null;
    DvtCoreProvider provider = (DvtCoreProvider)params.getModelProvider();
    CtrlHier existingBinding = null;    
    CtrlHier newBinding = (CtrlHier) provider.getCtrlObject();
    String valueExpression =chart.getAttributeNS(null, "value");
    // Only an EL value can name a binding. The binding id is extracted from it and looked up in
    // the page definition, which is found or created for this purpose.
    if (valueExpression!=null 
            && ADFmUtilsCore.isELExpression(valueExpression)) {                    
        String bindingId = JSFExpressionUtils.getBindingIdFromExpression(valueExpression); 
        existingBinding = (CtrlHier)params.getDtContext().findOrCreatePageDefinition().findControlBinding(bindingId);
    } 
    // When the definitions match, the old binding is not deleted, yet the provider's object is
    // still the one returned.
    if (existingBinding != null) {
        if (!existingBinding.isSameDefinition(newBinding)) {
                      //need to delete the binding
            DvtPatternOptionsUtils.safeDeleteBindingOnly(chart, params);
        }
    }    
    ctrlHier = newBinding;
    ctrlHier.getBindingContainer();
    //use the binding id as the type binding name
    String nodeDefName = ctrlHier.getId();
    // The chart's value is rewritten to a base expression on the binding id and collectionModel.
    // It is also stored in the options, so the options stay in step with the markup.
    String value = JSFExpressionUtils.createBaseExpression(ctrlHier.getId(), "collectionModel"); 
    DvtPatternOptionsUtils.setAttribute(chart, "value", value);
    params.getOptions().setValue(value);
    // Node definitions are reset only when no other component uses this binding id, so a shared
    // binding keeps its existing children. The new nodeDefinition takes the view definition's full
    // name and the binding id as its type binding name.
    if (!DvtPatternOptionsUtils.isBindingIdUsed(chart,params,ctrlHier.getId())) {
      //remove all the children, then add the nodedefinition to ctrlhierbinding
      ctrlHier.removeChildNodes();
      StructureDefinition sd =
        ctrlHier.getIteratorBinding().getDefinition();
      if (sd != null) {
        String viewDefName = sd.getFullName();
        CtrlHierTypeBinding newNodeDefinition =
          ctrlHier.createJUDTCtrlHierTypeBindingClass();            
        Element element =
          ctrlHier.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/uimodel", 
                                                      "nodeDefinition");
        // The type binding is initialized from a fresh, empty nodeDefinition element in the adfm
        // uimodel namespace, then named through the setters below.
        newNodeDefinition.initializeFromElement(ctrlHier.getTransactionManager(), 
                                                element);
        newNodeDefinition.setViewDefName(viewDefName);
        newNodeDefinition.setTypebindingName(nodeDefName);
        ctrlHier.appendChild(newNodeDefinition);
      }
    }
    //set the change event policy
    ctrlHier.setChangeEventPolicy(params.getOptions().getBindingOptions().getChangeEventPolicy().toString());
    return ctrlHier;
  }
  /**
   * Fills the given options in place from existing markup and returns the same object.
   * Binding-dependent parts are read only when the chart has a non-empty value and the iterator
   * has a structure definition.
   */
  public static CommonChartOptions populateOptions(BinderParams<? extends CommonChartOptions> params, CommonChartOptions options, Element chart) {
    // The same three package names are passed to every populateAttributesAndChildTags call in this
    // method: chart, data item and series style.
    List<String> packages = new ArrayList<String>();
    packages.add("oracle.adfdt.view.dvt.binding.pattern.chart");
    packages.add("oracle.adfdt.view.dvt.binding.pattern.common");
    packages.add("oracle.adfdt.view.dvt.binding.pattern.common.shared");
    options.getExtendedProperties().populateAttributesAndChildTags(chart, packages);
    // get the id
    String oldid = DvtPatternOptionsUtils.getAttribute(chart, "id");
    // The id is overwritten only when the chart has one, so an id already held by the options
    // survives a chart without it.
    if (oldid != null)
      options.setId(oldid);
    
    NodeList nodes = chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                  "clientListener");
    // Only the first matching clientListener is read. bind writes at most one.
    if (nodes != null && nodes.getLength() > 0) {
            
      Element _element = (Element)nodes.item(0);
      options.setClientListenerAction(DvtPatternOptionsUtils.getAttribute(_element,"action")); 
      options.setClientListenerMethod(DvtPatternOptionsUtils.getAttribute(_element,"method")); 
    }    
    
    nodes = chart.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                  "showPopupBehavior");
      if (nodes != null && nodes.getLength() > 0) {
            
      Element _element = (Element)nodes.item(0);
      String align = DvtPatternOptionsUtils.getAttribute(_element,"align");      
      // Any align value that matches none of the listed names, including an absent attribute,
      // becomes none, which hasShowPopupBehaviorOptions treats as not set. For example
      // "beforeStart" maps to beforeStart, while "left" maps to none.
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
           options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.overlap); 
      } else if (CommonChartOptions.PopupBehaviorAlignType.startAfter.name().equals(align)) {
           options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.startAfter); 
      } else if (CommonChartOptions.PopupBehaviorAlignType.startBefore.name().equals(align)) {
           options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.startBefore); 
      } else {
           options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.none); 
      }
      options.setPopupBehaviorAlignId(DvtPatternOptionsUtils.getAttribute(_element,"alignId")); 
      options.setPopupBehaviorId(DvtPatternOptionsUtils.getAttribute(_element,"popupId")); 
      options.setPopupBehaviorTriggerType(DvtPatternOptionsUtils.getAttribute(_element,"triggerType")); 
      // disabled defaults to false. Boolean.valueOf returns true only for "true", ignoring case,
      // so a value such as "yes" also gives false.
      boolean disabled = false;
      if (DvtPatternOptionsUtils.getAttribute(_element,"disabled") != null)
        disabled = Boolean.valueOf(DvtPatternOptionsUtils.getAttribute(_element,"disabled")); 
      options.setPopupBehaviorDisabled(disabled);      
    }    
    //bind the controlobject to the options
    String value =chart.getAttributeNS(null, "value");
    if (value != null && !value.isEmpty()) {
      CtrlHier ctrlHier = (CtrlHier)DvtPatternOptionsUtils.getControlObject(chart,params,true);
      
        ctrlHier.getBindingContainer();
        StructureDefinition rootSD =
          ctrlHier.getIteratorBinding().getDefinition();
        if (rootSD != null) {
          String modelFullName = rootSD.getFullName();
          // The node definition is located by the model's full name and loaded into a new type
          // binding object.
          Element nodeDef = DvtPatternOptionsUtils.findNodeDefinition(ctrlHier,modelFullName);
          
          CtrlHierTypeBinding newNodeDefinition = 
                    ctrlHier.createJUDTCtrlHierTypeBindingClass();

          newNodeDefinition.initializeFromElement(ctrlHier.getTransactionManager(), 
                                    nodeDef);
          // A known policy name maps to the matching enum. An unrecognized one falls back to ppr.
          // A null policy leaves the options' current setting unchanged.
          String policy = ctrlHier.getChangeEventPolicy();
          if (policy != null) {
            if (policy.equals(BindingOptions.ChangeEventPolicy.ppr.toString())) {
              options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.ppr);
            } else if (policy.equals(BindingOptions.ChangeEventPolicy.none.toString())) {
              options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.none);
            } else if (policy.equals(BindingOptions.ChangeEventPolicy.push.toString())) {
              options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.push);
            }else {
              //default to ppr
                options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.ppr);
            }
          }
            
          newNodeDefinition.getAttributeDefinitions();
          //populate the data items
          List<Element> dataItems = new ArrayList<Element>();
          // _isPieChart records the same local-name test used for the element search, and later
          // decides the cast of each wrapper.
          boolean _isPieChart = false;
          if (chart.getLocalName().equals("pieChart")) {
            dataItems = getChartChildElements(chart, "pieDataItem", "http://xmlns.oracle.com/dss/adf/faces");
            _isPieChart = true;
          }else {
            dataItems = getChartChildElements(chart, "chartDataItem", "http://xmlns.oracle.com/dss/adf/faces");
          }

          // var is read only when there are data items. With none, the options keep whatever var
          // they already had.
          if (dataItems != null && dataItems.size() > 0 ) {
                                  //get the var
              String var = DvtPatternOptionsUtils.getAttribute(chart, "var");
              options.setVar(var);
            List<DataItemWrapper> allBindingOptions = new ArrayList<DataItemWrapper>();
            DataItemWrapper _diw = null;
            // Each element gets a fresh wrapper, whose type follows the chart's local name. The
            // wrapper is collected before it is filled, so the list order matches the document
            // order.
            for (final Element dataItem : dataItems) {
                if (!chart.getLocalName().equals("pieChart")) {
                    //intantiate the CommonChartDataItemOption
                  _diw = ChartBindingOptions.createChartDataItem();
                }else {
                    _diw = ChartBindingOptions.createPieDataItem();
                }
                //collect the dataitemWrappers
                allBindingOptions.add(_diw);
                
                if (_isPieChart)
                  ((PieDataItemWrapper)_diw).getPieDataItemOption().populateAttributesAndChildTags(dataItem, packages);
                else
                  ((ChartDataItemWrapper)_diw).getChartDataItemOption().populateAttributesAndChildTags(dataItem,packages);

                AttributeDefinition def = null;
                //value
                String valueEL = dataItem.getAttributeNS(null, "value");
                if (valueEL != null && !valueEL.isEmpty()) {
                String attrName = ADFmUtilsCore.getAttributeName(valueEL);
                if (attrName != null) {
                  def =
                    ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, 
                                                         ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                  
                  _diw.setValue(def);
                }
                }
                if (!_isPieChart) { //applicable to chart
                //group
                String groupEL = dataItem.getAttributeNS(null, "group");
                if (groupEL != null && !groupEL.isEmpty()) {
                    // A group EL can name several attributes. Each name is resolved against the
                    // root structure definition, and the list is set only when at least one name
                    // was found.
                    List<String> groups = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(groupEL);
                    List<AttributeDefinition> groupAttributes = new ArrayList<AttributeDefinition>();
                  for (String _attr : groups) {
                          def =
                            ADFmUtilsCore.getAttributeDefinition(rootSD, _attr,
                            ADFmUtilsCore.AttributeDefinitionTypes.ALL);       
                          groupAttributes.add(def);
                      }
                      //add the attributes to the dataItem
                      if (groupAttributes.size() > 0)
                          ((ChartDataItemWrapper)_diw).setGroups(groupAttributes);
                  }
                  //series
                  String seriesEL = dataItem.getAttributeNS(null, "series");
                  if (seriesEL != null && !seriesEL.isEmpty()) {
                      // Series is parsed the same way as group: several names can come out of one
                      // EL expression.
                      List<String> series = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(seriesEL);
                      List<AttributeDefinition> seriesAttributes = new ArrayList<AttributeDefinition>();
                      for (String _attr : series) {
                          def =
                            ADFmUtilsCore.getAttributeDefinition(rootSD, _attr, 
                                                                 ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                          seriesAttributes.add(def);
                      }
                      //add the attributes to the dataItem
                      if (seriesAttributes.size() > 0)
                          ((ChartDataItemWrapper)_diw).setSeries(seriesAttributes);
                  }
                  //x
                  String x = dataItem.getAttributeNS(null, "x");
                  // x, y and z each take a single attribute name from their EL expression, and are
                  // skipped when the attribute is absent or empty.
                  if (x != null && !x.isEmpty()) {
                  String attrName = ADFmUtilsCore.getAttributeName(x);
                  if (attrName != null) {
                      def =
                        ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, 
                                                             ADFmUtilsCore.AttributeDefinitionTypes.ALL);    
                      ((ChartDataItemWrapper)_diw).setX(def);
                  }
                  }
                  //y
                  String y = dataItem.getAttributeNS(null, "y");
                  if (y != null && !y.isEmpty()) {
                  String attrName = ADFmUtilsCore.getAttributeName(y);
                  if (attrName != null) {
                      def =
                        ADFmUtilsCore.getAttributeDefinition(rootSD, attrName, 
                                                             ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                        ((ChartDataItemWrapper)_diw).setY(def);
                  }
                  }
                  //z
                  String z = dataItem.getAttributeNS(null, "z");
                  if (z != null && !z.isEmpty()) {
                  String attrName = ADFmUtilsCore.getAttributeName(z);
                      if (attrName != null) {
                          def =
                            ADFmUtilsCore.getAttributeDefinition(rootSD, 
                                                                 attrName, 
                                                                 ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                          ((ChartDataItemWrapper)_diw).setZ(def);
                      }
                  }
              }else { //applicable to pie chart
                  //label
                  String labelEL = dataItem.getAttributeNS(null, "label");
                  // Pie items read only label, which may name several attributes. No sliceLabel
                  // attribute is read back here.
                  if (labelEL != null && !labelEL.isEmpty()) {
                      List<String> labels = DvtPatternOptionsUtils.getAttrNamesFromLabelEL(labelEL);
                      List<AttributeDefinition> labelAttributes = new ArrayList<AttributeDefinition>();
                      for (String _attr : labels) {
                          def =
                              ADFmUtilsCore.getAttributeDefinition(rootSD, _attr,
                              ADFmUtilsCore.AttributeDefinitionTypes.ALL);       
                          labelAttributes.add(def);
                      }
                      //add the attributes to the dataItem
                      if (labelAttributes.size() > 0)
                          ((PieDataItemWrapper)_diw).setLabel(labelAttributes);
                  }
                  
              }
            }
            // The parsed list replaces the binding options' previous data items as a whole, rather
            // than being merged with them.
            ChartBindingOptions chartBindingOptions = (ChartBindingOptions)options.getBindingOptions();
            chartBindingOptions.setDataItems(allBindingOptions);
            }
          //seriesStyle Items
          List<Element> seriesStyleItems = getChartChildElements(chart, "chartSeriesStyle", "http://xmlns.oracle.com/dss/adf/faces");
          if (seriesStyleItems != null && seriesStyleItems.size() > 0 ) {
              // The list is created on the first element. The enclosing check guarantees at least
              // one element, so a non-null list is always set.
              List<ChartSeriesStyle> listOfSeriesStyleOptions = null;
              for (final Element chartSeriesStyleItem : seriesStyleItems) {
                ChartSeriesStyle seriesStyleOption = new ChartSeriesStyle();
                seriesStyleOption.populateAttributesAndChildTags(chartSeriesStyleItem, packages);
                if (listOfSeriesStyleOptions == null)
                  listOfSeriesStyleOptions = new ArrayList<ChartSeriesStyle>();
                //add the seriesStyleItem to the list
                listOfSeriesStyleOptions.add(seriesStyleOption);
              }
              //add the seriesStyleItems to options
              options.setChartSeriesStyleItems(listOfSeriesStyleOptions);
          }
        }        
      // Both returns hand back the same options object that was passed in, now updated in place.
      return options;
    }
    return options;
  }
  /**
   * getElementsByTagNameNS matches descendants at any depth and in document order. This is how
   * items nested in f:facet and af:group elements are found, and an empty list results when there
   * are none.
   */
  static List<Element> getChartChildElements(Element chart, String elementName, String NS) {
    List<Element> dataItems = new ArrayList<Element>();
      NodeList list =
          chart.getElementsByTagNameNS(NS,
                                       elementName);
      if (list != null && list.getLength() > 0)
          for (int i = 0; i < list.getLength(); i++)
              dataItems.add((Element) list.item(i));
          return dataItems;
  }
  
  /**
   * Returns true when either the action or the method is non-empty. Both must be null or empty for
   * bind to leave any existing clientListener untouched.
   */
  private static boolean hasClientListenerOptions(CommonChartOptions options) {
    if (options == null)
      return false;
    if ((options.getClientListenerAction() == null || options.getClientListenerAction().isEmpty()) &&
      (options.getClientListenerMethod() == null || options.getClientListenerMethod().isEmpty()))
      return false;
    return true;
  }
  
  /**
   * Returns true when any one of align (other than none), alignId, popupId or triggerType is set.
   * For example, a lone popupId of p1 is enough. The disabled flag on its own does not count.
   */
  private static boolean hasShowPopupBehaviorOptions(CommonChartOptions options) {
    if (options == null)
      return false;
    if ((options.getPopupBehaviorAlign() == null || options.getPopupBehaviorAlign().equals(CommonChartOptions.PopupBehaviorAlignType.none)) &&
      (options.getPopupBehaviorAlignId() == null || options.getPopupBehaviorAlignId().isEmpty()) &&
      (options.getPopupBehaviorId() == null || options.getPopupBehaviorId().isEmpty()) &&
        (options.getPopupBehaviorTriggerType() == null || options.getPopupBehaviorTriggerType().isEmpty()))
      return false;
    return true;
  }
}
