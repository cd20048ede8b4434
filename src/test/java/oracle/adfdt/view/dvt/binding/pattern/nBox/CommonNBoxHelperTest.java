/*
 * Tests CommonNBoxHelper against a HostFixture page and its page definition. A bind turns
 * NBoxOptions into a dvtm:nBox element with a rows facet, a columns facet and one nBoxNode, and
 * records the attributes it names in a tree binding. populateOptions reads those elements back
 * into extended properties, and the make*ID methods keep an existing id or hand out the next free
 * one. The helpers below walk only element children and compare the attribute counts exactly, so a
 * stray attribute or child also fails a test. Each test builds its own fixture, so page content
 * and bindings never carry over between tests.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.HostFixture;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.Attribute;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeExceptionRuleOptions;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroupsOptions;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeMatchRuleOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.ComplexExtendedProperties;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtDataBindingDtCoreUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtCoreProvider;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CommonNBoxHelperTest {

    /**
     * Namespace of the page definition document, used by attrNames to find the AttrNames element
     * of the tree binding.
     */
    private static final String UIMODEL = "http://xmlns.oracle.com/adfm/uimodel";
    /**
     * Namespace of the non-DVT panel used as a bind root, which shows that bind looks for the nBox
     * below any root element.
     */
    private static final String AMX = "http://xmlns.oracle.com/adf/mf/amx";

    /**
     * JUnit makes a new instance for every test method, so each test starts from an empty page and
     * page definition.
     */
    private final HostFixture host = new HostFixture();

    @Test
    public void bindWritesTheNBoxItsFacetsItsNodeAndATreeBinding() {
        Element elementNBox = host.addComponent(HostFixture.DVTM, "dvtm:nBox");
        // A null CtrlValue means no binding exists yet, so this bind must create the iterator and
        // the tree binding as well as the element.
        assertEquals(BinderResult.OK, CommonNBoxHelper.bind(params(elementNBox, options(), null)));

        // The serialized element is the message of every assertion below, so a failure prints the
        // whole generated markup.
        String strXml = HostFixture.toXml(elementNBox);
        // Option values that name an attribute come out as expressions on the var: rowsTitle
        // "LastName" becomes "#{ent.LastName}". The id nb1 is the first free name, since the page
        // holds no other nBox.
        assertAttributes(strXml, elementNBox, "nBox", "id", "nb1", "var", "ent",
                         "value", "#{bindings.EmpView.collectionModel}",
                         "rowsTitle", "#{ent.LastName}", "columnsTitle", "#{ent.Salary}");
        List<Element> listChildren = children(elementNBox);
        // The children come in a fixed order: rows facet, columns facet, then the node. The index
        // lookups below depend on that order.
        assertEquals(strXml, 3, listChildren.size());

        Element elementRows = listChildren.get(0);
        assertAttributes(strXml, elementRows, "facet", "name", "rows");
        // A value that names no attribute of the view stays literal ("low"), while the label
        // "Commission" does name one and becomes "#{ent.Commission}".
        assertAttributes(strXml, children(elementRows).get(0), "nBoxRow", "id", "nbr1",
                         "value", "low", "label", "#{ent.Commission}");
        // The same rule applied the other way round: the value "HireDate" becomes an expression
        // and the label "High" stays as it is.
        assertAttributes(strXml, children(elementRows).get(1), "nBoxRow", "id", "nbr2",
                         "value", "#{ent.HireDate}", "label", "High");
        Element elementColumns = listChildren.get(1);
        assertAttributes(strXml, elementColumns, "facet", "name", "columns");
        assertAttributes(strXml, children(elementColumns).get(0), "nBoxColumn", "id", "nbc1",
                         "value", "#{ent.EmployeeId}", "label", "Early");
        assertAttributes(strXml, children(elementColumns).get(1), "nBoxColumn", "id", "nbc2",
                         "value", "late", "label", "#{ent.Commission}");

        Element elementNode = listChildren.get(2);
        // All four node fields name attributes, so each one is written as an expression on ent.
        assertAttributes(strXml, elementNode, "nBoxNode", "id", "nbn1", "row", "#{ent.Salary}",
                         "column", "#{ent.LastName}", "label", "#{ent.LastName}",
                         "secondaryLabel", "#{ent.Commission}");
        // No indicator facet: its marker has neither source, shape nor attribute groups.
        assertEquals(strXml, 2, children(elementNode).size());
        Element elementGroups = children(elementNode).get(0);
        // The group value "Commission" becomes an expression, while the type "color" is copied
        // unchanged.
        assertAttributes(strXml, elementGroups, "attributeGroups", "value", "#{ent.Commission}",
                         "type", "color");
        Element elementMatch = children(elementGroups).get(0);
        assertAttributes(strXml, elementMatch, "attributeMatchRule", "group", "#{ent.LastName}");
        assertAttributes(strXml, children(elementMatch).get(0), "attribute", "name", "color",
                         "value", "red");
        // The exception rule follows the match rule inside attributeGroups. Its condition "Salary"
        // becomes an expression and its label stays literal.
        assertAttributes(strXml, children(elementGroups).get(1), "attributeExceptionRule",
                         "condition", "#{ent.Salary}", "label", "Top earners");
        Element elementIcon = children(elementNode).get(1);
        assertAttributes(strXml, elementIcon, "facet", "name", "icon");
        // Only shape is written, because shape is the only marker option set. assertAttributes
        // would fail on any extra attribute.
        assertAttributes(strXml, children(elementIcon).get(0), "marker", "shape", "circle");

        // HireDate is named only by a row value, EmployeeId only by a column value.
        assertEquals(Arrays.asList("LastName", "Salary", "Commission", "HireDate", "EmployeeId"),
                     attrNames());
    }

    @Test
    public void bindingTheSameNBoxAgainKeepsItsIdAndLeavesNoDuplicates() {
        Element elementNBox = host.addComponent(HostFixture.DVTM, "dvtm:nBox");
        NBoxOptions options = options();
        // The first bind creates the tree binding named after the view. It is fetched so that the
        // second bind receives it as the existing binding.
        CommonNBoxHelper.bind(params(elementNBox, options, null));
        CtrlValue ctrlValue =
            (CtrlValue)host.context.findPageDefinition().findControlBinding("EmpView");

        // Rebinding the same element with the same options and the existing binding must still
        // succeed.
        assertEquals(BinderResult.OK,
                     CommonNBoxHelper.bind(params(elementNBox, options, ctrlValue)));

        String strXml = HostFixture.toXml(host.page);
        // The id stays nb1 and does not move on to nb2, so the element is updated in place and not
        // renamed.
        assertEquals(strXml, "nb1", elementNBox.getAttribute("id"));
        assertEquals(strXml, 1, count(host.page, "nBox"));
        assertEquals(strXml, 3, children(elementNBox).size());
        // Two rows, not four: the old children are replaced, not added to.
        assertEquals(strXml, 2, count(host.page, "nBoxRow"));
        assertEquals(strXml, 1, count(host.page, "nBoxNode"));
        assertEquals(strXml, 1, count(host.page, "attributeGroups"));
        Document documentPageDef = host.context.findPageDefinition().getDocument();
        // The page definition still holds one tree and one node definition, so the binding is
        // reused, not duplicated.
        assertEquals(1, count(documentPageDef, "tree"));
        assertEquals(1, count(documentPageDef, "nodeDefinition"));
        // The attribute names keep their order, with each name listed once after the second bind.
        assertEquals(Arrays.asList("LastName", "Salary", "Commission", "HireDate", "EmployeeId"),
                     attrNames());
    }

    @Test
    public void populateOptionsReadsEachElementBackIntoTheExtendedProperties() {
        Element elementNBox = host.addComponent(HostFixture.DVTM, "dvtm:nBox");
        BinderParams<NBoxOptions> params = params(elementNBox, options(), null);
        // populateOptions reads from the page, so the elements must be written first.
        CommonNBoxHelper.bind(params);
        Element elementRow = children(children(elementNBox).get(0)).get(0);
        // The second column (index 1) is read so that the expected id is nbc2. That shows each
        // element's own attributes are read.
        Element elementColumn = children(children(elementNBox).get(1)).get(1);
        Element elementNode = children(elementNBox).get(2);

        NBoxOptions nboxOptions = new NBoxOptions();
        // populateOptions fills and returns the same options object it is given.
        assertSame(nboxOptions, CommonNBoxHelper.populateOptions(params, nboxOptions, elementNBox));
        assertExtended(nboxOptions.getExtendedProperties(), "id", "nb1", "var", "ent",
                       "value", "#{bindings.EmpView.collectionModel}",
                       "rowsTitle", "#{ent.LastName}", "columnsTitle", "#{ent.Salary}");
        NBoxRowOptions nboxRowOptions = new NBoxRowOptions();
        // The row, column and node reads pass null params and still succeed, so they use only the
        // element's attributes.
        CommonNBoxHelper.populateOptions(null, nboxRowOptions, elementRow);
        assertExtended(nboxRowOptions.getExtendedProperties(), "id", "nbr1", "value", "low",
                       "label", "#{ent.Commission}");
        NBoxColumnOptions nboxColumnOptions = new NBoxColumnOptions();
        CommonNBoxHelper.populateOptions(null, nboxColumnOptions, elementColumn);
        assertExtended(nboxColumnOptions.getExtendedProperties(), "id", "nbc2", "value", "late",
                       "label", "#{ent.Commission}");
        NBoxNodeOptions nboxNodeOptions = new NBoxNodeOptions();
        CommonNBoxHelper.populateOptions(null, nboxNodeOptions, elementNode);
        assertExtended(nboxNodeOptions.getExtendedProperties(), "id", "nbn1",
                       "row", "#{ent.Salary}", "column", "#{ent.LastName}",
                       "label", "#{ent.LastName}", "secondaryLabel", "#{ent.Commission}");
    }

    @Test
    public void makeIDsKeepAnIdElseGiveTheNextFreeOneElseNull() {
        // Clears the record of names handed out earlier, so the numbering below depends only on
        // this page and this test.
        DvtDataBindingDtCoreUtils.setExistingNames(null);
        for (String strBase : new String[] { "nb", "nbr", "nbc", "nbn" }) {
            // Ids nb1, nbr1, nbc1 and nbn1 are placed on elements of an unrelated local name, so
            // every base is taken whatever the element type.
            host.addComponent(HostFixture.DVTM, "dvtm:x").setAttribute("id", strBase + "1");
        }
        // Both elements are created but never added to the page, so they do not count as taken
        // names.
        Element elementWithId = host.page.createElementNS(HostFixture.DVTM, "dvtm:nBoxNode");
        elementWithId.setAttribute("id", "mine");
        Element element = host.page.createElementNS(HostFixture.DVTM, "dvtm:nBoxNode");

        assertEquals("mine", CommonNBoxHelper.makeNBoxID(elementWithId, host.context));
        // An element that has an id keeps it even with a null context, so the context is only
        // needed when a new name is made.
        assertEquals("mine", CommonNBoxHelper.makeNBoxNodeID(elementWithId, null));
        // nb1 is already taken in the page, so the next free name for the base is nb2. The same
        // holds for each base below.
        assertEquals("nb2", CommonNBoxHelper.makeNBoxID(element, host.context));
        assertEquals("nbr2", CommonNBoxHelper.makeNBoxRowID(element, host.context));
        assertEquals("nbc2", CommonNBoxHelper.makeNBoxColumnID(element, host.context));
        assertEquals("nbn2", CommonNBoxHelper.makeNBoxNodeID(element, host.context));
        // A name handed out in this bind is taken, though its element is not in the page yet.
        assertEquals("nbn3", CommonNBoxHelper.makeNBoxNodeID(element, host.context));
        // With no id on the element and a null context, no name can be made and null comes back.
        assertNull(CommonNBoxHelper.makeNBoxID(element, null));
        assertNull(CommonNBoxHelper.makeNBoxRowID(element, null));
        assertNull(CommonNBoxHelper.makeNBoxColumnID(element, null));
        assertNull(CommonNBoxHelper.makeNBoxNodeID(element, null));
    }

    @Test
    public void bindFindsTheNBoxUnderTheBindRootElseCreatesOne() {
        Element elementPanel = host.addComponent(AMX, "amx:panelGroupLayout");
        Element elementNBox = host.page.createElementNS(HostFixture.DVTM, "dvtm:nBox");
        elementPanel.appendChild(elementNBox);
        // Empty options still give the found nBox its collection value, taken from the data
        // provider rather than the options.
        CommonNBoxHelper.bind(params(elementPanel, new NBoxOptions(), null));
        assertEquals(1, count(host.page, "nBox"));
        assertEquals("#{bindings.EmpView.collectionModel}", elementNBox.getAttribute("value"));

        // This root has no nBox, so bind creates one as the root's only child. It is named nb2
        // because the first nBox above holds nb1.
        Element elementRoot = host.addComponent(AMX, "amx:panelGroupLayout");
        CommonNBoxHelper.bind(params(elementRoot, options(), null));
        Element elementCreated = children(elementRoot).get(0);
        assertEquals(1, children(elementRoot).size());
        assertEquals("nBox", elementCreated.getLocalName());
        assertEquals(3, children(elementCreated).size());
        assertEquals("nb2", elementCreated.getAttribute("id"));

        Element elementMobileRoot = host.addComponent(HostFixture.DVTM, "dvtm:panel");
        CommonNBoxHelper.bind(params(elementMobileRoot, options(), null));
        // Under a dvtm root the created nBox carries the dvtm prefix.
        assertEquals("dvtm:nBox", children(elementMobileRoot).get(0).getNodeName());

        // Null params give FAILED rather than an exception.
        assertEquals(BinderResult.FAILED, CommonNBoxHelper.bind(null));
    }

    /**
     * The provider gets the fixture's data control and EmpView. The CtrlValue is null for a first
     * bind or the existing binding for a rebind.
     */
    private BinderParams<NBoxOptions> params(Element elementRoot, NBoxOptions options,
                                             CtrlValue ctrlValue) {
        return new BinderParams<NBoxOptions>(options, host.page, elementRoot, host.context,
                                             new DvtCoreProvider(host.context, host.dataControl,
                                                                 host.empView, ctrlValue));
    }

    /**
     * Two rows and two columns, each with a value or a label naming an attribute (HireDate only in a
     * row value, EmployeeId only in a column value); a node whose four fields name attributes, with an attribute group holding a match and an exception rule, and
     * an icon marker.
     */
    private static NBoxOptions options() {
        NBoxOptions options = new NBoxOptions();
        options.setRowsTitle("LastName");
        options.setColumnsTitle("Salary");
        // Each pair is {value, label}. Which of the two names an attribute differs from row to
        // row, so the literal and expression cases are both tested.
        String[][] astrRows = { { "low", "Commission" }, { "HireDate", "High" } };
        for (String[] astrRow : astrRows) {
            NBoxRowOptions row = new NBoxRowOptions();
            row.setValue(astrRow[0]);
            row.setLabel(astrRow[1]);
            options.getNBoxRowOptions().add(row);
        }
        String[][] astrColumns = { { "EmployeeId", "Early" }, { "late", "Commission" } };
        for (String[] astrColumn : astrColumns) {
            NBoxColumnOptions column = new NBoxColumnOptions();
            column.setValue(astrColumn[0]);
            column.setLabel(astrColumn[1]);
            options.getNBoxColumnOptions().add(column);
        }
        // The node options are taken from their getter, so the settings below change the object
        // that NBoxOptions holds.
        NBoxNodeOptions node = options.getNBoxNodeOptions();
        node.setRow("Salary");
        node.setColumn("LastName");
        node.setLabel("LastName");
        node.setSecondaryLabel("Commission");
        AttributeGroupsOptions groups = new AttributeGroupsOptions();
        groups.setValue("Commission");
        groups.setType("color");
        AttributeMatchRuleOptions match = new AttributeMatchRuleOptions();
        match.setGroup("LastName");
        Attribute attribute = new Attribute();
        attribute.setName("color");
        attribute.setValue("red");
        match.getAttributes().add(attribute);
        groups.getAttributeMatchRuleOptions().add(match);
        AttributeExceptionRuleOptions exception = new AttributeExceptionRuleOptions();
        exception.setCondition("Salary");
        exception.setLabel("Top earners");
        groups.getAttributeExceptionRuleOptions().add(exception);
        node.getAttributeGroupsOptions().add(groups);
        // The marker is keyed by the facet name "icon", which bind writes as the facet of that
        // name.
        node.getMarkerOptions("icon").setShape("circle");
        return options;
    }

    /**
     * Returns the Value of each child of the first AttrNames element in the page definition, in
     * document order. That order is the order of the names in the binding.
     */
    private List<String> attrNames() {
        List<String> lstrAttrNames = new ArrayList<String>();
        Document documentPageDef = host.context.findPageDefinition().getDocument();
        Element elementAttrNames =
            (Element)documentPageDef.getElementsByTagNameNS(UIMODEL, "AttrNames").item(0);
        for (Element elementItem : children(elementAttrNames)) {
            lstrAttrNames.add(elementItem.getAttribute("Value"));
        }
        return lstrAttrNames;
    }

    private static int count(Document document, String strLocalName) {
        // The "*" namespace matches every namespace, so elements are counted by local name
        // whatever their prefix.
        return document.getElementsByTagNameNS("*", strLocalName).getLength();
    }

    /**
     * Text and other non-element nodes are skipped, so an index counts elements only.
     */
    private static List<Element> children(Element element) {
        List<Element> listChildren = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                listChildren.add((Element)node);
            }
        }
        return listChildren;
    }

    private static void assertAttributes(String strXml, Element element, String strLocalName,
                                         String... astrNamesAndValues) {
        assertEquals(strXml, strLocalName, element.getLocalName());
        // The pairs give the exact number of attributes expected, so an extra attribute fails even
        // when every named one matches.
        assertEquals(strXml, astrNamesAndValues.length / 2, element.getAttributes().getLength());
        for (int i = 0; i < astrNamesAndValues.length; i += 2) {
            assertEquals(strXml, astrNamesAndValues[i + 1],
                         element.getAttribute(astrNamesAndValues[i]));
        }
    }

    private static void assertExtended(ComplexExtendedProperties extendedProperties,
                                       String... astrNamesAndValues) {
        // Only the named keys are checked. Other properties present in the object are ignored.
        for (int i = 0; i < astrNamesAndValues.length; i += 2) {
            assertEquals(astrNamesAndValues[i], astrNamesAndValues[i + 1],
                         extendedProperties.getAttribute(astrNamesAndValues[i]));
        }
    }
}
