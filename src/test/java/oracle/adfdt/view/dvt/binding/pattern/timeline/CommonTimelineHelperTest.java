/*
 * Tests CommonTimelineHelper, which turns TimelineOptions into a timeline element with an
 * overview, series, items and time axes. The same bind adds an iterator and a tree binding to the
 * page definition; populateOptions then reads those elements and the binding back into options
 * objects. The constructor links the shared option fields into one EmpView series. Tests change
 * those fields before calling bind(), which binds them into the fixture's timeline. Rebinding
 * replaces earlier output, and the overview position sets where the overview sits among the
 * timeline's children.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.HostFixture;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.dvt.binding.pattern.marker.MarkerOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.BindingOptions.ChangeEventPolicy;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineItemOptions.AttributeValues;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtDataBindingDtCoreUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.TimelineBindingUtilsCore;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TimelineModelProvider;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CommonTimelineHelperTest {
  private final HostFixture fx = new HostFixture();
  /**
   * The timeline element is added to the fixture page when the instance is built, so every test
   * starts with one empty timeline in the page.
   */
  private final Element timeline = fx.addComponent(HostFixture.DVT, "dvt:timeline");
  /**
   * The options fields are shared by the constructor and the tests; changing one after
   * construction changes what the next bind writes.
   */
  private final TimelineOptions options = new TimelineOptions();
  private final TimelineSeriesOptions series = new TimelineSeriesOptions();
  private final TimelineItemOptions item = new TimelineItemOptions();
  private final TimelineOverviewOptions overview = new TimelineOverviewOptions();

  /**
   * EmpView series: value EmployeeId, start and end HireDate, title LastName, text description,
   * group Commission, an image, an outputText of Salary, an outputFormatted with label of
   * HireDate, a marker; a time axis and an overview above.
   */
  public CommonTimelineHelperTest() {
    series.setSeriesValue(fx.empView);
    series.setTimelineItemOptions(item);
    item.setValue(fx.employeeId);
    item.setStartTime(fx.hireDate);
    item.setEndTime(fx.hireDate);
    item.setTitle(fx.lastName);
    item.setDescription("Hired");
    item.setGroup(fx.commission);
    item.setImage("/img/emp.png");
    // The list order sets the order of the components inside the vertical layout. The list is a
    // mutable ArrayList so later code can add to it or replace it.
    item.setAttributes(new ArrayList<AttributeValues>(Arrays.asList(
      component("outputtext_adf_faces", fx.salary, null),
      component("outputformatted_with_label_adf_faces", fx.hireDate, null))));
    // Empty marker options still produce a dvt:marker inside the item's overviewItem facet.
    item.setMarkerOptions(new MarkerOptions());
    options.getTimelineSeriesOptions().add(series);
    options.setTimeAxisOptions(new TimeAxisOptions());
    // With "above" the overview is the first child of the timeline; the rebind test shows that
    // "below" moves it to the end.
    overview.setTimelineOverviewPosition("above");
    overview.setTimeAxisOptions(new TimeAxisOptions());
    options.setTimelineOverviewOptions(overview);
  }

  private AttributeValues component(String strWidget, NamedDefinition value, String strLabel) {
    // AttributeValues is an inner class, so each instance is created through the item it belongs
    // to.
    AttributeValues attributeValues = item.new AttributeValues();
    attributeValues.setComponent(new Widget(strWidget));
    attributeValues.setValue(value);
    attributeValues.setLabel(strLabel);
    return attributeValues;
  }

  private <T> BinderParams<T> params(T opts, Node bindRoot) {
    // The provider is given null for the accessor and the control binding; bind works out both
    // from the series options.
    return new BinderParams<T>(opts, fx.page, bindRoot, fx.context,
                               new TimelineModelProvider(fx.context, fx.dataControl, null, null));
  }

  private PageDefinition bind() {
    // Every call binds the shared options again into the same timeline element.
    CommonTimelineHelper.bind(params(options, timeline));
    return fx.context.findPageDefinition();
  }

  /**
   * Collects the names of all child nodes, text nodes included, so an exact list also shows that
   * no stray text was written.
   */
  private static List<String> children(Node node) {
    List<String> names = new ArrayList<String>();
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      names.add(child.getNodeName());
    return names;
  }

  /**
   * Steps through the children by index across all child nodes, not just elements.
   */
  private static Element child(Node node, int index) {
    Node child = node.getFirstChild();
    for (int i = 0; i < index; i++)
      child = child.getNextSibling();
    return (Element)child;
  }

  private Element seriesElement() {
    return TimelineUtils.findTimelineSeries(params(options, timeline));
  }

  @Test
  public void bindWritesTimelineAndTreeBinding() {
    PageDefinition pageDefinition = bind();
    String xml = HostFixture.toXml(timeline);
    // The order is overview, series, time axis, because the overview position is "above".
    assertEquals(xml, Arrays.asList("dvt:timelineOverview", "dvt:timelineSeries", "dvt:timeAxis"), children(timeline));
    // The overview holds its own time axis, separate from the main one.
    assertEquals(Arrays.asList("dvt:timeAxis"), children(child(timeline, 0)));

    Element ts = child(timeline, 1);
    assertEquals("ts1", ts.getAttribute("id"));
    assertEquals("#{bindings.EmpView.collectionModel}", ts.getAttribute("value"));
    // The series var is "row", so every item expression below is written on row.
    assertEquals("row", ts.getAttribute("var"));
    assertEquals(Arrays.asList("dvt:timelineItem"), children(ts));
    Element ti = child(ts, 0);
    assertEquals("#{row.EmployeeId}", ti.getAttribute("value"));
    assertEquals("#{row.HireDate}", ti.getAttribute("startTime"));
    assertEquals("#{row.HireDate}", ti.getAttribute("endTime"));
    assertEquals("#{row.LastName}", ti.getAttribute("title"));
    assertEquals("Hired", ti.getAttribute("description"));
    assertEquals("#{row.Commission}", ti.getAttribute("group"));
    // The item has a horizontal layout for its content and an overviewItem facet for its marker.
    assertEquals(Arrays.asList("af:panelGroupLayout", "f:facet"), children(ti));

    Element horizontal = child(ti, 0);
    assertEquals("horizontal", horizontal.getAttribute("layout"));
    // The image comes first, then a spacer, then a vertical layout holding the attribute
    // components.
    assertEquals(Arrays.asList("af:image", "af:spacer", "af:panelGroupLayout"), children(horizontal));
    assertEquals("/img/emp.png", child(horizontal, 0).getAttribute("source"));
    Element vertical = child(horizontal, 2);
    assertEquals("vertical", vertical.getAttribute("layout"));
    assertEquals(Arrays.asList("af:outputText", "af:panelLabelAndMessage"), children(vertical));
    Element outputText = child(vertical, 0);
    assertEquals("#{row.Salary}", outputText.getAttribute("value"));
    // Salary is shown through outputText with a number converter whose pattern comes from the
    // view's format hint.
    assertEquals(Arrays.asList("af:convertNumber"), children(outputText));
    assertEquals("#{bindings.EmpView.hints.Salary.format}", child(outputText, 0).getAttribute("pattern"));
    Element plam = child(vertical, 1);
    // A "with label" widget is wrapped in panelLabelAndMessage, whose label comes from the
    // attribute's label hint.
    assertEquals("#{bindings.EmpView.hints.HireDate.label}", plam.getAttribute("label"));
    Element outputFormatted = child(plam, 0);
    assertEquals("af:outputFormatted", outputFormatted.getNodeName());
    // outputFormatted reads through the row's bindings (inputValue) and not through
    // #{row.HireDate} as outputText does, and it gets a date-time converter.
    assertEquals("#{row.bindings.HireDate.inputValue}", outputFormatted.getAttribute("value"));
    assertEquals(Arrays.asList("af:convertDateTime"), children(outputFormatted));
    Element facet = child(ti, 1);
    assertEquals("overviewItem", facet.getAttribute("name"));
    assertEquals(Arrays.asList("dvt:marker"), children(facet));

    // The first child of the page definition root holds only the iterator; the tree binding is the
    // first child of the second one.
    assertEquals(Arrays.asList("iterator"), children(child(pageDefinition.getDocument().getDocumentElement(), 0)));
    Element tree = child(child(pageDefinition.getDocument().getDocumentElement(), 1), 0);
    assertEquals("EmpView", tree.getAttribute("id"));
    assertEquals(Arrays.asList("nodeDefinition"), children(tree));
    Element nodeDefinition = child(tree, 0);
    assertEquals("EmpView", nodeDefinition.getAttribute("Name"));
    assertEquals("model.EmpView", nodeDefinition.getAttribute("DefName"));
    // Each attribute named anywhere in the item appears once and in sorted order: HireDate is used
    // by startTime, endTime and a component but is listed once.
    assertEquals(Arrays.asList("Commission", "EmployeeId", "HireDate", "LastName", "Salary"),
                 Arrays.asList(((CtrlHier)pageDefinition.findControlBinding("EmpView")).getTypeBindings().get(0).getAttrNames()));
  }

  @Test
  public void rebindRemovesOldSeriesBindingsFirst() {
    bind();
    // The same options are bound a second time.
    PageDefinition pageDefinition = bind();
    // the old tree binding is gone before the new one is made, so its id is free again
    assertEquals(HostFixture.toXml(pageDefinition.getDocument()), 1, pageDefinition.getControlDefs().size());
    assertEquals("#{bindings.EmpView.collectionModel}", seriesElement().getAttribute("value"));
    assertEquals(1, seriesElement().getElementsByTagNameNS(HostFixture.DVT, "timelineItem").getLength());

    // The series moves to the DeptView accessor and every field except the value is cleared, so
    // the rebind must drop the EmpView output.
    series.setSeriesValue(fx.deptViewAccessor);
    item.setValue(fx.budget);
    item.setStartTime(null);
    item.setEndTime(null);
    item.setTitle(null);
    item.setGroup(null);
    item.setAttributes(null);
    overview.setTimelineOverviewPosition("below");
    bind();
    // "below" puts the overview after the series and time axis.
    assertEquals(Arrays.asList("dvt:timelineSeries", "dvt:timeAxis", "dvt:timelineOverview"), children(timeline));
    assertEquals("#{bindings.DeptView.collectionModel}", seriesElement().getAttribute("value"));
    // The old EmpView iterator is removed too, so only the DeptView iterator remains.
    assertEquals(1, pageDefinition.getExecutables().size());
    assertEquals("DeptViewIterator", pageDefinition.getExecutables().get(0).getId());
    assertEquals(1, pageDefinition.getControlDefs().size());
    // The only attribute left is the item value, so the binding lists just Budget.
    assertEquals(Arrays.asList("Budget"),
                 Arrays.asList(((CtrlHier)pageDefinition.findControlBinding("DeptView")).getTypeBindings().get(0).getAttrNames()));
  }

  @Test
  public void bindCreatesTimelineWhenBindRootHasNone() {
    Element view = fx.page.getDocumentElement();
    // The bind root is now the view element, which holds no timeline.
    view.removeChild(timeline);
    CommonTimelineHelper.bind(params(options, view));
    // The second bind finds the timeline made by the first, so the view keeps a single child and
    // the page definition a single binding.
    CommonTimelineHelper.bind(params(options, view));
    Element created = (Element)view.getFirstChild();
    assertEquals(1, children(view).size());
    assertEquals("dvt:timeline", created.getNodeName());
    assertEquals(HostFixture.DVT, created.getNamespaceURI());
    // The created timeline gets the first free id, tl1.
    assertEquals("tl1", created.getAttribute("id"));
    assertEquals(Arrays.asList("dvt:timelineOverview", "dvt:timelineSeries", "dvt:timeAxis"), children(created));
    assertEquals(1, fx.context.findPageDefinition().getControlDefs().size());
  }

  @Test
  public void bindCreatesAMobileTimelineInAMobileBindRoot() {
    fx.page.getDocumentElement().removeChild(timeline);
    Element root = fx.addComponent(HostFixture.DVTM, "dvtm:panel");
    // A dvtm root leads bind to create the timeline in the dvtm namespace.
    CommonTimelineHelper.bind(params(options, root));
    Element created = (Element)root.getFirstChild();
    assertEquals("dvtm:timeline", created.getNodeName());
    assertEquals(HostFixture.DVTM, created.getNamespaceURI());
  }

  @Test
  public void outputTextOfALaterSeriesUsesItsOwnVar() {
    TimelineSeriesOptions second = new TimelineSeriesOptions();
    TimelineItemOptions secondItem = new TimelineItemOptions();
    second.setSeriesValue(fx.deptViewAccessor);
    second.setTimelineItemOptions(secondItem);
    // The second series sets its own var, "dept", through its extended properties.
    second.getExtendedProperties().setAttribute("var", "dept");
    AttributeValues budget = secondItem.new AttributeValues();
    budget.setComponent(new Widget("outputtext_adf_faces"));
    budget.setValue(fx.budget);
    secondItem.setAttributes(new ArrayList<AttributeValues>(Arrays.asList(budget)));
    options.getTimelineSeriesOptions().add(second);
    bind();
    // Index 2 is the second series, because the overview comes first and the first series second.
    Element outputText = (Element)child(timeline, 2).getElementsByTagNameNS(HostFixture.AF, "outputText").item(0);
    // The Budget expression uses the second series' var "dept", not "row".
    assertEquals("#{dept.Budget}", outputText.getAttribute("value"));
  }

  @Test
  public void seriesWithoutAccessorBindsWithoutValue() {
    series.setSeriesValue(null);
    // A series with no accessor still binds, and its id is still made.
    assertEquals(BinderResult.OK, CommonTimelineHelper.bind(params(options, timeline)));
    assertEquals("ts1", seriesElement().getAttribute("id"));
    assertFalse(seriesElement().hasAttribute("value"));
  }

  @Test
  public void makeIdKeepsIdElseTakesNextFreeElseNull() {
    // Clears the record of names handed out, so the numbering starts again from ts1.
    DvtDataBindingDtCoreUtils.setExistingNames(null);
    Element first = fx.page.createElementNS(HostFixture.DVT, "dvt:timelineSeries");
    Element second = fx.page.createElementNS(HostFixture.DVT, "dvt:timelineSeries");
    assertEquals("ts1", TimelineBindingUtilsCore.makeTimelineSeriesID(first, fx.context));
    // not yet in the page, yet ts1 is taken for this pass
    assertEquals("ts2", TimelineBindingUtilsCore.makeTimelineSeriesID(second, fx.context));
    second.setAttribute("id", "mySeries");
    // An element that already has an id keeps it.
    assertEquals("mySeries", TimelineBindingUtilsCore.makeTimelineSeriesID(second, fx.context));
    // A null context gives no name for an element without an id.
    assertNull(TimelineBindingUtilsCore.makeTimelineSeriesID(first, null));
  }

  @Test
  public void populateSeriesReadsPolicyAndAccessor() {
    // The policy is set to none before binding. The read options start at push, so the read has to
    // overwrite it.
    series.getBindingOptions().setChangeEventPolicy(ChangeEventPolicy.none);
    PageDefinition pageDefinition = bind();
    TimelineSeriesOptions read = new TimelineSeriesOptions();
    read.getBindingOptions().setChangeEventPolicy(ChangeEventPolicy.push);
    CommonTimelineHelper.populateOptions(params(read, seriesElement()), read, seriesElement());
    assertEquals(ChangeEventPolicy.none, read.getBindingOptions().getChangeEventPolicy());
    // The accessor is resolved back to the fixture's own EmpView object.
    assertSame(fx.empView, read.getSeriesValue());
    assertEquals("ts1", read.getExtendedProperties().getAttribute("id"));

    ((CtrlHier)pageDefinition.findControlBinding("EmpView")).setChangeEventPolicy("sometimes");
    CommonTimelineHelper.populateOptions(params(read, seriesElement()), read, seriesElement());
    // The unrecognised policy "sometimes" is read back as ppr.
    assertEquals(ChangeEventPolicy.ppr, read.getBindingOptions().getChangeEventPolicy());
  }

  private TimelineItemOptions populateItem() {
    PageDefinition pageDefinition = bind();
    Element ti = (Element)seriesElement().getFirstChild();
    TimelineItemOptions read = new TimelineItemOptions();
    // Unlike params(), this provider carries EmpView and its tree binding, which the item read
    // uses to match expressions to attribute definitions.
    TimelineModelProvider provider = new TimelineModelProvider(fx.context, fx.dataControl, fx.empView,
                                                               (CtrlHier)pageDefinition.findControlBinding("EmpView"));
    // The four-argument overload reads the item element and returns the options it filled.
    return CommonTimelineHelper.populateOptions(params(read, ti), provider, read, ti);
  }

  private static void assertComponent(String strWidget, NamedDefinition value, String strLabel, AttributeValues actual) {
    assertEquals(strWidget, actual.getComponent().getId());
    assertSame(value, actual.getValue());
    assertEquals(strLabel, actual.getLabel());
  }

  @Test
  public void populateItemReadsDefinitionsImageAndComponents() {
    TimelineItemOptions read = populateItem();
    assertSame(fx.employeeId, read.getValue());
    assertSame(fx.hireDate, read.getStartTime());
    assertSame(fx.hireDate, read.getEndTime());
    assertSame(fx.lastName, read.getTitle());
    assertEquals("Hired", read.getDescription());
    assertSame(fx.commission, read.getGroupAttribute());
    // The group matched an attribute, so only the attribute is set and the expression stays null.
    assertNull(read.getGroupExpression());
    assertEquals("/img/emp.png", read.getImage());
    assertEquals(2, read.getAttributes().size());
    assertComponent("outputtext_adf_faces", fx.salary, null, read.getAttributes().get(0));
    assertComponent("outputformatted_with_label_adf_faces", fx.hireDate,
                    "#{bindings.EmpView.hints.HireDate.label}", read.getAttributes().get(1));
  }

  @Test
  public void populateItemKeepsTextWhereNoAttributeMatches() {
    // The title is plain text, the description an attribute, and the group an expression naming
    // Team, which the view does not have.
    item.setTitle("Weekly");
    item.setDescription(fx.lastName);
    item.setGroup("#{row.Team}");
    item.setAttributes(new ArrayList<AttributeValues>(Arrays.asList(
      component("outputformatted_adf_faces", null, "Note"),
      component("outputtext_with_label_adf_faces", fx.salary, "Pay"))));
    TimelineItemOptions read = populateItem();
    assertEquals("Weekly", read.getTitle());
    // The description was given as an attribute definition and comes back as the same object.
    assertSame(fx.lastName, read.getDescription());
    assertNull(read.getGroupAttribute());
    // No attribute matches #{row.Team}, so the group is kept as an expression with no attribute.
    assertEquals("#{row.Team}", read.getGroupExpression());
    assertEquals(2, read.getAttributes().size());
    // A component with no value keeps its own label, "Note", through the round trip.
    assertComponent("outputformatted_adf_faces", null, "Note", read.getAttributes().get(0));
    assertComponent("outputtext_with_label_adf_faces", fx.salary, "Pay", read.getAttributes().get(1));
  }

  @Test
  public void populateTimelineOverviewAndTimeAxisReadAttributes() {
    // Extended properties are written as attributes of their elements, and the reads below expect
    // them back.
    options.getExtendedProperties().setAttribute("itemSelection", "multiple");
    options.getTimeAxisOptions().getExtendedProperties().setAttribute("scale", "months");
    overview.getExtendedProperties().setAttribute("rendered", "false");
    overview.getTimeAxisOptions().getExtendedProperties().setAttribute("scale", "years");
    bind();
    BinderParams<TimelineOptions> params = params(options, timeline);

    TimelineOptions readTimeline = CommonTimelineHelper.populateOptions(params, new TimelineOptions(), timeline);
    assertEquals("multiple", readTimeline.getExtendedProperties().getAttribute("itemSelection"));
    TimeAxisOptions readAxis = new TimeAxisOptions();
    // The main time axis is found through findTimeAxis, and its generated id ta1 is read along
    // with its scale.
    CommonTimelineHelper.populateOptions(params(readAxis, timeline), readAxis, TimelineUtils.findTimeAxis(params));
    assertEquals("months", readAxis.getExtendedProperties().getAttribute("scale"));
    assertEquals("ta1", readAxis.getExtendedProperties().getAttribute("id"));
    TimelineOverviewOptions readOverview = new TimelineOverviewOptions();
    CommonTimelineHelper.populateOptions(params(readOverview, timeline), readOverview,
                                         TimelineUtils.findTimelineOverview(params));
    assertEquals("false", readOverview.getExtendedProperties().getAttribute("rendered"));
    // The overview's own axis is checked on the element itself, and its scale "years" differs from
    // the main axis's "months".
    assertEquals("years", TimelineUtils.findTimelineOverviewTimeAxis(params).getAttribute("scale"));
  }

  @Test
  public void getAccessorsListsDataControlAccessors() {
    // The accessors come from the data control in the order EmpView, DeptView, and are the
    // fixture's own objects.
    List<AccessorDefinition> accessors = new CommonTimelineHelper().getAccessors(params(options, timeline));
    assertEquals(Arrays.<AccessorDefinition>asList(fx.empView, fx.deptViewAccessor), accessors);
  }
}
