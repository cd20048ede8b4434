/*
 * Builds an in-memory data control and two namespace-aware DOM pages, then binds a timeline, a bar
 * chart and an nBox to them. Each component's options are filled in code, wrapped in a
 * BinderParams with the page, the element, a design-time context and a model provider, and passed
 * to the matching helper's bind. The pages and the page definitions their contexts find are
 * printed. populateOptions is then run on the same params to show what each helper reads back into
 * fresh options objects. All binds run before any read-back, in the order explained at the
 * timeline step.
 */
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.meta.AbstractAccessorDefinition;
import oracle.adfdt.model.meta.AbstractAttributeDefinition;
import oracle.adfdt.model.meta.AbstractStructureDefinition;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.dvt.binding.pattern.chart.ChartSeriesStyle;
import oracle.adfdt.view.dvt.binding.pattern.chart.CommonChartHelper;
import oracle.adfdt.view.dvt.binding.pattern.chart.CommonChartOptions;
import oracle.adfdt.view.dvt.binding.pattern.marker.MarkerOptions;
import oracle.adfdt.view.dvt.binding.pattern.nBox.CommonNBoxHelper;
import oracle.adfdt.view.dvt.binding.pattern.nBox.NBoxColumnOptions;
import oracle.adfdt.view.dvt.binding.pattern.nBox.NBoxOptions;
import oracle.adfdt.view.dvt.binding.pattern.nBox.NBoxRowOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartDataItemWrapper;
import oracle.adfdt.view.dvt.binding.pattern.timeline.CommonTimelineHelper;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimeAxisOptions;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineItemOptions;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineOptions;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineSeriesOptions;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtCoreProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TimelineModelProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Does the host's part: builds a data control, a faces page with a bar chart and a timeline and an
 * AMX page with an nBox, fills the options as a dialog would, binds each component, prints the pages
 * and page definitions, then prints what populateOptions reads back.
 */
public class DvtPatternsExample {
  /**
   * Each BinderParams is kept in a variable because the same object is passed again to
   * populateOptions after the pages are printed.
   */
  public static void main(String[] args) throws Exception {
    // The data control: EmpView and DeptView, and Dept, a single-row (complex) accessor of EmpView.
    AbstractStructureDefinition root = new AbstractStructureDefinition("HRModule", "model.HRModule");
    // The returned attribute definitions are kept because the timeline, chart and nBox options
    // take them as values.
    AbstractStructureDefinition emp = new AbstractStructureDefinition("EmpView", "model.EmpView");
    AbstractAttributeDefinition lastName = emp.addAttribute(new AbstractAttributeDefinition("LastName", "java.lang.String"));
    AbstractAttributeDefinition salary = emp.addAttribute(new AbstractAttributeDefinition("Salary", "java.math.BigDecimal"));
    AbstractAttributeDefinition hireDate = emp.addAttribute(new AbstractAttributeDefinition("HireDate", "java.sql.Date"));
    AbstractStructureDefinition dept = new AbstractStructureDefinition("Dept", "model.Dept");
    AbstractAttributeDefinition deptName = dept.addAttribute(new AbstractAttributeDefinition("DeptName", "java.lang.String"));
    emp.addAccessor(new AbstractAccessorDefinition("Dept", "model.EmpView.Dept", dept, false));
    AbstractStructureDefinition deptView = new AbstractStructureDefinition("DeptView", "model.DeptView");
    deptView.addAttribute(new AbstractAttributeDefinition("Budget", "java.math.BigDecimal"));
    // EmpView is the only accessor kept. It is the timeline series value and the accessor handed
    // to both DvtCoreProvider instances.
    AbstractAccessorDefinition empView =
      root.addAccessor(new AbstractAccessorDefinition("EmpView", "HRModuleDataControl.EmpView", emp, true));
    root.addAccessor(new AbstractAccessorDefinition("DeptView", "HRModuleDataControl.DeptView", deptView, true));
    // The data control wraps the root structure, so EmpView and DeptView are its top-level
    // collections.
    DataControl dataControl = new DataControl("HRModuleDataControl", root);

    // The faces page with a bar chart and a timeline, the AMX page with an nBox.
    Document faces = page("http://java.sun.com/jsf/core", "f:view");
    Element chart = add(faces, "http://xmlns.oracle.com/dss/adf/faces", "dvt:barChart");
    Element timeline = add(faces, "http://xmlns.oracle.com/dss/adf/faces", "dvt:timeline");
    // Only the timeline gets an id before binding; the chart and the nBox are placed without one.
    timeline.setAttribute("id", "tl1");
    Document amx = page("http://xmlns.oracle.com/adf/mf/amx", "amx:view");
    Element nBox = add(amx, "http://xmlns.oracle.com/adf/mf/amx/dvt", "dvtm:nBox");
    // Each page has its own context, and each context is later asked for the page definition that
    // is printed.
    ADFDesignTimeContext facesContext = new ADFDesignTimeContext(faces);
    ADFDesignTimeContext amxContext = new ADFDesignTimeContext(amx);

    // Timeline: one EmpView series from HireDate, titled by LastName, showing the salary. It is
    // bound first: populateOptions finds the series accessor only while the binding id is the
    // accessor's name.
    TimelineOptions timelineOptions = new TimelineOptions();
    TimelineSeriesOptions series = new TimelineSeriesOptions();
    // The series value is the accessor definition itself, not its name.
    series.setSeriesValue(empView);
    TimelineItemOptions item = new TimelineItemOptions();
    series.setTimelineItemOptions(item);
    item.setStartTime(hireDate);
    item.setTitle(lastName);
    // The description is literal text, while the start time and the title are attributes.
    item.setDescription("Hired");
    // AttributeValues is an inner class of TimelineItemOptions, so it is created through the item
    // instance.
    TimelineItemOptions.AttributeValues salaryText = item.new AttributeValues();
    salaryText.setComponent(new Widget("outputtext_adf_faces"));
    salaryText.setValue(salary);
    // The list is a resizable ArrayList copy rather than the fixed-size view that Arrays.asList
    // returns.
    item.setAttributes(new ArrayList<TimelineItemOptions.AttributeValues>(Arrays.asList(salaryText)));
    // An empty MarkerOptions and an empty TimeAxisOptions leave the marker and the time axis at
    // their defaults.
    item.setMarkerOptions(new MarkerOptions());
    timelineOptions.getTimelineSeriesOptions().add(series);
    timelineOptions.setTimeAxisOptions(new TimeAxisOptions());
    BinderParams<TimelineOptions> timelineParams = new BinderParams<TimelineOptions>(
      timelineOptions, faces, timeline, facesContext, new TimelineModelProvider(facesContext, dataControl, null, null));
    CommonTimelineHelper.bind(timelineParams);

    // Bar chart: salary by last name, and the department name (a complex attribute).
    CommonChartOptions chartOptions = new CommonChartOptions();
    // The cast holds because createChartDataItem yields a ChartDataItemWrapper here.
    ChartDataItemWrapper salaryItem = (ChartDataItemWrapper)ChartBindingOptions.createChartDataItem();
    salaryItem.setValue(salary);
    // One group attribute gives one bar group per LastName.
    salaryItem.setGroups(Arrays.asList(lastName));
    ChartDataItemWrapper deptItem = (ChartDataItemWrapper)ChartBindingOptions.createChartDataItem();
    // deptItem has no groups. Its value belongs to Dept and is reached through EmpView's Dept
    // accessor.
    deptItem.setValue(deptName);
    ((ChartBindingOptions)chartOptions.getBindingOptions()).getDataItems().addAll(Arrays.asList(salaryItem, deptItem));
    // The setter stores this fixed-size list as given.
    chartOptions.setChartSeriesStyleItems(Arrays.asList(new ChartSeriesStyle()));
    chartOptions.setClientListenerMethod("chartClicked");
    chartOptions.setClientListenerAction("click");
    BinderParams<CommonChartOptions> chartParams = new BinderParams<CommonChartOptions>(
      chartOptions, faces, chart, facesContext, new DvtCoreProvider(facesContext, dataControl, empView, null));
    CommonChartHelper.bind(chartParams);

    // nBox: rows by last name, columns by hire date, nodes placed by salary and hire date.
    NBoxOptions nBoxOptions = new NBoxOptions();
    // Titles are plain attribute names; their EL form ends up on the extended properties.
    nBoxOptions.setRowsTitle("LastName");
    nBoxOptions.setColumnsTitle("HireDate");
    // Two passes: rows get values low and high with labels LOW and HIGH, and both columns get the
    // values low and high and the label LastName.
    for (String strValue: new String[] { "low", "high" }) {
      NBoxRowOptions row = new NBoxRowOptions();
      row.setValue(strValue);
      row.setLabel(strValue.toUpperCase());
      nBoxOptions.getNBoxRowOptions().add(row);
      NBoxColumnOptions column = new NBoxColumnOptions();
      column.setValue(strValue);
      column.setLabel("LastName");
      nBoxOptions.getNBoxColumnOptions().add(column);
    }
    // Node placement is given as attribute names in strings, not as attribute definitions.
    nBoxOptions.getNBoxNodeOptions().setRow("Salary");
    nBoxOptions.getNBoxNodeOptions().setColumn("HireDate");
    nBoxOptions.getNBoxNodeOptions().setLabel("LastName");
    // The nBox is bound against the AMX page, and its provider uses the AMX context, not the faces
    // one.
    BinderParams<NBoxOptions> nBoxParams = new BinderParams<NBoxOptions>(
      nBoxOptions, amx, nBox, amxContext, new DvtCoreProvider(amxContext, dataControl, empView, null));
    CommonNBoxHelper.bind(nBoxParams);

    print("Faces page", faces);
    print("Its page definition", facesContext.findPageDefinition().getDocument());
    print("AMX page", amx);
    print("Its page definition", amxContext.findPageDefinition().getDocument());

    System.out.println("== Read back by populateOptions");
    // A fresh CommonChartOptions is passed, so every printed value comes from what the chart
    // element and its bindings hold.
    CommonChartOptions chartRead = CommonChartHelper.populateOptions(chartParams, new CommonChartOptions(), chart);
    System.out.println("chart id=" + chartRead.getId() + " var=" + chartRead.getVar() + " listener=" +
                       chartRead.getClientListenerMethod() + " policy=" + chartRead.getBindingOptions().getChangeEventPolicy());
    for (Object dataItem: ((ChartBindingOptions)chartRead.getBindingOptions()).getDataItems()) {
      // Read-back data items are again wrappers; getChartDataItemOption exposes the
      // chartDataItem's own attributes, such as its id.
      ChartDataItemWrapper wrapper = (ChartDataItemWrapper)dataItem;
      System.out.println("  data item " + wrapper.getChartDataItemOption().getId() + " value=" + wrapper.getValue() +
                         " groups=" + wrapper.getGroups());
    }
    System.out.println("  series styles=" + chartRead.getChartSeriesStyleItems().size());
    // nBox values are printed from the extended properties, where NBoxOptions keeps the id, the
    // value and the EL form of the titles.
    NBoxOptions nBoxRead = CommonNBoxHelper.populateOptions(nBoxParams, new NBoxOptions(), nBox);
    System.out.println("nBox id=" + nBoxRead.getExtendedProperties().getAttribute("id") + " value=" +
                       nBoxRead.getExtendedProperties().getAttribute("value") + " rowsTitle=" +
                       nBoxRead.getExtendedProperties().getAttribute("rowsTitle"));
    TimelineOptions timelineRead = CommonTimelineHelper.populateOptions(timelineParams, new TimelineOptions(), timeline);
    System.out.println("timeline id=" + timelineRead.getExtendedProperties().getAttribute("id"));
    TimelineSeriesOptions seriesRead = new TimelineSeriesOptions();
    // The series is read through a new BinderParams that reuses the timeline's page, element,
    // context and model provider, with TimelineSeriesOptions as the options type.
    Element seriesElement = TimelineUtils.findTimelineSeries(timelineParams);
    CommonTimelineHelper.populateOptions(new BinderParams<TimelineSeriesOptions>(
      seriesRead, faces, timeline, facesContext, timelineParams.getModelProvider()), seriesRead, seriesElement);
    System.out.println("  series accessor=" + seriesRead.getSeriesValue() + " policy=" +
                       seriesRead.getBindingOptions().getChangeEventPolicy());
  }

  /**
   * The factory is namespace-aware, so createElementNS keeps each root's namespace and prefix.
   * newDocument is empty until the root is appended.
   */
  private static Document page(String namespace, String rootName) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document document = factory.newDocumentBuilder().newDocument();
    document.appendChild(document.createElementNS(namespace, rootName));
    return document;
  }

  private static Element add(Document page, String namespace, String qualifiedName) {
    // appendChild returns the appended node, so the cast yields the new component element.
    return (Element)page.getDocumentElement().appendChild(page.createElementNS(namespace, qualifiedName));
  }

  /**
   * Takes a Node, so both the pages and the page-definition documents can be printed. An identity
   * transformer copies the node to text.
   */
  private static void print(String title, Node node) throws Exception {
    javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    // Sets two spaces per indent level through the transformer's indent-amount extension property.
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    // The declaration is omitted, so each block starts at its root element.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter writer = new StringWriter();
    transformer.transform(new DOMSource(node), new StreamResult(writer));
    System.out.println("== " + title);
    System.out.println(writer);
  }
}
