/*
 * Builds the metadata of one data control, a page document rooted at f:view, and a design-time
 * context over that page for the binder tests. Field initializers run in declaration order, so
 * each structure exists before attributes and accessors are added to it. The context is created on
 * the page before the constructor body appends the root element. Tests call addComponent to place
 * the component to bind, then pass the page, context and data control on to binder parameters.
 * toXml renders results for string comparisons.
 */
package oracle.adfdt;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adfdt.model.meta.AbstractAccessorDefinition;
import oracle.adfdt.model.meta.AbstractAttributeDefinition;
import oracle.adfdt.model.meta.AbstractStructureDefinition;
import oracle.adfdt.model.objects.DataControl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The host's part for the tests: a data control, a page with one component and its design-time
 * context.
 *
 * HRModuleDataControl: EmpView (collection, model.EmpView: EmployeeId, LastName, Salary with
 * series_label "Salary", Commission, HireDate, and Dept, a single-row accessor to model.Dept:
 * DeptName, Location) and DeptView (collection, model.DeptView: DepartmentName, Budget).
 */
public class HostFixture {
  /**
   * Namespace URIs the tests pass to addComponent and to getElementsByTagNameNS when looking for
   * written elements.
   */
  public static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";
  public static final String DVTM = "http://xmlns.oracle.com/adf/mf/amx/dvt";
  public static final String AF = "http://xmlns.oracle.com/adf/faces/rich";
  public static final String F = "http://java.sun.com/jsf/core";

  public final AbstractStructureDefinition root = new AbstractStructureDefinition("HRModule", "model.HRModule");
  public final AbstractStructureDefinition emp = new AbstractStructureDefinition("EmpView", "model.EmpView");
  public final AbstractStructureDefinition dept = new AbstractStructureDefinition("Dept", "model.Dept");
  public final AbstractStructureDefinition deptView = new AbstractStructureDefinition("DeptView", "model.DeptView");
  public final AbstractAttributeDefinition lastName = emp.addAttribute(attribute("LastName", "java.lang.String"));
  public final AbstractAttributeDefinition salary = emp.addAttribute(attribute("Salary", "java.math.BigDecimal"));
  public final AbstractAttributeDefinition commission = emp.addAttribute(attribute("Commission", "java.math.BigDecimal"));
  public final AbstractAttributeDefinition hireDate = emp.addAttribute(attribute("HireDate", "java.sql.Date"));
  public final AbstractAttributeDefinition employeeId = emp.addAttribute(attribute("EmployeeId", "java.lang.Integer"));
  public final AbstractAttributeDefinition deptName = dept.addAttribute(attribute("DeptName", "java.lang.String"));
  public final AbstractAttributeDefinition location = dept.addAttribute(attribute("Location", "java.lang.String"));
  public final AbstractAttributeDefinition departmentName =
    deptView.addAttribute(attribute("DepartmentName", "java.lang.String"));
  public final AbstractAttributeDefinition budget = deptView.addAttribute(attribute("Budget", "java.math.BigDecimal"));
  /**
   * Dept hangs off EmpView, not the root, so its attributes are reached through EmpView rows; the
   * chart test on complex attributes depends on this.
   */
  public final AbstractAccessorDefinition deptAccessor =
    emp.addAccessor(new AbstractAccessorDefinition("Dept", "model.EmpView.Dept", dept, false));
  /**
   * The two top-level accessors hang off the data control's root structure; the charts in the
   * tests are bound to these.
   */
  public final AbstractAccessorDefinition empView =
    root.addAccessor(new AbstractAccessorDefinition("EmpView", "HRModuleDataControl.EmpView", emp, true));
  public final AbstractAccessorDefinition deptViewAccessor =
    root.addAccessor(new AbstractAccessorDefinition("DeptView", "HRModuleDataControl.DeptView", deptView, true));
  public final DataControl dataControl = new DataControl("HRModuleDataControl", root);
  public final Document page = newDocument();
  public final ADFDesignTimeContext context = new ADFDesignTimeContext(page);

  public HostFixture() {
    // Tests expect this label as the series attribute of a chart item whose value is Salary.
    salary.setProperty("series_label", "Salary");
    // addComponent appends under this root, so it must exist before any test places a component.
    page.appendChild(page.createElementNS(F, "f:view"));
  }

  /**
   * Places a component in the page, as the host does before it calls a binder.
   */
  public Element addComponent(String namespace, String qualifiedName) {
    // The new element becomes a direct child of f:view, and the appended element is returned.
    return (Element)page.getDocumentElement().appendChild(page.createElementNS(namespace, qualifiedName));
  }

  private static AbstractAttributeDefinition attribute(String name, String javaType) {
    return new AbstractAttributeDefinition(name, javaType);
  }

  public static Document newDocument() {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    } catch (Exception e) {
      // Checked parser errors are wrapped in an unchecked exception so that the page field
      // initializer can call this method.
      throw new IllegalStateException(e);
    }
  }

  /**
   * The node as XML text, for assertion messages.
   */
  public static String toXml(Node node) {
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      // Without the declaration the text holds only the node, so two renderings of the same
      // element compare equal as strings.
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter writer = new StringWriter();
      transformer.transform(new DOMSource(node), new StreamResult(writer));
      return writer.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
