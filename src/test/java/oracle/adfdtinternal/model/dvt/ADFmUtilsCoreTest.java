/*
 * Exercises the static helpers of ADFmUtilsCore against the data control of a HostFixture. They
 * cover building and parsing EL expressions, querying a structure's plain and complex attributes,
 * choosing a binding type, navigating and pruning the iterators of a page definition, editing
 * tree-binding node definitions, and listing accessors. JUnit makes a new instance for each test
 * method, so every test gets its own fixture, page definition and EmpViewIterator from the field
 * initializers. The setProperty calls one test makes therefore never reach another. Within a test,
 * however, assertions after a mutation such as hiding an attribute or setting isCDFQuery depend on
 * that mutation.
 */
package oracle.adfdtinternal.model.dvt;

import static java.util.Arrays.asList;
import static oracle.adfdtinternal.model.dvt.ADFmUtilsCore.*;
import static oracle.adfdtinternal.model.dvt.ADFmUtilsCore.AttributeDefinitionTypes.ALL;
import static oracle.adfdtinternal.model.dvt.ADFmUtilsCore.AttributeDefinitionTypes.ATTRIBUTES;
import static oracle.adfdtinternal.model.dvt.ADFmUtilsCore.AttributeDefinitionTypes.COMPLEX_ATTRIBUTES;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.HostFixture;
import oracle.adfdt.model.meta.AbstractAccessorDefinition;
import oracle.adfdt.model.meta.AbstractAttributeDefinition;
import oracle.adfdt.model.meta.AbstractOperationDefinition;
import oracle.adfdt.model.meta.AbstractStructureDefinition;
import oracle.adfdt.model.objects.AccessorIterator;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import org.junit.Test;
import org.w3c.dom.NodeList;

public class ADFmUtilsCoreTest {
  /**
   * Field initializers run in textual order: pageDefinition needs host.context and emps needs
   * pageDefinition, so these three must stay in this order.
   */
  private final HostFixture host = new HostFixture();
  private final PageDefinition pageDefinition = host.context.findOrCreatePageDefinition();
  private final IteratorBinding emps =
    pageDefinition.createIteratorBinding("EmpViewIterator", host.dataControl, host.empView);

  @Test
  public void buildsAndParsesElExpressions() {
    // An attribute reached through the Dept accessor takes this longer form,
    // var.accessor.bindings.attr.inputValue, while a plain attribute is just var.attr.
    String complex = "#{row.Dept.bindings.DeptName.inputValue}";
    assertEquals("#{row.LastName}", makeELExpression(host.lastName, "row"));
    assertEquals(complex, makeELExpression(host.deptName, "row"));
    // A null attribute gives null rather than an empty expression.
    assertNull(makeELExpression(null, "row"));

    // getELfromAttribute cuts the name to its last segment and falls back to var.name.
    assertEquals("#{row.Salary}", getELfromAttribute("row.Salary", "row", host.emp));
    assertEquals("#{row.Unknown}", getELfromAttribute("Unknown", "row", host.emp));
    // Text already in EL form, here with ${, is passed through unchanged, its own variable x
    // included.
    assertEquals("${x.y}", getELfromAttribute("${x.y}", "row", host.emp));
    // Note the capital F. getELFromAttribute gives the accessor form for a complex attribute and
    // null for an unknown name, unlike the lower-case variant, which falls back.
    assertEquals(complex, getELFromAttribute("DeptName", "row", host.emp));
    assertNull(getELFromAttribute("Unknown", "row", host.emp));
    // A list's expressions are joined by single spaces in list order. A null list gives an empty
    // string, as does a null object in getExpressionFromObject.
    assertEquals("#{row.LastName} " + complex,
                 getELFromAttributeList(asList((AttributeDefinition)host.lastName, host.deptName), "row", host.emp));
    assertEquals("", getELFromAttributeList(null, "row", host.emp));
    assertEquals("", getExpressionFromObject(null, "row", host.emp));
    assertEquals("#{row.HireDate}", getExpressionFromObject(host.hireDate, "row", host.emp));
    // Given only a name, getExpressionFromObject still finds that Location is complex and emits
    // the accessor form.
    assertEquals("#{row.Dept.bindings.Location.inputValue}", getExpressionFromObject("Location", "row", host.emp));

    // Both ${ and #{ count, but the closing brace is required and null is rejected rather than
    // thrown on.
    assertTrue(isELExpression("${row.A}"));
    assertFalse(isELExpression("#{row.A"));
    assertFalse(isELExpression("row.A"));
    assertFalse(isELExpression(null));
    // Parsing needs braces and at least var.segment: #{row} yields no variable name. The accessor
    // name exists only in the complex form. The attribute name is the segment before .inputValue
    // there, or the last segment otherwise.
    assertEquals("row", parseELExpressionForVarName(complex));
    assertNull(parseELExpressionForVarName("row.A"));
    assertNull(parseELExpressionForVarName("#{row}"));
    assertEquals("Dept", parseELExpressionForAccessorName(complex));
    assertNull(parseELExpressionForAccessorName("#{row.LastName}"));
    assertEquals("DeptName", parseELExpressionForAttrName(complex));
    assertEquals("LastName", parseELExpressionForAttrName("#{row.LastName}"));
    assertNull(parseELExpressionForAttrName("LastName"));
    // For a binding expression the one-argument form gives the segment after bindings, Graph1. A
    // bare name comes back unchanged.
    assertEquals("Graph1", getAttributeName("#{bindings.Graph1.collectionModel}"));
    assertEquals("Salary", getAttributeName("Salary"));
    assertEquals("Salary", getAttributeName(host.emp, "#{row.Salary}", ALL));
    // DeptName is complex, so the ATTRIBUTES filter finds nothing, while COMPLEX_ATTRIBUTES and
    // ALL find it.
    assertNull(getAttributeName(host.emp, "#{row.DeptName}", ATTRIBUTES));
    assertEquals("DeptName", getAttributeName(host.emp, "#{row.DeptName}", COMPLEX_ATTRIBUTES));
    // With a structure, complex names come back qualified by their accessor (Dept.DeptName).
    // Without one, only the last segment is returned.
    assertEquals(asList("LastName", "Dept.DeptName"),
                 getAttrNamesFromLabelEL("#{row.LastName} - #{row.DeptName}", "row", host.emp));
    assertEquals(asList("LastName", "DeptName"), getAttrNamesFromLabelEL("#{row.LastName} - #{row.DeptName}", "row"));
    // hasBinding needs both EL braces and bindings as the first segment.
    assertTrue(hasBinding("#{bindings.Graph1.collectionModel}"));
    assertFalse(hasBinding("#{row.LastName}"));
    assertFalse(hasBinding("bindings.Graph1"));
    // The pattern is bindings.binding.hints.attribute.hint. A null binding name gives null.
    assertEquals("#{bindings.Graph1.hints.Salary.label}", makeHintPattern("Graph1", "Salary", BINDING_HINT_LABEL));
    assertNull(makeHintPattern(null, "Salary", BINDING_HINT_LABEL));
  }

  @Test
  public void queriesTheAttributesOfAStructure() {
    // Commission is hidden before any query, and it is absent from every list below, so those
    // lists show the Hide hint is honoured.
    host.commission.setProperty("DISPLAYHINT", "Hide");
    // With true the plain attributes come back sorted by name. With false and ALL they keep the
    // fixture's order, followed by the complex DeptName and Location.
    assertEquals(asList("EmployeeId", "HireDate", "LastName", "Salary"), names(getAttributeDefinitions(host.emp, true)));
    assertEquals(asList("LastName", "Salary", "HireDate", "EmployeeId", "DeptName", "Location"),
                 names(getAttributeDefinitions(host.emp, false, ALL)));
    // A structure with no attributes gives null, not an empty list. getComplexAttributes by
    // contrast gives an empty list for DeptView.
    assertNull(getAttributeDefinitions(new AbstractStructureDefinition("Empty", "model.Empty"), true));
    assertEquals(asList("DeptName", "Location"), names(getComplexAttributes(host.emp, true)));
    assertTrue(getComplexAttributes(host.deptView, true).isEmpty());
    assertTrue(isComplexAttribute(host.emp, "DeptName"));
    assertFalse(isComplexAttribute(host.emp, "LastName"));
    assertTrue(isComplexAttribute(host.location));
    assertFalse(isComplexAttribute(host.budget));

    assertSame(host.location, findAttributeByName(host.emp, ALL, "Location"));
    // The filter applies to lookups too, so complex Location is not found under ATTRIBUTES. The
    // list form searches each structure and finds Budget in DeptView.
    assertNull(findAttributeByName(host.emp, ATTRIBUTES, "Location"));
    List<StructureDefinition> structures = asList((StructureDefinition)host.emp, host.deptView);
    assertSame(host.budget, findAttributeByName(structures, ATTRIBUTES, "Budget"));
    // The array form skips unknown names and keeps request order. The list form drops a repeated
    // name, keeping its first place: Salary, LastName, Salary gives Salary, LastName.
    assertEquals(asList("Salary", "DeptName"), names(gatherAttributes(host.emp, new String[] { "Salary", "Unknown", "DeptName" }, ALL)));
    assertEquals(asList("Salary", "LastName"),
                 names(gatherAttributes(new ArrayList<String>(asList("Salary", "LastName", "Salary")), host.emp, ALL)));

    assertTrue(isNumericAttribute(host.salary));
    assertTrue(isNumericAttribute(host.employeeId));
    // A bare int Java type counts as numeric, as do the fixture's Salary and EmployeeId types.
    assertTrue(isNumericAttribute(new AbstractAttributeDefinition("Count", "int")));
    assertFalse(isNumericAttribute(host.lastName));
    assertTrue(isNumericAttribute("Salary", host.emp));
    // Budget is found only through the structure list, which holds DeptView. Against EmpView alone
    // the same name is not numeric.
    assertTrue(isNumericAttribute("row.Budget", structures, ALL));
    assertFalse(isNumericAttribute("Budget", host.emp, ALL));
    assertTrue(isDateAttribute(host.hireDate));
    assertFalse(isDateAttribute(host.salary));

    // Hidden complex attributes are left out of the name lists and the slots.
    host.location.setProperty("DISPLAYHINT", "Hide");
    // With Location now hidden too, only Dept.DeptName remains of the complex names. It sorts
    // first because D precedes E.
    List<String> members = asList("Dept.DeptName", "EmployeeId", "HireDate", "LastName", "Salary");
    assertEquals(members, getDisplayableAttributeNames(host.emp));
    assertArrayEquals(members.toArray(), getSortedMembers(host.emp));
    assertArrayEquals(new String[] { "Dept.DeptName" }, getMembers(host.emp, COMPLEX_ATTRIBUTES));
    // An empty structure gives null names, but a null structure gives a zero-length member array.
    assertNull(getDisplayableAttributeNames(new AbstractStructureDefinition("Empty", "model.Empty")));
    assertEquals(0, getSortedMembers(null).length);
    // The requested number of " " slots goes before the definitions, which follow in fixture
    // order. A null structure yields only the slots.
    assertArrayEquals(new Object[] { " ", " ", host.lastName, host.salary, host.hireDate, host.employeeId },
                      getAttributeDefinitionsWithEmptySlots(host.emp, 2));
    assertArrayEquals(new Object[] { " ", host.deptName }, getAttributeDefinitionsWithEmptySlots(host.emp, 1, COMPLEX_ATTRIBUTES));
    assertArrayEquals(new Object[] { " " }, getAttributeDefinitionsWithEmptySlots((StructureDefinition)null, 1));

    // Only a complex attribute needs an accessor. resolveAttributeEL qualifies it as
    // Dept.DeptName, leaves a plain one bare and gives null for an unknown name.
    assertTrue(requiresAccessor(host.emp, "row.DeptName"));
    assertFalse(requiresAccessor(host.emp, "Salary"));
    assertEquals("Dept.DeptName", resolveAttributeEL("#{row.DeptName}", host.emp, ALL));
    assertEquals("Salary", resolveAttributeEL("#{row.Salary}", host.emp, ALL));
    assertNull(resolveAttributeEL("#{row.Unknown}", host.emp, ALL));
  }

  @Test
  public void choosesTheBindingTypeOfADefinition() {
    // The codes are compared as raw ints. The test only pins which of 1, 2 and 4 each kind of
    // definition yields.
    assertEquals(2, getRowsetOrHierBindingType(null));
    assertEquals(1, getRowsetOrHierBindingType(host.root));
    assertEquals(2, getRowsetOrHierBindingType(host.empView));
    assertEquals(2, getRowsetOrHierBindingType(host.lastName));
    // The structures behind DeptView and Dept have no accessors.
    assertEquals(1, getRowsetOrHierBindingType(host.deptViewAccessor));
    assertEquals(1, getRowsetOrHierBindingType(host.deptName));
    // The flag is set as the text "true". The loose accessor below sets it as Boolean.TRUE, and
    // isCDFQuery accepts both.
    host.empView.setProperty("isCDFQuery", "true");
    assertEquals(4, getRowsetOrHierBindingType(host.empView));
    AbstractAccessorDefinition loose = new AbstractAccessorDefinition("Loose", "model.Loose", null, true);
    loose.setProperty("isCDFQuery", Boolean.TRUE);
    loose.setDefinitionParent(host.empView);
    // Even with the flag set, an accessor with no structure and EmpView as parent yields 2, not 4.
    assertEquals(2, getRowsetOrHierBindingType(loose));

    // Node's Children accessor returns Node itself, which is what makes Tree recursive. With
    // isCDFQuery set it still yields 1, not the 4 that EmpView gave with the flag.
    AbstractStructureDefinition node = new AbstractStructureDefinition("Node", "model.Node");
    node.addAccessor(new AbstractAccessorDefinition("Children", "model.Node.Children", node, true));
    AbstractAccessorDefinition tree =
      host.root.addAccessor(new AbstractAccessorDefinition("Tree", "HRModuleDataControl.Tree", node, true));
    tree.setProperty("isCDFQuery", "true");
    assertTrue(isRecursiveAccessor(tree));
    assertFalse(isRecursiveAccessor(host.empView));
    assertEquals(1, getRowsetOrHierBindingType(tree));
  }

  @Test
  public void looksUpThePageDefinition() {
    // depts hangs under emps through the Dept accessor. tree is bound to depts and graph to emps.
    AccessorIterator depts = pageDefinition.createAccessorIterator("DeptIterator", emps, host.deptAccessor);
    CtrlHier tree = pageDefinition.createTreeBinding("Tree1", depts);
    CtrlHier graph = pageDefinition.createTreeBinding("Graph1", emps);

    // The iterators are listed as the master first, then its accessor iterators. The name filter
    // keeps just DeptIterator, and the structures follow the same order.
    assertEquals(asList(emps, depts), getIteratorBindings(graph));
    assertEquals(asList(depts), getIteratorBindings(graph, "DeptIterator"));
    assertEquals(asList(host.emp, host.dept), getStructureDefinitions(graph));
    // The master is found by walking up from tree's depts to emps. For graph, emps is already the
    // master.
    assertSame(emps, getMasterIteratorBinding(tree));
    assertSame(emps, getMasterIteratorBinding(graph));
    // The lookup takes the master's name and returns its child. Asking by the child's own name
    // finds nothing.
    assertSame(depts, findAccessorIteratorBinding(graph, "EmpViewIterator"));
    assertNull(findAccessorIteratorBinding(graph, "DeptIterator"));
    // The complex DeptName is served by the accessor iterator and the plain Salary by the master.
    assertSame(depts, findIteratorBinding(graph, host.emp, "DeptName"));
    assertSame(emps, findIteratorBinding(graph, host.emp, "Salary"));
    // Only tree's IterBinding attribute names DeptIterator.
    assertEquals(asList(tree), findControlBindingsWithAttribute(pageDefinition, "IterBinding", "DeptIterator"));

    AccessorIterator unused = pageDefinition.createAccessorIterator("UnusedIterator", emps, host.deptAccessor);
    assertEquals(asList(depts, unused), findAllChildAccessorIteratorBindings(graph, "EmpViewIterator"));
    // unused has no control bound to it and is removed, while depts stays because tree uses it.
    // removeAccessorIterator(graph) then removes depts as well, leaving only emps.
    removeAllUnusedAccessorIterators(graph);
    assertEquals(asList(emps, depts), pageDefinition.getExecutables());
    removeAccessorIterator(graph);
    assertEquals(asList(emps), pageDefinition.getExecutables());

    // An accessor iterator whose master is not bound to an accessor is its own master.
    IteratorBinding module = pageDefinition.createIteratorBinding("ModuleIterator", host.dataControl, host.root);
    AccessorIterator empsOfModule = pageDefinition.createAccessorIterator("EmpsIterator", module, host.empView);
    assertSame(empsOfModule, getMasterIteratorBinding(pageDefinition.createTreeBinding("Tree2", empsOfModule)));
  }

  @Test
  public void updatesNodeDefinitions() {
    CtrlHier graph = pageDefinition.createTreeBinding("Graph1", emps);
    // The node takes the structure's full name as its view definition and the binding name plus 0
    // as its Name (Graph1 gives Graph10). It is not attached to the graph until appendChild.
    CtrlHierTypeBinding node = makeAttributesBinding(graph, host.emp);
    assertEquals("model.EmpView", node.getViewDefName());
    assertEquals("Graph10", node.getAttribute("Name"));
    assertNull(graph.getTypeBindings());
    graph.appendChild(node);

    // Duplicates are dropped both within a list and against names already on the node, and
    // first-seen order is kept, giving Salary, LastName, HireDate.
    updateAttributes(node, asList((AttributeDefinition)host.salary, host.lastName, host.salary));
    addAttributes(node, asList((AttributeDefinition)host.lastName, host.hireDate));
    assertArrayEquals(new String[] { "Salary", "LastName", "HireDate" }, node.getAttrNames());
    assertTrue(exists(node, "HireDate"));
    assertFalse(exists(node, "DeptName"));
    assertEquals(asList("Salary", "LastName", "HireDate"), names(gatherAttributes(host.emp, graph, ALL)));
    // No complex attribute has been added yet, so the graph needs no accessor.
    assertFalse(requiresAccessor(graph));

    List<AttributeDefinition> complex = asList((AttributeDefinition)host.deptName, host.location);
    // The call is repeated to show it is idempotent: the second call adds no second Dept node or
    // accessor name. The node goes under model.Dept, so a lookup of model.DeptView finds nothing.
    updateComplexAttributes(graph, complex, node);
    updateComplexAttributes(graph, complex, node);
    CtrlHierTypeBinding deptNode = findCtrlHierTypeBinding(graph, "model.Dept");
    assertEquals(asList(node, deptNode), graph.getTypeBindings());
    assertEquals("Dept0", deptNode.getAttribute("Name"));
    assertArrayEquals(new String[] { "DeptName", "Location" }, deptNode.getAttrNames());
    assertEquals(asList("Dept"), node.getAccessorNames());
    assertNull(findCtrlHierTypeBinding(graph, "model.DeptView"));
    assertTrue(requiresAccessor(graph));
    assertEquals(asList("Salary", "LastName", "HireDate", "DeptName", "Location"),
                 names(gatherAttributes(host.emp, graph, ALL)));
    // getItems gives one NodeList per type binding in order, 4 items under the EmpView node and 2
    // under the Dept node.
    List<NodeList> items = getItems(graph);
    assertEquals(2, items.size());
    assertEquals(4, items.get(0).getLength());
    assertEquals(2, items.get(1).getLength());

    // Commission is added, Salary is already present and the complex DeptName stays off the plain
    // node. The names end up sorted.
    updateAttrNames(graph, node, host.commission);
    updateAttrNames(graph, node, host.salary);
    updateAttrNames(graph, node, host.deptName);
    assertArrayEquals(new String[] { "Commission", "HireDate", "LastName", "Salary" }, node.getAttrNames());
    // Clearing leaves an empty array, not null.
    clearAttrNames(node);
    assertEquals(0, node.getAttrNames().length);
  }

  @Test
  public void listsTheAccessorsOfADataControl() {
    // EmpLink is marked as a view link. It and the Behind accessor of its structure appear in
    // neither list, so view-link accessors are not followed.
    AbstractStructureDefinition linked = new AbstractStructureDefinition("Linked", "model.Linked");
    linked.addAccessor(new AbstractAccessorDefinition("Behind", "model.Linked.Behind",
                                                      new AbstractStructureDefinition("Behind", "model.Behind"), true));
    host.deptView.addAccessor(new AbstractAccessorDefinition("EmpLink", "model.DeptView.EmpLink", linked, true))
      .setProperty("__IS_VIEWLINK", Boolean.TRUE);
    // Each operation adds its own return when that is an accessor, and skips no operation after it.
    host.root.addOperation(new AbstractOperationDefinition("findTopEmps", "HRModuleDataControl.findTopEmps",
      new AbstractAccessorDefinition("TopEmps", "HRModuleDataControl.TopEmps",
                                     new AbstractStructureDefinition("TopEmps", "model.TopEmps"), true)));
    host.root.addOperation(new AbstractOperationDefinition("refresh", "HRModuleDataControl.refresh", null));
    host.root.addOperation(new AbstractOperationDefinition("findLateEmps", "HRModuleDataControl.findLateEmps",
      new AbstractAccessorDefinition("LateEmps", "HRModuleDataControl.LateEmps",
                                     new AbstractStructureDefinition("LateEmps", "model.LateEmps"), true)));
    // Top-level accessors come in fixture order, then operation returns in the order the
    // operations were added. The null-returning refresh stops neither the scan nor LateEmps after
    // it.
    assertEquals(asList("EmpView", "DeptView", "TopEmps", "LateEmps"), names(getAccessors(host.dataControl)));
    // The full list also reaches Dept, nested under EmpView, and comes back sorted by name.
    assertEquals(asList("Dept", "DeptView", "EmpView", "LateEmps", "TopEmps"), names(getAllAccessors(host.dataControl)));
  }

  @Test
  public void tellsMobileElements() {
    // Only an element in the DVTM namespace counts. The DVT namespace and null both give false.
    assertTrue(isMobileTechnology(host.addComponent(HostFixture.DVTM, "dvtm:nBox")));
    assertFalse(isMobileTechnology(host.addComponent(HostFixture.DVT, "dvt:barChart")));
    assertFalse(isMobileTechnology(null));
  }

  /**
   * The helper keeps the order of the list, so each asserted name list also checks the order the
   * helper returned.
   */
  private static List<String> names(List<? extends NamedDefinition> definitions) {
    List<String> names = new ArrayList<String>();
    for (NamedDefinition definition: definitions)
      names.add(definition.getName());
    return names;
  }
}
