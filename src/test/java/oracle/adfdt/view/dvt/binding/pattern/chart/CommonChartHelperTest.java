/*
 * Checks CommonChartHelper end to end on a fresh HostFixture. bind writes the chart element, its
 * stamps, listener and popup into the page and a tree binding into the page definition;
 * populateOptions reads them back into new options. Each test places a chart with addComponent,
 * builds BinderParams through params, binds, then inspects the DOM with children and the page
 * definition with tree. Several tests bind twice, with the same or edited options, to check that
 * ids survive, that nothing is duplicated and that a binding no longer used is removed. JUnit
 * creates a new instance per test, so the page never carries over.
 */
package oracle.adfdt.view.dvt.binding.pattern.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import oracle.adfdt.HostFixture;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.dvt.binding.pattern.options.BindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ChartDataItemWrapper;
import oracle.adfdt.view.dvt.binding.pattern.options.DataItemWrapper;
import oracle.adfdt.view.dvt.binding.pattern.options.PieDataItemWrapper;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtCoreProvider;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CommonChartHelperTest {
  /**
   * A new fixture per instance, so each test starts with an empty f:view and no page definition.
   */
  private final HostFixture host = new HostFixture();

  private BinderParams<CommonChartOptions> params(Element chart, CommonChartOptions options,
                                                  AccessorDefinition accessor) {
    // A null control value makes the provider create the iterator and tree binding when bind first
    // asks for them. Each params call makes a fresh provider, so binding to another accessor gets
    // a new tree binding.
    DvtCoreProvider provider = new DvtCoreProvider(host.context, host.dataControl, accessor, null);
    return new BinderParams<CommonChartOptions>(options, host.page, chart, host.context, provider);
  }

  private static ChartDataItemWrapper item(AttributeDefinition value, AttributeDefinition... groups) {
    // The factory's wrapper is cast so that ChartDataItemWrapper setters can be used.
    ChartDataItemWrapper item = (ChartDataItemWrapper)ChartBindingOptions.createChartDataItem();
    item.setValue(value);
    // Groups are set only when given, so item(commission) leaves them at the wrapper's default.
    if (groups.length > 0)
      item.setGroups(Arrays.asList(groups));
    return item;
  }

  private static List<DataItemWrapper> dataItems(CommonChartOptions options) {
    return ((ChartBindingOptions)options.getBindingOptions()).getDataItems();
  }

  /** The bar chart of the issue: two data items, a series style, a listener and a popup. */
  private CommonChartOptions barChartOptions() {
    // Expected results of binding these: items di1 (Salary by LastName) and di2 (Commission),
    // style ss1, one clientListener, one showPopupBehavior and push as the tree's policy.
    CommonChartOptions options = new CommonChartOptions();
    dataItems(options).add(item(host.salary, host.lastName));
    dataItems(options).add(item(host.commission));
    options.setChartSeriesStyleItems(Arrays.asList(new ChartSeriesStyle()));
    options.setClientListenerAction("click");
    options.setClientListenerMethod("onClick");
    options.setPopupBehaviorId("p1");
    options.setPopupBehaviorTriggerType("click");
    options.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.afterEnd);
    options.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.push);
    return options;
  }

  private static List<Element> children(Element parent, String namespace, String localName) {
    // getElementsByTagNameNS matches all descendants in document order, not only direct children,
    // so items nested in facets and groups are found from the chart.
    NodeList list = parent.getElementsByTagNameNS(namespace, localName);
    // Copying into an array fixes the result; the NodeList is live and would change as later binds
    // edit the DOM.
    Element[] elements = new Element[list.getLength()];
    for (int i = 0; i < elements.length; i++)
      elements[i] = (Element)list.item(i);
    return Arrays.asList(elements);
  }

  private PageDefinition pageDefinition() {
    // findPageDefinition does not create one, so this is null until a bind has run.
    return host.context.findPageDefinition();
  }

  private CtrlHier tree(String id) {
    return (CtrlHier)pageDefinition().findControlBinding(id);
  }

  /**
   * One bind of the full bar chart checks every element and attribute written, plus the tree
   * binding's iterator, policy and node definition.
   */
  @Test
  public void bindWritesBarChartAndItsTreeBinding() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    assertEquals(BinderResult.OK, CommonChartHelper.bind(params(chart, barChartOptions(), host.empView)));

    // The chart had no id, so one is generated for it.
    assertEquals("barChart1", chart.getAttribute("id"));
    assertEquals("row", chart.getAttribute("var"));
    // The value EL names the tree binding, whose id comes from the accessor name EmpView.
    assertEquals("#{bindings.EmpView.collectionModel}", chart.getAttribute("value"));
    List<Element> facets = children(chart, HostFixture.F, "facet");
    assertEquals(2, facets.size());
    assertEquals("dataStamp", facets.get(0).getAttribute("name"));
    // The first child of the dataStamp facet must be the group that holds the data items.
    Element group = (Element)facets.get(0).getFirstChild();
    assertEquals("group", group.getLocalName());
    List<Element> items = children(group, HostFixture.DVT, "chartDataItem");
    assertEquals(2, items.size());
    assertEquals("di1", items.get(0).getAttribute("id"));
    assertEquals("#{row.Salary}", items.get(0).getAttribute("value"));
    assertEquals("#{row.LastName}", items.get(0).getAttribute("group"));
    // Salary's series_label property, set by the fixture, becomes the series. Commission has none,
    // so item two gets no series attribute.
    assertEquals("Salary", items.get(0).getAttribute("series"));
    assertEquals("di2", items.get(1).getAttribute("id"));
    assertEquals("#{row.Commission}", items.get(1).getAttribute("value"));
    assertFalse(items.get(1).hasAttribute("series"));
    assertEquals("seriesStamp", facets.get(1).getAttribute("name"));
    // The one ChartSeriesStyle, given without an id, becomes ss1 inside the seriesStamp facet.
    assertEquals("ss1", ((Element)facets.get(1).getFirstChild()).getAttribute("id"));
    List<Element> listeners = children(chart, HostFixture.AF, "clientListener");
    assertEquals(1, listeners.size());
    assertEquals("click", listeners.get(0).getAttribute("action"));
    assertEquals("onClick", listeners.get(0).getAttribute("method"));
    List<Element> popups = children(chart, HostFixture.AF, "showPopupBehavior");
    assertEquals(1, popups.size());
    assertEquals("p1", popups.get(0).getAttribute("popupId"));
    assertEquals("afterEnd", popups.get(0).getAttribute("align"));
    // disabled is written as false although the options never set it.
    assertEquals("false", popups.get(0).getAttribute("disabled"));

    CtrlHier tree = tree("EmpView");
    // The iterator id is the accessor name plus Iterator, as DvtCoreProvider.makeId gives when
    // nothing is taken.
    assertEquals("EmpViewIterator", tree.getIteratorBinding().getId());
    assertEquals("push", tree.getChangeEventPolicy());
    CtrlHierTypeBinding nodeDefinition = tree.getTypeBindings().get(0);
    assertEquals("model.EmpView", nodeDefinition.getViewDefName());
    assertEquals("EmpView", DvtPatternOptionsUtils.findNodeDefinition(tree, "model.EmpView").getAttribute("Name"));
    // Each attribute name appears once, in the order the items first use it: item one's value and
    // group, then item two's value.
    assertEquals(Arrays.asList("Salary", "LastName", "Commission"), Arrays.asList(nodeDefinition.getAttrNames()));
  }

  /**
   * An attribute of the single-row Dept accessor is reached through each row's Dept accessor, so
   * the tree needs a second node definition, for model.Dept.
   */
  @Test
  public void bindGivesComplexAttributeItsOwnNodeDefinition() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    CommonChartOptions options = new CommonChartOptions();
    dataItems(options).add(item(host.deptName, host.lastName));
    CommonChartHelper.bind(params(chart, options, host.empView));

    Element item = children(chart, HostFixture.DVT, "chartDataItem").get(0);
    // The value goes through the accessor's bindings, the longer form that
    // parseELExpressionForAttrName also reads.
    assertEquals("#{row.Dept.bindings.DeptName.inputValue}", item.getAttribute("value"));
    List<CtrlHierTypeBinding> nodeDefinitions = tree("EmpView").getTypeBindings();
    assertEquals(2, nodeDefinitions.size());
    // The EmpView node definition keeps the plain group attribute and lists Dept as the accessor
    // to descend through.
    assertEquals(Arrays.asList("LastName"), Arrays.asList(nodeDefinitions.get(0).getAttrNames()));
    assertEquals(Arrays.asList("Dept"), nodeDefinitions.get(0).getAccessorNames());
    assertEquals("model.Dept", nodeDefinitions.get(1).getViewDefName());
    assertEquals(Arrays.asList("DeptName"), Arrays.asList(nodeDefinitions.get(1).getAttrNames()));
  }

  /**
   * A pie chart writes its data item directly under the chart with no facets, and a round trip
   * through populateOptions returns the same definitions.
   */
  @Test
  public void bindAndPopulatePieChart() {
    // Giving LastName an attribute as its series_label makes that attribute the source of the
    // slice label.
    host.lastName.setProperty("series_label", host.employeeId);
    Element chart = host.addComponent(HostFixture.DVT, "dvt:pieChart");
    CommonChartOptions options = new CommonChartOptions();
    PieDataItemWrapper item = (PieDataItemWrapper)ChartBindingOptions.createPieDataItem();
    item.setValue(host.salary);
    item.setLabel(Arrays.asList(host.lastName, host.hireDate));
    dataItems(options).add(item);
    BinderParams<CommonChartOptions> params = params(chart, options, host.empView);
    CommonChartHelper.bind(params);

    Element pieItem = (Element)chart.getFirstChild();
    assertEquals("pieDataItem", pieItem.getLocalName());
    assertTrue(children(chart, HostFixture.F, "facet").isEmpty());
    // The label list becomes one EL per attribute, joined by a space.
    assertEquals("#{row.LastName} #{row.HireDate}", pieItem.getAttribute("label"));
    // The slice label comes from LastName's series_label, EmployeeId, not from any option of the
    // item.
    assertEquals("#{row.EmployeeId}", pieItem.getAttribute("sliceLabel"));
    // EmployeeId is inserted right after LastName, the attribute it came from, and before
    // HireDate.
    assertEquals(Arrays.asList("Salary", "LastName", "EmployeeId", "HireDate"),
                 Arrays.asList(tree("EmpView").getTypeBindings().get(0).getAttrNames()));

    CommonChartOptions read = CommonChartHelper.populateOptions(params, new CommonChartOptions(), chart);
    PieDataItemWrapper readItem = (PieDataItemWrapper)dataItems(read).get(0);
    // assertSame: reading back resolves to the fixture's definition object itself.
    assertSame(host.salary, readItem.getValue());
    assertEquals(Arrays.asList(host.lastName, host.hireDate), readItem.getLabel());
    // The pie item's generated id di1 is read back into its options.
    assertEquals("di1", readItem.getPieDataItemOption().getId());
  }

  /**
   * Binding the same params twice must write identical XML and add no attribute names or node
   * definitions. Binding to another accessor then drops the EmpView binding that nothing uses any
   * more.
   */
  @Test
  public void bindAgainKeepsIdsAndLeavesNoDuplicates() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    CommonChartOptions options = barChartOptions();
    BinderParams<CommonChartOptions> params = params(chart, options, host.empView);
    CommonChartHelper.bind(params);
    // The rendering after the first bind is the baseline that the second bind must match exactly.
    String before = HostFixture.toXml(chart);
    CommonChartHelper.bind(params);

    assertEquals(before, HostFixture.toXml(chart));
    // Still Salary, LastName and Commission only: the second bind does not append them again.
    assertEquals(3, tree("EmpView").getTypeBindings().get(0).getAttrNames().length);
    assertEquals(1, tree("EmpView").getTypeBindings().size());

    // bound to another accessor, the old tree binding goes
    dataItems(options).clear();
    dataItems(options).add(item(host.budget, host.departmentName));
    // New params mean a new provider for DeptView, so a new tree binding is created while the
    // chart keeps its id.
    CommonChartHelper.bind(params(chart, options, host.deptViewAccessor));
    // No other element refers to bindings.EmpView., so the old binding is gone.
    assertNull(pageDefinition().findControlBinding("EmpView"));
    assertEquals("#{bindings.DeptView.collectionModel}", chart.getAttribute("value"));
    assertEquals("barChart1", chart.getAttribute("id"));
  }

  /**
   * Same switch of accessor as above, but a second chart's value still refers to EmpView, so the
   * old binding must remain.
   */
  @Test
  public void oldBindingStaysWhileAnotherComponentUsesIt() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    CommonChartHelper.bind(params(chart, barChartOptions(), host.empView));
    Element other = host.addComponent(HostFixture.DVT, "dvt:lineChart");
    // This value contains bindings.EmpView., the reference isBindingIdUsed looks for in elements
    // other than the chart.
    other.setAttribute("value", "#{bindings.EmpView.collectionModel}");

    CommonChartOptions options = new CommonChartOptions();
    dataItems(options).add(item(host.budget));
    CommonChartHelper.bind(params(chart, options, host.deptViewAccessor));
    assertNotNull(pageDefinition().findControlBinding("EmpView"));
  }

  /**
   * Two styles created in one bind must get different ids, and the chartSeriesStyle elements are
   * placed inside a group.
   */
  @Test
  public void seriesStylesWithoutIdsGetDistinctIdsInAGroup() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    CommonChartOptions options = new CommonChartOptions();
    options.setChartSeriesStyleItems(Arrays.asList(new ChartSeriesStyle(), new ChartSeriesStyle()));
    CommonChartHelper.bind(params(chart, options, host.empView));

    List<Element> styles = children(chart, HostFixture.DVT, "chartSeriesStyle");
    assertEquals("group", styles.get(0).getParentNode().getLocalName());
    // The second style must get ss2, not a second ss1.
    assertEquals("ss1", styles.get(0).getAttribute("id"));
    assertEquals("ss2", styles.get(1).getAttribute("id"));
  }

  /**
   * Round trip: everything bind wrote, including x, y, z, series and an extended property, comes
   * back through populateOptions. The read options are then edited and bound again, and must
   * update the same elements.
   */
  @Test
  public void populateReadsBoundChartBack() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    CommonChartOptions options = barChartOptions();
    // The second item, so far bound with only a value, also gets x, y, z and series attributes.
    ChartDataItemWrapper xyz = (ChartDataItemWrapper)dataItems(options).get(1);
    xyz.setX(host.hireDate);
    xyz.setY(host.salary);
    xyz.setZ(host.employeeId);
    xyz.setSeries(Arrays.asList(host.lastName));
    // Extended properties carry attributes the options have no setter for; inlineStyle must
    // survive the round trip.
    options.getExtendedProperties().setAttribute("inlineStyle", "width:100%");
    BinderParams<CommonChartOptions> params = params(chart, options, host.empView);
    CommonChartHelper.bind(params);

    CommonChartOptions read = CommonChartHelper.populateOptions(params, new CommonChartOptions(), chart);
    assertEquals("barChart1", read.getId());
    assertEquals("row", read.getVar());
    assertEquals("width:100%", read.getExtendedProperties().getAttribute("inlineStyle"));
    assertEquals("onClick", read.getClientListenerMethod());
    assertEquals("p1", read.getPopupBehaviorId());
    assertEquals(CommonChartOptions.PopupBehaviorAlignType.afterEnd, read.getPopupBehaviorAlign());
    // The policy comes back from the tree binding, since the chart element carries none.
    assertEquals(BindingOptions.ChangeEventPolicy.push, read.getBindingOptions().getChangeEventPolicy());
    ChartDataItemWrapper first = (ChartDataItemWrapper)dataItems(read).get(0);
    assertSame(host.salary, first.getValue());
    assertEquals(Arrays.asList(host.lastName), first.getGroups());
    // Item ids come back in each item's option object, so a later bind can reuse them.
    assertEquals("di1", first.getChartDataItemOption().getId());
    ChartDataItemWrapper second = (ChartDataItemWrapper)dataItems(read).get(1);
    assertSame(host.hireDate, second.getX());
    assertSame(host.salary, second.getY());
    assertSame(host.employeeId, second.getZ());
    assertEquals(Arrays.asList(host.lastName), second.getSeries());
    assertEquals("ss1", read.getChartSeriesStyleItems().get(0).getId());

    // the read-back options bound again after an edit write the edit, not the old values
    second.setValue(host.commission);
    second.setX(null);
    // Reusing params.getModelProvider() gives the provider whose tree binding already exists.
    CommonChartHelper.bind(new BinderParams<CommonChartOptions>(read, host.page, chart, host.context,
                                                                params.getModelProvider()));
    Element item = children(chart, HostFixture.DVT, "chartDataItem").get(1);
    // The item keeps di2 because its id came back through the options.
    assertEquals("di2", item.getAttribute("id"));
    assertEquals("#{row.Commission}", item.getAttribute("value"));
    // Clearing x removes the attribute instead of leaving the old value.
    assertFalse(item.hasAttribute("x"));
  }

  /**
   * Unknown values map to fixed defaults rather than keeping what the options held. Without a
   * value attribute only the chart's own attributes and children are read.
   */
  @Test
  public void populateMapsUnknownAlignAndPolicyAndStopsWithoutValue() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    BinderParams<CommonChartOptions> params = params(chart, barChartOptions(), host.empView);
    CommonChartHelper.bind(params);
    // sideways is not a PopupBehaviorAlignType constant.
    children(chart, HostFixture.AF, "showPopupBehavior").get(0).setAttribute("align", "sideways");
    // always is not a ChangeEventPolicy constant; it is set on the tree binding because the policy
    // is read from there.
    tree("EmpView").setChangeEventPolicy("always");

    CommonChartOptions read = new CommonChartOptions();
    // The presets differ from the expected results, so the asserts show that populateOptions
    // overwrote them.
    read.setPopupBehaviorAlign(CommonChartOptions.PopupBehaviorAlignType.overlap);
    read.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.none);
    CommonChartHelper.populateOptions(params, read, chart);
    // An unknown align maps to none, and an unknown policy maps to ppr.
    assertEquals(CommonChartOptions.PopupBehaviorAlignType.none, read.getPopupBehaviorAlign());
    assertEquals(BindingOptions.ChangeEventPolicy.ppr, read.getBindingOptions().getChangeEventPolicy());

    // Without a value there is no binding to find, so var and the data items stay unset while id
    // and listener are still read.
    chart.removeAttribute("value");
    read = CommonChartHelper.populateOptions(params, new CommonChartOptions(), chart);
    assertEquals("barChart1", read.getId());
    assertEquals("click", read.getClientListenerAction());
    assertNull(read.getVar());
    assertTrue(dataItems(read).isEmpty());
  }

  /**
   * The CommonChartHelper in the adfdtinternal package must bind and read back the same chart as
   * the one in this package.
   */
  @Test
  public void internalCopyBindsAndPopulates() {
    Element chart = host.addComponent(HostFixture.DVT, "dvt:barChart");
    BinderParams<CommonChartOptions> params = params(chart, barChartOptions(), host.empView);
    // Fully qualified because it has the same simple name as the class in this package.
    oracle.adfdtinternal.view.dvt.binding.pattern.chart.CommonChartHelper.bind(params);

    assertEquals(1, children(chart, HostFixture.AF, "clientListener").size());
    assertEquals(1, children(chart, HostFixture.AF, "showPopupBehavior").size());
    assertEquals(2, children(chart, HostFixture.DVT, "chartDataItem").size());
    CommonChartOptions read = oracle.adfdtinternal.view.dvt.binding.pattern.chart.CommonChartHelper
      .populateOptions(params, new CommonChartOptions(), chart);
    assertEquals("click", read.getClientListenerAction());
    assertEquals(2, dataItems(read).size());
    // The second item's value is read back as the fixture's Commission object itself.
    assertSame(host.commission, dataItems(read).get(1).getValue());
  }
}
