/*
 * Static helpers that let design-time code read binding metadata (structure, accessor and
 * attribute definitions) and edit page-definition bindings, mainly hierarchical control bindings
 * and their node definitions. Lookups start from a StructureDefinition, a list of them or a
 * ControlBinding. They gather attributes: a structure's own attributes minus those whose
 * DISPLAYHINT is "Hide", plus the attributes inside its complex accessors. Names are matched
 * exactly, and the first hit in iteration order wins. EL helpers split expressions of the form
 * #{var.name} or #{...bindings...} into variable, accessor and attribute parts, and build them
 * back through JSFExpressionUtils. Mutating helpers add attrName entries, create nodeDefinition
 * and Accessors elements, or remove accessor iterators; apart from reading static string
 * constants, no method keeps state between calls.
 */
package oracle.adfdtinternal.model.dvt;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adfdt.model.meta.AbstractAccessorDefinition;
import oracle.adfdt.model.meta.AbstractStructureDefinition;
import oracle.adfdt.model.objects.AccessorIterator;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.util.JSR227Util;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdt.view.unified.binding.util.PrimitivesUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.OperationReturnDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ADFmUtilsCore 
{
  /**
   * EL_START and EL_TAG_START are the two openings isELExpression accepts and EL_END the closing
   * it requires; the first character of EL_SEPARATOR is what every split on '.' uses.
   */
  protected static final String EL_START = "${";
  protected static final String EL_TAG_START = "#{";
  protected static final String EL_END = "}";
  /**
   * Matched as a plain substring by hasBinding and parseELExpressionForAccessorName, and used as a
   * path part by makeELExpression.
   */
  protected static final String EL_BINDINGS = "bindings";
  protected static final String EL_SEPARATOR = ".";
  
  /**
   * MessageFormat pattern for makeHintPattern: the quoted '{' and '}' print as literal braces
   * while {0}, {1} and {2} take binding id, item name and hint type, so the arguments b1, Sales
   * and label give #{bindings.b1.hints.Sales.label}.
   */
  protected static String BINDING_HINT = "#'{'bindings.{0}.hints.{1}.{2}'}'"; 
  /**
   * Hint type names meant as the third argument of makeHintPattern.
   */
  public static String BINDING_HINT_FORMAT= "format"; 
  public static String BINDING_HINT_LABEL="label"; 
  public static String BINDING_HINT_MANDATORY="mandatory"; 
  public static String BINDING_HINT_DISPLAY_WIDTH="displayWidth"; 
  public static String BINDING_HINT_PRECISION="precision"; 
  public static String BINDING_HINT_TOOLTIP="tooltip"; 
  
  /**
   * Final path part that makeELExpression appends when an attribute is reached through a complex
   * accessor's bindings.
   */
  public static final String INPUT_VALUE = "inputValue";
  
  /**
   * Delimiters used by getELFromAttributeList to join expressions and by getExpressionFromObject
   * as the result for a null input.
   */
  static final String SPACE = " ";
  static final String EMPTY_STRING = "";
  
  /**
   * Selects which attributes the lookup methods gather: ATTRIBUTES are a structure's own
   * attributes minus hidden ones, COMPLEX_ATTRIBUTES are the attributes inside its complex
   * accessors, and ALL is both with plain ones first. Any other value, including null, yields an
   * empty result from getAttributeDefinitions.
   */
  public enum AttributeDefinitionTypes
  {
    ATTRIBUTES,
    COMPLEX_ATTRIBUTES, 
    ALL
  };
  
  /**
   * Classifies a definition by first finding the accessor behind it and then looking at where that
   * accessor sits. Null input gives 2. No accessor found, or an accessor whose structures repeat
   * in its accessor tree, gives 1. When the accessor's parent (after one optional step up, see
   * below) has type 50, an empty accessor container in its structure gives 1 and a CDF query
   * property gives 4. Everything else gives 2.
   */
  public static int getRowsetOrHierBindingType(NamedDefinition definition)
  {
    if(null == definition)
      return 2;
    
    //  Note: the name of this variable is a little misleading, 
    //  we are actually after a potential AccessorDefinition for this method.
    AccessorDefinition accDef = null;
    
    // Three shapes lead to an accessor: a type 20 definition whose parent has type 40, a type 40
    // definition itself, or a type 100 or 70 ParameterDefinition that is an accessor, a collection
    // and has attribute definitions.
    int nDefinitionType = definition.getDefinitionType();          
    if(20 == nDefinitionType)
    {
      Definition sdParentDef = definition.getDefinitionParent();
      if(sdParentDef != null && 40 == sdParentDef.getDefinitionType())
      {
          accDef = (AccessorDefinition)sdParentDef;                 
      }              
    }
    else if(40 == nDefinitionType)
    {
      accDef = (AccessorDefinition)definition;
    }
    else if((100 == nDefinitionType || 
            70 == nDefinitionType) &&
            ParameterDefinition.class.isAssignableFrom(definition.getClass()))
    {
      ParameterDefinition paramDefinition = (ParameterDefinition)definition;
      if(paramDefinition.isAccessor() && 
         ((AccessorDefinition)paramDefinition).isCollection() && 
         ADFBindingUtils.hasAttributeDefinitions(paramDefinition))
      {
        accDef = (AccessorDefinition)definition;          
      }
    }
    
    if (null == accDef) // no accessor behind this definition
    {
       return 1; 
    }
    // this is to check and prevent any recursive accessor from being caught as collection
    if(isRecursiveAccessor(accDef))
    {
       return 1; 
    }
    
    // The accessor's parent decides the rest. When that parent is a NamedDefinition of type 20 or
    // 60 the check moves up exactly one more level, so for an accessor under a type 20 parent
    // under a type 50 definition, the type 50 definition is the one tested below.
    Definition parentDefinition = accDef.getDefinitionParent();
    int nParentDefType = (parentDefinition != null) ? parentDefinition.getDefinitionType() : -1;
    
    if (parentDefinition != null && NamedDefinition.class.isAssignableFrom(parentDefinition.getClass()))
    {
      if (20 == nParentDefType || 
          60 == nParentDefType)
      {
        parentDefinition = ((NamedDefinition)parentDefinition).getDefinitionParent();
        nParentDefType = (parentDefinition != null) ? parentDefinition.getDefinitionType() : -1;
      }
    }
    
    // if the accessor's structure does not have any accessors, treat it as an attribute
    if (parentDefinition != null && 50 == nParentDefType)
    {
      // All three calls must be non-null and the container empty; a null accessor container does
      // not count as empty and falls through to the later checks.
      if (accDef.getStructure() != null &&
          accDef.getStructure().getAccessorDefinitions() != null &&
          accDef.getStructure().getAccessorDefinitions().isEmpty())
      {
        return 1;
      }
    }

    // Reached only when the empty-container rule above did not already return 1; the accessor's
    // isCDFQuery property is passed as is to CubicEdgeGenerationUtils.
    if (parentDefinition != null && 50 == nParentDefType && CubicEdgeGenerationUtils.isCDFQuery(accDef.getProperty("isCDFQuery"))) {
        return 4;
        
    }
           

    // Default for any accessor not caught above, including one whose parent is null or not of type
    // 50.
    return 2;
  }
  
  /**
   * Each call starts with a fresh visited map so separate checks share no history; see
   * _isRecursiveAccessor for how a repeat is detected.
   */
  public static boolean isRecursiveAccessor(AccessorDefinition accDef)
  {
    HashMap hAccNames = new HashMap(); 
    return _isRecursiveAccessor(accDef, hAccNames);
  }
  
  /**
   * Returns true if the attribute definition Java type string corresponds to a numeric type.
   * @param attributeName
   * @param sDef
   * @return true if the attribute definition Java type string corresponds to a numeric type, otherwise false
   */
  public static boolean isNumericAttribute(String attributeName, StructureDefinition sDef)
  {
    // Both arguments must be non-null. The name is looked up directly in the structure's attribute
    // container, so no hidden-attribute filter applies here, and the lookup result goes to the
    // single-argument overload, which returns false for null.
    if(sDef != null && attributeName != null)
    {
      return isNumericAttribute((AttributeDefinition)sDef.getAttributeDefinitions().find(attributeName));
    }
    
    return false;
  }    
  
  public static boolean isNumericAttribute(AttributeDefinition attrDef)
  {
    if(attrDef != null)
    {
      // The Java type string is matched against PrimitivesUtils' number test, the six primitive
      // numeric names and four class names (BigDecimal, BigInteger, Byte, Short); any other string
      // gives false.
      String javaType = attrDef.getJavaTypeString();
      
      if(PrimitivesUtils.isNumberType(javaType)       
        || isPrimitiveNumeric(javaType)
        || "java.math.BigDecimal".equals(javaType) || "java.math.BigInteger".equals(javaType) 
        || "java.lang.Byte".equals(javaType) || "java.lang.Short".equals(javaType))
      {
        return true;
      }
    }
    
    return false;
  }
  
    
  /**
   * Returns whether the attribute definition is a date java type attribute definition.
   * @param attrDef
   * @return whether the attribute definition is a date java type attribute definition.
   */
  public static boolean isDateAttribute(AttributeDefinition attrDef)
  {      
    // A null definition gives false without calling PrimitivesUtils.
    return attrDef != null ? isDateJavaType(attrDef.getJavaTypeString()) : false;
  }
    
  public static boolean isDateJavaType(String strJavaTypeString)
  {
    // Null is screened here so PrimitivesUtils.isDateType is never called with it.
    if(null == strJavaTypeString)
      return false;

    return PrimitivesUtils.isDateType(strJavaTypeString);
  }  
      
		/**
		 * Returns the attribute from the specified value.
     * @param objValue
     * @return strValue
		 */
		public static String getAttribute(Object objValue)
    {
         // Keeps only the text after the last '.': "row.Dept.Name" gives "Name", "Name" stays
         // "Name", and a non-String or null gives null. An EL string keeps its closing brace
         // ("#{row.Name}" gives "Name}"), which is why callers such as getAttributeName strip the
         // EL first.
         String strValue = null;
         if(objValue instanceof String)
         {
            String strObjValue = (String)objValue;
            int nLastIndex = strObjValue.lastIndexOf(ADFmUtilsCore.EL_SEPARATOR.charAt(0));
            if(nLastIndex != -1)
            {
              strValue = strObjValue.substring(nLastIndex + 1);
            }
            else
            {
              strValue = strObjValue;                                          
            }
         }
        return strValue;
    }  

  /**
   * Returns the attribute name from an attribute string value.
   * @param structureDefinition
   * @param strExpression
   * @param attributeDefinitionTypes
   * @return the attribute name from an attribute string value.
   */
  public static String getAttributeName(StructureDefinition structureDefinition, 
                                        String strExpression, 
                                        AttributeDefinitionTypes attributeDefinitionTypes)
  { 
    // Two passes reduce the input to a bare name: "#{row.Dept.Name}" becomes "Dept.Name" and then
    // "Name". The name is returned only when the structure has such an attribute among the
    // requested kinds; otherwise the result is null.
    String strAttributeName = null;
    // start, parse if #{...}    
    strExpression = getAttributeName(strExpression); 
    // now, get attribute name after #{var.} or #{var.123456}
    strExpression = getAttribute(strExpression);
        
    if(hasAttribute(structureDefinition, strExpression, attributeDefinitionTypes) )
    {
         strAttributeName = strExpression;
    }

    return strAttributeName;
  }

  /**
   * Returns a list of nodeList with Items as nodes.
   * @param controlBinding
   * @return a list of the Item node lists of each nodeDefinition element.
   */
  public static List<NodeList> getItems(ControlBinding controlBinding)
  {
      // Returns one NodeList of Item elements for each nodeDefinition element found under a
      // CtrlHier; any other binding, or null, gives an empty list. getElementsByTagName searches
      // all descendants, so Items of a nested nodeDefinition also appear in the list of the one
      // that encloses it.
      List<NodeList> listNodeList = new ArrayList<NodeList>();
      
      if(controlBinding != null && controlBinding instanceof CtrlHier)
      {
          NodeList nodeListDefinitions = controlBinding.getElementsByTagName("nodeDefinition");        
          Element elementNodeDefinition = null;
          Node nodeDefinition = null;
          NodeList nodeListItems = null;
          
          if(nodeListDefinitions != null)
          {
              for(int nIndex = 0; nIndex < nodeListDefinitions.getLength(); nIndex++)
              {
                  nodeDefinition = nodeListDefinitions.item(nIndex);
                  elementNodeDefinition = nodeDefinition instanceof Element ? (Element)nodeDefinition : null;
                  
                  if(elementNodeDefinition != null)
                  {
                      nodeListItems = elementNodeDefinition.getElementsByTagName("Item");
                      
                      if(nodeListItems != null)
                      {                      
                          listNodeList.add(nodeListItems);
                      }
                  }
              }
          }
      }
          
      return listNodeList;
  }
  
  public static List<AttributeDefinition> getAttributeDefinitionList(ControlBinding controlBinding, 
                                                                     StructureDefinition structureDefinition)
  {
      // The control binding only gates the call: any non-null binding makes the result the
      // structure's sorted visible attributes, and the binding's own content is not read. A null
      // binding, a null structure or no attributes gives null.
      List<AttributeDefinition> attributes = null;
      if(controlBinding != null)
      {
         attributes = ADFmUtilsCore.getAttributeDefinitions(structureDefinition, true); 
      }
      
      return attributes;
  }

  public static NamedDefinition findNamedDefinition(List<AttributeDefinition> listAttributeDefinition, String strName)
  {
      // Linear scan that returns the first attribute whose name equals strName exactly; null
      // entries are skipped, and null or empty inputs give null.
      NamedDefinition namedDefinition = null;
      
      if(strName != null && listAttributeDefinition != null && ! listAttributeDefinition.isEmpty())
      {
          Iterator<AttributeDefinition> iterator = listAttributeDefinition.iterator();          
          AttributeDefinition attributeDefinition = null;
          
          if(iterator != null)
          {
              while(iterator.hasNext())
              {                                    
                  attributeDefinition = iterator.next();
                  
                  if(attributeDefinition != null)
                  {
                      if(strName.equals(attributeDefinition.getName()))
                      {
                          namedDefinition = attributeDefinition;
                          break;
                      }
                  }                                                                                                          
              }
          }
      }
            
      return namedDefinition;
  }

  public static NamedDefinition findNamedDefinition(ControlBinding controlBinding, 
                                                    StructureDefinition structureDefinition, 
                                                    String strName)
  {
      // Combines the gated, sorted list above with the name scan, so a hidden attribute is never
      // found this way.
      List<AttributeDefinition> listAttributeDefinition = getAttributeDefinitionList(controlBinding, structureDefinition);
      return findNamedDefinition(listAttributeDefinition, strName);
  }
  
  /**
   * Returns the attribute definitions for the specified structure definition.
   * @param sDef
   * @param numEmptySlots
   * @param attributeDefinitionTypes
   * @return the attribute definitions for the specified structure definition.
   */
  public static Object[] getAttributeDefinitionsWithEmptySlots(StructureDefinition sDef, int numEmptySlots, AttributeDefinitionTypes attributeDefinitionTypes)
  {
      // The list arrives sorted by display name and, for plain attributes, without hidden ones;
      // the helper filters hidden entries again, which is what removes hidden complex attributes.
      // With numEmptySlots 2 and attributes B and A the result is {" ", " ", A, B}.
      List<AttributeDefinition> listAttributeDefinitions = getAttributeDefinitions(sDef, true, attributeDefinitionTypes);
      Iterator<AttributeDefinition> iterator = listAttributeDefinitions != null ? listAttributeDefinitions.iterator() : null;
      return ADFmUtilsCore.getAttributeDefinitionsWithEmptySlots(iterator, numEmptySlots);
  }  
  
  /**
   * Returns the attribute definitions with the specified number of empty slots for the structure definition.
   * @param sDef
   * @return the attribute definitions with empty slots.
   */
  public static Object[] getAttributeDefinitionsWithEmptySlots(StructureDefinition sDef, int numEmptySlots)
  {
    // Unlike the three-argument form, attributes keep container order and complex attributes are
    // not included; a null structure or container still yields numEmptySlots placeholders.
    DefinitionContainer sdAttrs = sDef != null ? sDef.getAttributeDefinitions() : null;
    Iterator<AttributeDefinition> iterator = sdAttrs != null ? sdAttrs.iterator() : null;
    return ADFmUtilsCore.getAttributeDefinitionsWithEmptySlots(iterator, numEmptySlots);    
  }
    
  /**
   * Returns the attribute definition objects from the specified structure definition.
   * @param sDef
   * @return the attribute definition objects from the structure definition.
   */
  public static List<AttributeDefinition> getAttributeDefinitions(StructureDefinition sDef, boolean bSort)
  {      
    // Returns null for a null structure or an absent or empty attribute container, but an empty
    // list when every attribute is hidden, so callers must test for both.
    if(null != sDef)
    {
      DefinitionContainer sdAttrs = sDef.getAttributeDefinitions();
      
      if(null != sdAttrs && ! sdAttrs.isEmpty())
      {
        Iterator iAttrs = sdAttrs.iterator();
        List<AttributeDefinition> arAttrDefs = new ArrayList<AttributeDefinition>();
        AttributeDefinition attrDef;
        
        while(iAttrs.hasNext())
        {
          attrDef = (AttributeDefinition)iAttrs.next();
          
          // Attributes whose DISPLAYHINT property equals "Hide" are left out; any other value, or
          // no property, keeps the attribute.
          Object displayValue = attrDef.getProperty("DISPLAYHINT");
          
          if(displayValue != null && "Hide".equals(displayValue))
          {
            //  Skip this attribute.               
            continue;
          }
          
          arAttrDefs.add(attrDef);
        }
        
        // Sorting is by getDefinitionDisplayName and happens in place on the new list.
        if(bSort)
        {
           arAttrDefs = sort(arAttrDefs);
        }       
        
        return arAttrDefs;
      }
    }    
    
    return null;
  }  
  
  public static AccessorDefinition findAcccessorDefinition(List<AccessorDefinition> listAccessorDefinition, String strName)
  {
      // Returns the first accessor whose name equals strName exactly; null entries are skipped,
      // and null or empty input gives null.
      AccessorDefinition accessorDefinitionFound = null;
      
      if(strName != null && listAccessorDefinition != null && ! listAccessorDefinition.isEmpty())
      {
          Iterator<AccessorDefinition> iterator = listAccessorDefinition.iterator();          
          AccessorDefinition accessorDefinition = null;
          
          if(iterator != null)
          {
              while(iterator.hasNext())
              {                                    
                  accessorDefinition = iterator.next();
                  
                  if(accessorDefinition != null)
                  {
                      if(strName.equals(accessorDefinition.getName()))
                      {
                          accessorDefinitionFound = accessorDefinition;
                          break;
                      }
                  }                                                                                                          
              }
          }
      }
      
      return accessorDefinitionFound;
  }  
  
  //  Determine if javaType corresponds to primitive numeric type.
  public static boolean isPrimitiveNumeric(String javaType)
  {
    // Class.getName of a primitive is its keyword, so this matches exactly "int", "long", "float",
    // "double", "short" and "byte"; "char", "boolean" and wrapper class names give false.
    return 
      (int.class.getName().equals(javaType)   ||
       long.class.getName().equals(javaType)  ||
       float.class.getName().equals(javaType) ||
       double.class.getName().equals(javaType)||
       short.class.getName().equals(javaType) ||
       byte.class.getName().equals(javaType) 
      );
  }
  
  /**
   * Returns an EL expression from the specified attribute definition.
   * @param attributeDefinition
   * @param strVar
   * @return an EL expression from the specified attribute definition.
   */
  public static String makeELExpression(AttributeDefinition attributeDefinition, String strVar)
  {     
      // A plain attribute yields an expression built from the parts var and attribute name. A
      // complex attribute needs its parent accessor and yields one built from var, accessor name,
      // bindings, attribute name and inputValue, in that order. When no parent accessor is found
      // the result is null, as it is for a null definition.
      String strELExpression = null;
      
      if(attributeDefinition != null)
      {
          String strAttributeName = attributeDefinition.getName();

          // check to see if we have a complex attribute
          if(isComplexAttribute(attributeDefinition))
          {
              String strAccessorName = null;
              
              // if we created an accessor for this attribute, need for EL expression to contain 
              // the accessor name and bindings
              AccessorDefinition accessorDefinitionParent = getParentAccessor(attributeDefinition);              
              if(accessorDefinitionParent != null)
              {
                  strAccessorName = accessorDefinitionParent.getName();
            
                  String[] strExpressions = new String[]
                  {
                      strVar,
                      strAccessorName,
                      ADFmUtilsCore.EL_BINDINGS,
                      strAttributeName,
                      ADFmUtilsCore.INPUT_VALUE, 
                  };
              
                  strELExpression = JSFExpressionUtils.createExpression(strExpressions);
              }
          }
          else
          {
              strELExpression = JSFExpressionUtils.createExpression(new String[]{strVar, strAttributeName});
          }
      }
      
      return strELExpression;
  }
  
  /**
   * Returns the parent accessor definition of the specified attribute definition.
   * @param attributeDefinition
   * @return the parent accessor definition of the specified attribute definition.
   */
  public static AccessorDefinition getParentAccessor(AttributeDefinition attributeDefinition)
  {
      // The direct parent is used when it is an AccessorDefinition; otherwise, including for a
      // null argument, the answer comes from JSR227Util.getParentAccessor.
      AccessorDefinition accessorDefinition = null;
      
      if(attributeDefinition != null)
      {
          Definition definitionParent = attributeDefinition.getDefinitionParent();

          if(definitionParent instanceof AccessorDefinition)
          {
            accessorDefinition = (AccessorDefinition)definitionParent;
          }
      }
      
      if(accessorDefinition == null)
      {
        accessorDefinition = JSR227Util.getParentAccessor(attributeDefinition);
      }
      
      return accessorDefinition;
  }    
  
  /**
   * Returns the attribute definition in the list of structure definitions find by name
   * @param listStructureDefinitions
   * @param attributeDefinitionTypes
   * @param strName
   * @return the attribute definition in the list of structure definitions find by name
   */
  public static AttributeDefinition findAttributeByName(List<StructureDefinition> listStructureDefinitions, AttributeDefinitionTypes attributeDefinitionTypes, String strName)
  {
      // Attributes of all structures are flattened in list order and left unsorted, so when two
      // structures share a name the earlier structure's attribute wins.
      AttributeDefinition attributeDefinitionFound = null;
              
      List<AttributeDefinition> listAttributeDefinitions = getAttributeDefinitions(listStructureDefinitions, false, attributeDefinitionTypes);
      
      if(strName != null && listAttributeDefinitions != null && ! listAttributeDefinitions.isEmpty())
      {
          Iterator<AttributeDefinition> iteratorAttributeDefinitions = listAttributeDefinitions.iterator();          
          AttributeDefinition attributeDefinition = null;

          while(iteratorAttributeDefinitions.hasNext())
          {                                    
              attributeDefinition = iteratorAttributeDefinitions.next();

              if(attributeDefinition != null)
              {
                  if(strName.equals(attributeDefinition.getName()))
                  {
                      attributeDefinitionFound = attributeDefinition;
                      break;
                  }
              }                                                                                                          
          }
      }
          
      return attributeDefinitionFound; 
  }    
    
  /**
   * Returns the attribute definition in the structure definition find by name
   * @param structureDefinition
   * @param attributeDefinitionTypes
   * @param strName
   * @return the attribute definition in the structure definition find by name
   */
  public static AttributeDefinition findAttributeByName( StructureDefinition structureDefinition, AttributeDefinitionTypes attributeDefinitionTypes, String strName)
  {
      // With ALL, plain attributes are searched before complex ones, so a plain attribute shadows
      // a complex one of the same name. Hidden plain attributes are never found.
      AttributeDefinition attributeDefinitionFound = null;
              
      List<AttributeDefinition> listAttributeDefinitions = getAttributeDefinitions(structureDefinition, false, attributeDefinitionTypes);
      
      if(strName != null && listAttributeDefinitions != null && ! listAttributeDefinitions.isEmpty())
      {
          Iterator<AttributeDefinition> iteratorAttributeDefinitions = listAttributeDefinitions.iterator();          
          AttributeDefinition attributeDefinition = null;

          while(iteratorAttributeDefinitions.hasNext())
          {                                    
              attributeDefinition = iteratorAttributeDefinitions.next();

              if(attributeDefinition != null)
              {
                  if(strName.equals(attributeDefinition.getName()))
                  {
                      attributeDefinitionFound = attributeDefinition;
                      break;
                  }
              }                                                                                                          
          }
      }
          
      return attributeDefinitionFound; 
  }    
  
  /**
   * Returns the attribute definitions for the specified list of attribute names.
   * @param structureDefinition
   * @param strAttrNames
   * @param attributeDefinitionTypes
   * @return the attribute definitions for the specified list of attribute names.
   */
  public static List<AttributeDefinition> gatherAttributes(StructureDefinition structureDefinition, 
                                                           String[] strAttrNames, 
                                                           AttributeDefinitionTypes attributeDefinitionTypes)
  {
          // Resolves each name in array order. Names that do not resolve are dropped without
          // notice, a repeated name adds the same definition twice, and a null array gives an
          // empty list.
          List<AttributeDefinition> listAttributeDefinitions = new ArrayList<AttributeDefinition>();
      
          String strAttrName = null;
          AttributeDefinition attributeDefinition = null;
    if(strAttrNames != null)
    {
        for(int nIndex = 0; nIndex < strAttrNames.length; nIndex++)
        {
            strAttrName = strAttrNames[nIndex];
            
            attributeDefinition = findAttributeByName(structureDefinition, attributeDefinitionTypes, strAttrName);
            if(attributeDefinition != null)
            {
                listAttributeDefinitions.add(attributeDefinition);
            }
        }
    }
          
          return listAttributeDefinitions;
  }
  
  /**
   * Returns the attribute definitions for the CtrlHier attribute name list. 
   * @param structureDefinition
   * @param ctrlHier
   * @param attributeDefinitionTypes
   * @return the attribute definitions for the CtrlHier attribute name list
   */
  public static List<AttributeDefinition> gatherAttributes(StructureDefinition structureDefinition, 
                                                           CtrlHier ctrlHier,
                                                           AttributeDefinitionTypes attributeDefinitionTypes)
  {
             // Every type binding's attrName list is resolved against the same structure and the
             // results are concatenated, so an attribute named by two type bindings appears twice.
             // Entries of getTypeBindings that are not CtrlHierTypeBinding are skipped.
             List<AttributeDefinition> listAttributeDefinitions = new ArrayList<AttributeDefinition>();
      
      if(ctrlHier != null)
      {                        
         
          ArrayList arrayListNodes = ctrlHier.getTypeBindings();
          
          if(arrayListNodes != null && ! arrayListNodes.isEmpty())
          {                                                         
              Iterator iteratorNodes = arrayListNodes.iterator();
              if(iteratorNodes != null)
              {
                      Object objNode = null;
                      CtrlHierTypeBinding ctrlHierTypeBinding = null;

                      while(iteratorNodes.hasNext())
                      {
                          objNode = iteratorNodes.next();

                          if(objNode instanceof CtrlHierTypeBinding)
                          {
                              ctrlHierTypeBinding = (CtrlHierTypeBinding)objNode;
                              listAttributeDefinitions.addAll(gatherAttributes(structureDefinition, 
                                                                          ctrlHierTypeBinding.getAttrNames(), 
                                                                          attributeDefinitionTypes));
                          }
                      }
              }
          }          
      }
          
      return listAttributeDefinitions;
  }
    
  public static List<AttributeDefinition> getAttributeDefinitions(ControlBinding controlBinding, 
                                                                  boolean bSort, 
                                                                  AttributeDefinitionTypes attributeDefinitionTypes)
  {
      // Covers every iterator binding in the control's page definition, not only the control's own
      // iterator.
      List<StructureDefinition> listStructureDefinitions = getStructureDefinitions(controlBinding);
      return getAttributeDefinitions(listStructureDefinitions, bSort, attributeDefinitionTypes);      
  }
  
  /**
   * Returns the attribute definitions for the specified list of StructureDefinition objects.
   * @param listStructureDefinitions
   * @param bSort
   * @param attributeDefinitionTypes
   * @return the attribute definitions for the specified list of StructureDefinition objects.
   */
     public static List<AttributeDefinition> getAttributeDefinitions(List<StructureDefinition> listStructureDefinitions,
                                                                     boolean bSort, 
                                                                     AttributeDefinitionTypes attributeDefinitionTypes)
     {
       // Each structure is gathered unsorted, and the sort, if asked for, runs once over the
       // combined list, so the order is global rather than per structure. A list is always
       // returned, empty when nothing is found.
       List<AttributeDefinition> listAttributeDefinitions = new ArrayList<AttributeDefinition>();
                        
       if(listStructureDefinitions != null && ! listStructureDefinitions.isEmpty())
       {
           Iterator<StructureDefinition> iteratorStructureDefinitions = listStructureDefinitions.iterator();          
           StructureDefinition structureDefinition = null;
           List<AttributeDefinition> listAttributeDefinitionsFound = null;
           
           if(iteratorStructureDefinitions != null)
           {
               while(iteratorStructureDefinitions.hasNext())
               {                                    
                    structureDefinition = iteratorStructureDefinitions.next();
                    listAttributeDefinitionsFound = getAttributeDefinitions(structureDefinition, false, attributeDefinitionTypes);
                    
                    if(listAttributeDefinitionsFound != null && ! listAttributeDefinitionsFound.isEmpty())
                    {
                        listAttributeDefinitions.addAll(listAttributeDefinitionsFound);
                    }                                                    
               }
           }                                                            
       }
       
       if(bSort)
       {          
          listAttributeDefinitions = sort(listAttributeDefinitions);
       }
   
       return listAttributeDefinitions;
     }
  
  /**
   * Returns the attribute definitions in the specified structure definition.
   * @param structureDefinition
   * @param bSort
   * @param attributeDefinitionTypes
   * @return the attribute definitions in the structure definition.
   */
  public static List<AttributeDefinition> getAttributeDefinitions(StructureDefinition structureDefinition, 
                                                                  boolean bSort, 
                                                                  AttributeDefinitionTypes attributeDefinitionTypes)
  {
    // Never returns null. With ALL, plain attributes come first and complex ones follow; the
    // hidden-attribute filter applies only to the plain part, because getComplexAttributes does
    // not read DISPLAYHINT.
    List<AttributeDefinition> listAttributeDefinitions = new ArrayList<AttributeDefinition>();
    
    if(attributeDefinitionTypes == AttributeDefinitionTypes.ATTRIBUTES || 
       attributeDefinitionTypes == AttributeDefinitionTypes.ALL)
    {
        List<AttributeDefinition> listAttributes = getAttributeDefinitions(structureDefinition, false);
        if(listAttributes != null && ! listAttributes.isEmpty())
        {
            listAttributeDefinitions.addAll(listAttributes);
        }
    }
    
    if(attributeDefinitionTypes == AttributeDefinitionTypes.COMPLEX_ATTRIBUTES ||
       attributeDefinitionTypes == AttributeDefinitionTypes.ALL)
    {
        List<AttributeDefinition> listComplexAttributes = getComplexAttributes(structureDefinition, false);
        if(listComplexAttributes != null && ! listComplexAttributes.isEmpty())
        {
            listAttributeDefinitions.addAll(listComplexAttributes);
        }                
    }
    
    if(bSort)
    {          
       listAttributeDefinitions = sort(listAttributeDefinitions);
    }

    return listAttributeDefinitions;
  }
      
  /**
   * Returns the complex attribute definitions for the StructureDefinition.
   * @param structureDefinition
   * @param bSort
   * @return the complex attribute definitions for the StructureDefinition.
   */
  public static List<AttributeDefinition> getComplexAttributes(StructureDefinition structureDefinition, boolean bSort)
  {
    // Walks the accessor container that getDefinitionContainer picks and, for each accessor that
    // isComplexAccessorDefinition accepts, adds every AttributeDefinition in that accessor's
    // structure. Only one level is read, so attributes of accessors nested inside a complex
    // accessor are not added here. Sorting happens only when a container was found.
    List<AttributeDefinition> listAttributeDefinition = new ArrayList<AttributeDefinition>();
    DefinitionContainer definitionContainer = getDefinitionContainer(structureDefinition);
    
    if(definitionContainer != null)
    {
        Iterator<AccessorDefinition> iterator = definitionContainer.iterator();
        AccessorDefinition accessorDefinition = null;
        Iterator iteratorAttributeDefinition = null;
        Object objAttribute = null;
        
        if(iterator != null)
        {
            while(iterator.hasNext())
            {                
                accessorDefinition = iterator.next();
                
                if(isComplexAccessorDefinition(accessorDefinition))
                {
                    DefinitionContainer definitionContainerAccessor = getAttributes(accessorDefinition);
                    
                    if(definitionContainerAccessor != null)
                    {
                        iteratorAttributeDefinition = definitionContainerAccessor.iterator();
                        
                        if(iteratorAttributeDefinition != null)
                        {                                
                            while(iteratorAttributeDefinition.hasNext())
                            {
                                objAttribute = iteratorAttributeDefinition.next();
                                    
                                if(objAttribute instanceof AttributeDefinition)
                                {
                                    listAttributeDefinition.add((AttributeDefinition)objAttribute);
                                }
                            }
                        }
                    }
                }
            }
        }
           
        if(bSort)
        {          
                   listAttributeDefinition = sort(listAttributeDefinition);
        }
    }
    
    return listAttributeDefinition;
  }
  
  /**
   * Returns true if the attribute name is a complex attribute in the StructureDefinition.
   * @param structureDefinition
   * @param strAttributeName
   * @return true if the attribute name is a complex attribute in the StructureDefinition
   */
  public static boolean isComplexAttribute(StructureDefinition structureDefinition, String strAttributeName)
  {
    // Only the complex part of the structure is searched, and the found definition is then
    // confirmed by walking its ancestors; a null name or a name not found gives false.
    boolean bIsComplexAttribute = false;
    
    if(strAttributeName != null)
    {                
          AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, 
                                                                        AttributeDefinitionTypes.COMPLEX_ATTRIBUTES, 
                                                                        strAttributeName);
          if(attributeDefinition != null)
          {
              bIsComplexAttribute = isComplexAttribute(attributeDefinition);                
          }      
    }               

    return bIsComplexAttribute;
  }
                  
                  
  /**
   * Returns true if the NamedDefinition is a complex element
   * @param namedDefinition
   * @return true if the NamedDefinition is a complex element
   */
  public static boolean isComplexAttribute(NamedDefinition namedDefinition)
  {
            // Any input that is not an AttributeDefinition, including null, is never complex.
            return (namedDefinition instanceof AttributeDefinition) ? 
                   isComplexAttribute((AttributeDefinition)namedDefinition) : 
           false;
  }                
                  
  /**
   * Returns true if the attribute definition is a complex element
   * @param attributeDefinition
   * @return true if the attribute definition is a complex element
   */
  public static boolean isComplexAttribute(AttributeDefinition attributeDefinition)
  {
    // Walks up the parent chain while parents are NamedDefinitions and returns true at the first
    // ancestor of type 40 that is an AccessorDefinition and passes isComplexAccessorDefinition. A
    // type 40 ancestor that fails the test does not stop the walk, so an attribute several levels
    // under a complex accessor is also complex.
    boolean bIsComplexAttribute = false;
    
    if(attributeDefinition != null)
    {        
      NamedDefinition namedDefinitionParent = (attributeDefinition.getDefinitionParent() instanceof NamedDefinition) ? 
                                              (NamedDefinition)attributeDefinition.getDefinitionParent() : 
                                              null;
      
      while(namedDefinitionParent != null)
      {
        if(namedDefinitionParent.getDefinitionType() == 40 &&
           namedDefinitionParent instanceof AccessorDefinition)
        {
          bIsComplexAttribute = isComplexAccessorDefinition((AccessorDefinition)namedDefinitionParent);    
          
          if(bIsComplexAttribute)
          {
              break;
          }
        }
        
      namedDefinitionParent = (namedDefinitionParent.getDefinitionParent() instanceof NamedDefinition) ? 
                              (NamedDefinition)namedDefinitionParent.getDefinitionParent() : 
                              null;              
      }
    }
    
    return bIsComplexAttribute;
  }  
  
  /**
   * Returns true if the accessor definition is a complex attribute
   * @param accessorDefinition
   * @return true if the accessor definition is a complex attribute
   */
  public static boolean isComplexAccessorDefinition(AccessorDefinition accessorDefinition)
  {
    // An accessor is complex only when it has attribute definitions, is neither a collection nor a
    // scalar collection, is not a view object and has no true __IS_VIEWLINK property. That
    // property, when present, must be a Boolean because it is cast directly.
    boolean bIsComplexAccessorDefinition = false;
    
    if(accessorDefinition != null)
    {           
      boolean isViewLink = accessorDefinition.getProperty("__IS_VIEWLINK")!=null ? ((Boolean)accessorDefinition.getProperty("__IS_VIEWLINK")).booleanValue() : false;
      if(ADFBindingUtils.hasAttributeDefinitions(accessorDefinition) &&
          !accessorDefinition.isCollection()                         &&
      !accessorDefinition.isScalarCollection()       &&
      !JSR227Util.isViewObject(accessorDefinition)   &&
      !isViewLink)
      {
        bIsComplexAccessorDefinition = true;
      }
    }
    
    return bIsComplexAccessorDefinition;
  }
  
  /**
   * Returns a sorted array of attribute names for the specified structure definition.
   * @param sDef
   * @return a sorted array of attribute names for the specified structure definition.
   */
  public static String[] getSortedMembers(StructureDefinition sDef)
  {       
    // The default form covers both plain and complex attributes.
    return getSortedMembers(sDef, AttributeDefinitionTypes.ALL);
  }
  
  public static String[] getSortedMembers(StructureDefinition sDef,AttributeDefinitionTypes attributeDefinitionTypes)
  {
    // Names come back alphabetical from getDisplayableAttributeNames, and Arrays.sort orders them
    // again by String's natural order. A null result becomes a zero-length array, never null.
    ArrayList arAttrNames = getDisplayableAttributeNames(sDef, attributeDefinitionTypes);
    
    if(null != arAttrNames && 0 != arAttrNames.size())
    {
      String[] retVal = (String[])arAttrNames.toArray(new String[arAttrNames.size()]);
      Arrays.sort(retVal);
      return retVal;
    }
    
    return new String[0];
  }
  
  /**
   * Return members of a Structure Definition (including nested/complex attributes.)
   * @param structureDefinition
   * @param attributeDefinitionTypes
   * @return members of a Structure Definition (including nested/complex attributes.)
   */
  public static String[] getMembers(StructureDefinition structureDefinition, AttributeDefinitionTypes attributeDefinitionTypes)
  {                       
    // Same names as getSortedMembers, in the order getDisplayableAttributeNames produced, which is
    // already alphabetical; no attributes gives an empty array rather than null.
    ArrayList arAttrNames = getDisplayableAttributeNames(structureDefinition, attributeDefinitionTypes);
    
    if(null != arAttrNames && 0 != arAttrNames.size())
    {
      return (String[])arAttrNames.toArray(new String[arAttrNames.size()]);
    }
    
    return new String[0];
  }
  
  /**
   * @param structureDefinition
   * @return an ArrayList of displayable attribute names for the specified structure definition.
   */
  public static ArrayList getDisplayableAttributeNames(StructureDefinition structureDefinition)
  {
    return getDisplayableAttributeNames(structureDefinition, AttributeDefinitionTypes.ALL);
  }
  
  public static ArrayList getDisplayableAttributeNames(StructureDefinition sd, AttributeDefinitionTypes attributeDefinitionTypes)
  {                
      // Returns null both for a null structure and when no visible attribute remains, never an
      // empty list. Each entry is a display name, so a complex attribute can appear as
      // Parent.Name.
      if(null == sd)
          return null;

      ArrayList<String> arAttrNames  = new ArrayList<String>();  
      List<AttributeDefinition> listAttributeDefinitions = getAttributeDefinitions(sd, false, attributeDefinitionTypes);

      if(listAttributeDefinitions != null && ! listAttributeDefinitions.isEmpty())
      {
          Iterator iterator = listAttributeDefinitions.iterator();
          
          AttributeDefinition attributeDefinition = null;
          Object objAttribute = null;
          Object objDisplayValue = null;
          String strName = null;
          
          if(iterator != null)
          {
              while(iterator.hasNext())
              {                  
                  objAttribute = iterator.next();
                  
                  if(objAttribute instanceof AttributeDefinition)
                  {
                      attributeDefinition = (AttributeDefinition)objAttribute;
    
                      // Hidden plain attributes were already removed upstream; this repeated check
                      // is what drops hidden complex attributes.
                      objDisplayValue = attributeDefinition.getProperty("DISPLAYHINT");
          
                      if(objDisplayValue != null && "Hide".equals(objDisplayValue))
                      {
                          //  Skip this attribute.               
                          continue;
                      }
                      
                      strName = getDefinitionDisplayName(attributeDefinition);
                      arAttrNames.add(strName);
                  }
              }
                  
              // AlphabeticComparator applies String.compareTo, which is case-sensitive, so "Zeta"
              // sorts before "alpha".
              Collections.sort(arAttrNames, new AlphabeticComparator());
          }
      }      

      return (0 == arAttrNames.size() ? null : arAttrNames);
  }  
  
  public static String getDisplayableAttributeName(String strAttributeName, 
                                                   StructureDefinition structureDefinition,
                                                   AttributeDefinitionTypes attributeDefinitionTypes)
  {
    // Falls back to the name passed in when no attribute is found, because
    // getDefinitionDisplayName returns null for null; a found attribute gives its display name,
    // such as "Dept.Name" for a complex one.
    String strDisplayableAttributeName = null;

    AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, attributeDefinitionTypes, strAttributeName);
    strDisplayableAttributeName = getDefinitionDisplayName(attributeDefinition);

    if(strDisplayableAttributeName != null)
    {
      strAttributeName = strDisplayableAttributeName;
    }
    
    return strAttributeName;
  }
  
  /**
   * Return the displayable attribute name for a given EL string.                   
   * @return the displayable attribute name for a given EL string.
   */  
  public static String resolveAttributeEL( String strELExpression,
                                           StructureDefinition structureDefinition, 
                                           AttributeDefinitionTypes attributeDefinitionTypes) 
  {
    // Three steps: take the name out of the EL, keep only its last dot segment and check that the
    // structure has it, then map it to the display name. For "#{row.Dept.Name}" without bindings
    // this gives "Dept.Name", then "Name" if present, then its display name. Input that is not EL,
    // or a name not present, gives null.
    String strAttributeName = null;
    String strAttributeNameToEval = parseELExpressionForAttrName(strELExpression);    
    strAttributeNameToEval = getAttributeName(structureDefinition, strAttributeNameToEval, attributeDefinitionTypes);
        
    if(strAttributeNameToEval != null)
    {
      strAttributeName = getDisplayableAttributeName(strAttributeNameToEval, structureDefinition, attributeDefinitionTypes);                   
    }
    
    return strAttributeName;
  }
  
  /**
   * Returns a displayable name for an EL expression.
   * If an attribute EL is contained within an accessor, it will parse out the attribute name after the accessor.
   * @param strELExpression
   * @param structureDefinition
   * @return a displayable name for an EL expression.
   */
  public static String getDisplayableAttributeNameFromELExpression(String strELExpression, StructureDefinition structureDefinition)
  {
    // Unlike resolveAttributeEL, the parsed name is neither cut to its last segment nor checked
    // first, and only complex attributes are searched. When nothing matches, the parsed text
    // itself is returned; input that is not EL returns null.
    String strDisplaybleAttributeName = parseELExpressionForAttrName(strELExpression);    
    strDisplaybleAttributeName = getDisplayableAttributeName(strDisplaybleAttributeName, structureDefinition, AttributeDefinitionTypes.COMPLEX_ATTRIBUTES);    
    return strDisplaybleAttributeName;
  }
  
  /**
   * Returns the display name and if necessary parent name for the NamedDefinition.
   * @param namedDefinition
   * @return the display name for the NamedDefinition.
   */
   public static String getDefinitionDisplayName(NamedDefinition namedDefinition)
   {
       // A complex attribute gets the name of its enclosing accessor as a prefix unless that
       // accessor is the root accessor. For attribute Name in the structure of accessor Dept under
       // root accessor Emp the result is "Dept.Name"; if Dept were itself the root, the result is
       // plain "Name". Null input gives null.
       if(isComplexAttribute(namedDefinition))
       {
           NamedDefinition parentNamedDefinition = getNamedDefinition(namedDefinition.getDefinitionParent());           
               
           if(parentNamedDefinition != null)
           {
               if(parentNamedDefinition instanceof StructureDefinition)
               {
                   // A structure parent is replaced by its own parent, cast to NamedDefinition,
                   // and that name becomes the prefix.
                   parentNamedDefinition = (NamedDefinition)parentNamedDefinition.getDefinitionParent();
               }
               
               if(parentNamedDefinition != null)
               {
                   String strParentName = parentNamedDefinition.getName();
                   NamedDefinition namedDefinitionAccessorRoot = getRootAccessor(namedDefinition);
                   String strAccessorRootName = namedDefinitionAccessorRoot != null ? namedDefinitionAccessorRoot.getName() : null;
                   
                   // The prefix is skipped when no root is found or the root's name equals the
                   // parent's name.
                   if(strAccessorRootName != null && ! strAccessorRootName.equals(strParentName))
                   {
                       return String.format("%s.%s", strParentName, namedDefinition.getName());
                   }                   
               }                              
           }
       }
       
   return namedDefinition != null ? namedDefinition.getName() : null;
   }
   
   /**
   * Returns the NamedDefinition instance if the specified definition is one
   * @param definition
   * @return the NamedDefinition instance if the specified definition is one 
   */
   public static NamedDefinition getNamedDefinition(Definition definition)
   {
       // A narrowing cast that yields null instead of throwing.
       return (definition instanceof NamedDefinition) ? (NamedDefinition)definition : null;
   }
   
   /**
   * Returns the root accessor for the NamedDefinition
   * @param namedDefinition
   * @return the root accessor for the NamedDefinition
   */
   public static NamedDefinition getRootAccessor(NamedDefinition namedDefinition)
   {
       // The match is overwritten while climbing, so the result is the outermost ancestor of type
       // 40 or 100, not the nearest. The climb stops at the first parent that is not a
       // NamedDefinition, and no match gives null.
       NamedDefinition namedDefinitionAccessorRoot = null;
       
       if(namedDefinition != null)
       {
           NamedDefinition namedDefinitionParent = getNamedDefinition(namedDefinition.getDefinitionParent());
           
           while(namedDefinitionParent != null)
           {
               if(namedDefinitionParent.getDefinitionType() == 40 ||
                  namedDefinitionParent.getDefinitionType() == 100)
               {
                   namedDefinitionAccessorRoot =  namedDefinitionParent;
               }
               
               namedDefinitionParent = getNamedDefinition(namedDefinitionParent.getDefinitionParent());
           }
       }
       
       return namedDefinitionAccessorRoot;
   }
   
  /**
   * Returns the IteratorBinding instance with the specified master iterator binding's id.
   * @param controlBinding
   * @param strMasterID
   * @return the IteratorBinding instance with the specified master iterator binding's id.
   */
  public static IteratorBinding findAccessorIteratorBinding(ControlBinding controlBinding, String strMasterID)
  {
      // Among the iterator bindings of the control's page definition, returns the first
      // AccessorIterator whose getMasterIteratorBinding value equals strMasterID; a null id or no
      // match gives null.
      IteratorBinding iteratorBindingFound = null;
      
      if(strMasterID != null)
      {
        List<IteratorBinding> listIteratorBindings = getIteratorBindings(controlBinding);
        
        if(listIteratorBindings != null && ! listIteratorBindings.isEmpty())
        {
            Iterator<IteratorBinding> iteratorIteratoBinding = listIteratorBindings.iterator();
            IteratorBinding iteratorBinding = null;            
            
            while(iteratorIteratoBinding.hasNext())
            {
                iteratorBinding = iteratorIteratoBinding.next();
                
                if(iteratorBinding instanceof AccessorIterator)
                {
                    // The master reference is compared to the id with String.equals, so case and
                    // exact text matter.
                    if(strMasterID.equals(((AccessorIterator)iteratorBinding).getMasterIteratorBinding()))
                    {
                        iteratorBindingFound = iteratorBinding;
                        break;
                    }
                }
            }
        }
      }
      
      return iteratorBindingFound;                     
  }
  
  /**
   * Finds all of the AccessorIterator instances for a master iterator binding.
   * @param controlBinding
   * @param strMasterID
   * @return the IteratorBinding instances with the specified master iterator binding's id.
   */
  public static List<IteratorBinding> findAllChildAccessorIteratorBindings(ControlBinding controlBinding, String strMasterID)
  {
      // Same test as findAccessorIteratorBinding, but every match is collected in executable
      // order; the list is empty, never null, when nothing matches.
      List<IteratorBinding> iteratorBindingsFound = new ArrayList<IteratorBinding>();
      
      if(strMasterID != null)
      {
        List<IteratorBinding> listIteratorBindings = getIteratorBindings(controlBinding);
        
        if(listIteratorBindings != null && ! listIteratorBindings.isEmpty())
        {
            Iterator<IteratorBinding> iteratorIteratoBinding = listIteratorBindings.iterator();
            IteratorBinding iteratorBinding = null;            
            
            while(iteratorIteratoBinding.hasNext())
            {
                iteratorBinding = iteratorIteratoBinding.next();
                
                if(iteratorBinding instanceof AccessorIterator)
                {
                    if(strMasterID.equals(((AccessorIterator)iteratorBinding).getMasterIteratorBinding()))
                    {
                        iteratorBindingsFound.add(iteratorBinding);
                    }
                }
            }
        }
      }
      
      return iteratorBindingsFound;                     
  }
  
  /**
   * Returns a list of IteratorBinding objects from the ControlBinding.
   * @param controlBinding
   * @return a list of IteratorBinding objects from the ControlBinding.
   */
  public static List<IteratorBinding> getIteratorBindings(ControlBinding controlBinding)
  {
    // A null id means no filtering by id.
    return getIteratorBindings(controlBinding, null);
  }
  
  /**
   * Returns a list of IteratorBinding objects from the ControlBinding
   * @param controlBinding
   * @param strID
   * @return a list of IteratorBinding objects from the ControlBinding.
   */
  public static List<IteratorBinding> getIteratorBindings(ControlBinding controlBinding, String strID)
  {
    // Reads the executables of the control's own page definition and keeps the IteratorBinding
    // ones: all of them when strID is null, otherwise only those whose id equals strID. A missing
    // binding container or executable list gives an empty list.
    List<IteratorBinding> listIteratorBindings = new ArrayList<IteratorBinding>();
    
    if(controlBinding != null)
    {
        PageDefinition pageDefinition = controlBinding.getBindingContainer();
        
        if(pageDefinition != null)
        {
            List<Executable> listExecuteables = pageDefinition.getExecutables();
            
            if(listExecuteables != null && ! listExecuteables.isEmpty())
            {
                Iterator<Executable> iterator = listExecuteables.iterator();
                Executable executable = null;
                
                if(iterator != null)
                {
                    while(iterator.hasNext())
                    {
                        executable = iterator.next();
                
                        if(executable instanceof IteratorBinding)
                        {                        
                            if(strID == null || executable.getId().equals(strID))
                            {
                                listIteratorBindings.add((IteratorBinding)executable);
                            }
                        }
                    }
                }
            }
        }
    }
    
    return listIteratorBindings;
  }  
  
  /**
   * Returns a list of StructureDefinitions for the specified ControlBinding.
   * @param controlBinding
   * @return a list of StructureDefinitions for the specified ControlBinding.
   */
     public static List<StructureDefinition> getStructureDefinitions(ControlBinding controlBinding)
     {
       // One entry per iterator binding that has a definition, in executable order. Two iterators
       // over the same structure each contribute it, which later yields duplicate attributes.
       List<StructureDefinition> listStructureDefinition = new ArrayList<StructureDefinition>();
       
       if(controlBinding != null)
       {
           PageDefinition pageDefinition = controlBinding.getBindingContainer();
           
           if(pageDefinition != null)
           {
               List<Executable> listExecuteables = pageDefinition.getExecutables();
               
               if(listExecuteables != null && ! listExecuteables.isEmpty())
               {
                   Iterator<Executable> iteratorExecutable = listExecuteables.iterator();
                   Executable executable = null;
                   StructureDefinition structureDefinition = null;
                   
                   if(iteratorExecutable != null)
                   {
                       while(iteratorExecutable.hasNext())
                       {
                           executable = iteratorExecutable.next();
                    
                           if(executable instanceof IteratorBinding)
                           {
                               // Iterators without a definition are skipped.
                               structureDefinition = ((IteratorBinding)executable).getDefinition();
                               if(structureDefinition != null)
                               {
                                   listStructureDefinition.add(structureDefinition);
                               }
                           }
                       }
                   }
               }
           }
       }
       
       return listStructureDefinition;
     }

  /**
   * Returns true if the value is an expression.
   * @param strValue
   * @return true if the value is an expression.
   */
  public static boolean isELExpression(String strValue)
  {
      // Only the ends are checked: "#{row.Name}" and "${x}" pass, "#{row.Name} " with a trailing
      // space fails, and nothing inside is validated.
      boolean bIsELExpression = false;
      
      if(strValue != null)
      {
          bIsELExpression = (strValue.startsWith(EL_START) || strValue.startsWith(EL_TAG_START)) && 
                            strValue.endsWith(EL_END);
      }
      
      return bIsELExpression;
  }
  
  /**
   * Parses the variable name from the EL expression.
   * @param strValue
   * @return the variable name from the EL expression.
   */
  public static String parseELExpressionForVarName(String strValue)
  {
      // Takes the text between the two-character opening and the first '.', so "#{row.Dept.Name}"
      // gives "row"; EL without a '.' gives null.
      String strName = null;
      
      if(isELExpression(strValue) && strValue.contains(EL_SEPARATOR))
      {                
          strName = strValue.substring(2, strValue.indexOf(ADFmUtilsCore.EL_SEPARATOR));
      }
      
      return strName;
  }

  /**
   * Parses the accessor or attribute name from the EL expression.
   * @param strValue
   * @return the accessor or attribute name from the EL expression.
   */  
  public static String parseELExpressionForAccessorName(String strValue)
  {
      // Takes the text after the first '.' up to the character before the first occurrence of
      // bindings. For "#{row.Dept.bindings.Name.inputValue}" the start index is 6 and the end
      // index 10, giving "Dept". The input must have the var.accessor.bindings layout for these
      // indexes to make sense.
      String strName = null;
      
      if(isELExpression(strValue) && strValue.contains(EL_BINDINGS))
      {                                                              
          int nStart = strValue.indexOf(ADFmUtilsCore.EL_SEPARATOR) + 1;
          int nEnd = strValue.indexOf(EL_BINDINGS) - 1;
          strName = strValue.substring(nStart, nEnd);          
      }
      
      return strName;
  }
  
  /**
   * Parses the attribute name from the EL expression.
   * @param strValue
   * @return the attribute name from the EL expression.
   */
  public static String parseELExpressionForAttrName(String strValue)
  {
      // Binding expressions are handed to JSFExpressionUtils for the binding id. Otherwise
      // everything after the first '.' up to the closing brace is kept, so "#{row.Dept.Name}"
      // gives "Dept.Name". Input that is not EL, or EL with no '.', gives null.
      String strName = null;
      
      if(isELExpression(strValue))
      {                
          if(hasBinding(strValue))
          {
              strName = JSFExpressionUtils.getBindingIdFromExpression(strValue);
          }
          else
          {
              int nIndexSeparator = strValue.indexOf(ADFmUtilsCore.EL_SEPARATOR);
              
              if(nIndexSeparator != -1)
              {
                  strName = strValue.substring(nIndexSeparator + 1, strValue.length() - 1);                              
              }                
          }
      }
      
      return strName;
  }
        
      /**
       * Returns the attribute from the EL expression.
     * @param strExpression
     * @return strName
       */
      public static String getAttributeName(String strExpression)
    {
        // Works like parseELExpressionForAttrName, except that input that is not EL comes back
        // unchanged instead of null, so it can be chained on values that may or may not be
        // expressions.
        String strName = strExpression;
        
        if(isELExpression(strExpression))
        {
      if(hasBinding(strExpression))
      {
          strName = JSFExpressionUtils.getBindingIdFromExpression(strExpression);
      }        
      else
      {
          strName = strExpression.substring(strExpression.indexOf(ADFmUtilsCore.EL_SEPARATOR) + 1, strExpression.length() - 1);
      }
        }
      
      return strName;
    }
      
      /**
       * Returns a list of attribute names from an EL expression for the root structure definition. 
       * Attribute names will contain displayable names if present as opposed to field names.
       * @param strELExpression
       * @param strVar
       * @return a list of attribute names from an EL expression for the root structure definition.
       */
      public static List<String> getAttrNamesFromLabelEL(String strELExpression, String strVar)
      {
          // Without a structure no display names can be found, so the list holds the raw parsed
          // names.
          return getAttrNamesFromLabelEL(strELExpression, strVar, null);
      }
      
      public static List<String> getAttrNamesFromLabelEL(String strELExpression, String strVar, StructureDefinition structureDefinition)
      {
          // Splits the text with StringTokenizer's default whitespace delimiters and treats each
          // token as a possible EL expression; tokens that are not EL or give an empty name are
          // skipped. For "#{row.Sales} #{row.Dept.Name}" the result is ["Sales", "Dept.Name"],
          // with a display name substituted wherever a complex attribute of that name is found.
          List<String> listStrAttrNames = new LinkedList<String>();
          
          if(strELExpression != null)
          {
              StringTokenizer stringTokenizer = new StringTokenizer(strELExpression);
              
              String strToken = null;                            
              String strAttributeName = null;
              String strAttributeDisplayName = null;
              AttributeDefinition attributeDefinition = null;
              
              while(stringTokenizer.hasMoreTokens())
              {
                  strToken = stringTokenizer.nextToken();
                  strAttributeName = parseELExpressionForAttrName(strToken);
                  
                  if(strAttributeName != null && strAttributeName.length() > 0)
                  {
                      attributeDefinition = findAttributeByName(structureDefinition, 
                                                                AttributeDefinitionTypes.COMPLEX_ATTRIBUTES, 
                                                                strAttributeName);
                      
                      strAttributeDisplayName = getDefinitionDisplayName(attributeDefinition);
                      
                      if(strAttributeDisplayName != null)
                      {
                          strAttributeName = strAttributeDisplayName;
                      }
                      
                      listStrAttrNames.add(strAttributeName);
                  }
              }
          }
          
          return listStrAttrNames;
      } 
      
      /**
       * Returns true if the attribute is a numeric attribute.
       * @param strAttributeName
       * @param structureDefinition
       * @param attributeDefinitionTypes
       * @return true if the attribute is a numeric attribute
       */
      public static boolean isNumericAttribute(String strAttributeName, 
                                               StructureDefinition structureDefinition, 
                                               AttributeDefinitionTypes attributeDefinitionTypes)
      {
          // Only the requested kinds are searched, so a numeric attribute that is hidden, or of
          // the other kind, reports false.
          boolean bIsNumericAttribute = false;
          
          if(structureDefinition != null && strAttributeName != null)
          {
              AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition,
                                                                            attributeDefinitionTypes, 
                                                                            strAttributeName);
              
              bIsNumericAttribute = isNumericAttribute(attributeDefinition);
          }
          
          return bIsNumericAttribute;
      }     
      
      /**
       * Returns true if the attribute is a numeric attribute.
       * @param strAttributeName
       * @param listStructureDefinitions
       * @param attributeDefinitionTypes
       * @return true if the attribute is a numeric attribute
       */
      public static boolean isNumericAttribute(String strAttributeName, 
                                               List<StructureDefinition> listStructureDefinitions,
                                               AttributeDefinitionTypes attributeDefinitionTypes)
      {
          // The name is reduced to its last dot segment before the lookup, so "Dept.Salary" is
          // tested as "Salary", and the first structure in the list that holds that name decides.
          boolean bIsNumericAttribute = false;
          
          if(listStructureDefinitions != null && strAttributeName != null)
          {
              strAttributeName = getAttribute(strAttributeName);
              
              AttributeDefinition attributeDefinition = findAttributeByName(listStructureDefinitions, 
                                                                            attributeDefinitionTypes,
                                                                            strAttributeName);
              
              bIsNumericAttribute = isNumericAttribute(attributeDefinition);
          }
          
          return bIsNumericAttribute;
      }
    
    /**
     * Returns true if the CtrlValue needs an accessor, returns false if the CtrlValue doesn't or cannot be determined.
     * @param ctrlValue
     * @return true if the CtrlValue needs an accessor, returns false if the CtrlValue doesn't or cannot be determined.
     */
    public static boolean requiresAccessor(CtrlValue ctrlValue)
    {
        // True as soon as one attribute in the value binding's attribute container is complex;
        // entries that are not AttributeDefinitions are ignored, and a missing container gives
        // false.
        boolean bRequiresAccessor = false;
        
        if(ctrlValue != null)
        {
            DefinitionContainer definitionContainer = ctrlValue.getAttributeDefinitions();
            
            if(definitionContainer != null)
            {
                Iterator iteratorAttributes = definitionContainer.iterator();
                Object objAttribute = null;
                AttributeDefinition attributeDefinition = null;
                
                if(iteratorAttributes != null)
                {
                    while(iteratorAttributes.hasNext())
                    {
                        objAttribute = iteratorAttributes.next();
                        
                        if(objAttribute != null &&
                           AttributeDefinition.class.isAssignableFrom(objAttribute.getClass()))
                        {
                            attributeDefinition = (AttributeDefinition)objAttribute;
                            
                            if(ADFmUtilsCore.isComplexAttribute(attributeDefinition))
                            {
                                bRequiresAccessor = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        
        return bRequiresAccessor;
    }    
    
    /**
     * Returns true if the attribute needs an accessor, returns false if it doesn't or cannot be determined.
     * @param structureDefinition
     * @param strAttributeName
     * @return true if the attribute needs an accessor, returns false if it doesn't or cannot be determined.
     */
    public static boolean requiresAccessor(StructureDefinition structureDefinition, String strAttributeName)
    {
        // The name is cut to its last dot segment and searched among all kinds; a null structure
        // or a name not found gives false.
        boolean bRequiresAccessor = false;
        
        if(structureDefinition != null)
        {
            strAttributeName = getAttribute(strAttributeName);                    
            AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, 
                                                                          AttributeDefinitionTypes.ALL, 
                                                                          strAttributeName);               
            if(ADFmUtilsCore.isComplexAttribute(attributeDefinition))
            {
                bRequiresAccessor = true;
            }
        }
        
        return bRequiresAccessor;
    }    
  
  /**
   * Return the master iterator for the ControlBinding.
   * @param controlBinding
   * @return the master iterator for the ControlBinding.
   */
  public static IteratorBinding getMasterIteratorBinding(ControlBinding controlBinding)
  {
      // Starts from the control's own iterator. Only when that is an AccessorIterator whose master
      // iterator is bound to a definition of type 40 is the master returned instead; in every
      // other case, including a master with no named definition, the control's own iterator comes
      // back.
      IteratorBinding iteratorBinding = null;
      
      if(controlBinding != null)
      {
          iteratorBinding = controlBinding.getIteratorBinding();
          
          if(iteratorBinding instanceof AccessorIterator)
          {
              // A master iterator is looked up only for AccessorIterator bindings.
              IteratorBinding iteratorBindingMaster = ((AccessorIterator)iteratorBinding).getMasterIterator();
                           
              if(iteratorBindingMaster != null)
              {
                  int nDefinitionType = 0;
                  NamedDefinition namedDefinition = iteratorBindingMaster.getNamedDefinition();
                  
                  if(namedDefinition != null)
                  {
                      nDefinitionType = namedDefinition.getDefinitionType();
                  }
                  
                  //  Use the master iterator binding when it is bound to an accessor definition.
                  if(nDefinitionType == 40)
                  {
                      iteratorBinding = iteratorBindingMaster;
                  }
              }
          }
      }
      
      return iteratorBinding;
  }
  
  /**
   * Returns the IteratorBinding whose structure definition holds the attribute.
   * @param controlBinding
   * @param structureDefinition
   * @param strAttributeName
   * @return the IteratorBinding whose structure definition holds the attribute, otherwise null.
   */
  public static IteratorBinding findIteratorBinding(ControlBinding controlBinding, StructureDefinition structureDefinition, String strAttributeName)
  {
      // The owning structure name comes from the attribute's parent: the structure name when the
      // parent is an AccessorDefinition, otherwise the parent's own name. The first iterator
      // binding of the page whose definition has that name is returned; a null argument or an
      // unknown attribute gives null.
      IteratorBinding iteratorBindingFound = null;
      
      if(controlBinding != null && structureDefinition != null && strAttributeName != null)
      {
          String strAttributeDefinitionName = null;          
          AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, AttributeDefinitionTypes.ALL, strAttributeName);
          
          if(attributeDefinition != null)
          {
              Definition definition = attributeDefinition.getDefinitionParent();
              
              if(definition instanceof AccessorDefinition)
              {
                  strAttributeDefinitionName = ((AccessorDefinition)definition).getStructure().getName();
              }
              else
              {
                  strAttributeDefinitionName = ((NamedDefinition)definition).getName();
              }
          }
          
          if(strAttributeDefinitionName != null)
          {
              List<IteratorBinding> listIteratorBindings = getIteratorBindings(controlBinding);
        
              if(listIteratorBindings != null && ! listIteratorBindings.isEmpty())
              {
                  Iterator<IteratorBinding> iteratorIteratoBinding = listIteratorBindings.iterator();
                  IteratorBinding iteratorBinding = null;            
                  StructureDefinition structureDefinitionIteratorBinding = null;
                  
                  while(iteratorIteratoBinding.hasNext())
                  {
                      iteratorBinding = iteratorIteratoBinding.next();
                      
                      if(iteratorBinding != null)
                      {
                          structureDefinitionIteratorBinding = iteratorBinding.getDefinition();
                          
                          if(structureDefinitionIteratorBinding != null)
                          {
                              if(strAttributeDefinitionName.equals(structureDefinitionIteratorBinding.getName()))
                              {
                                  iteratorBindingFound = iteratorBinding;
                                  break;
                              }
                          }
                      }
                  }
              }
          }
      }
      
      return iteratorBindingFound;
  }          
      
  /**
   * Returns the attribute definition objects of the master iterator's structure definition.
   * @param controlBinding
   * @return the attribute definition objects from the structure definition.
   */
  public static List<AttributeDefinition> getAttributeDefinitions(ControlBinding controlBinding)
  {
    // Master resolution matters here: a control on an accessor iterator under a type 40 master
    // lists the master structure's attributes, sorted, plain and complex.
    IteratorBinding iteratorBinding = getMasterIteratorBinding(controlBinding);
    StructureDefinition structureDefinition = (iteratorBinding != null) ? iteratorBinding.getDefinition() : null;          
    return getAttributeDefinitions(structureDefinition, true, AttributeDefinitionTypes.ALL);
  }  
  
  /**
   * Returns the StructureDefinition for the AttributeDefinition.
   * @param attributeDefinition
   * @return the StructureDefinition for the AttributeDefinition.
   */
  public static StructureDefinition getStructureDefinition(AttributeDefinition attributeDefinition)
  {
      // Accepts a parent that is a StructureDefinition, or an accessor whose structure is
      // returned; any other parent gives null.
      StructureDefinition structureDefinition = null;
      
      if(attributeDefinition != null)
      {
        Definition definition = attributeDefinition.getDefinitionParent();
        
        if(definition instanceof StructureDefinition)
        {
          structureDefinition = (StructureDefinition)definition;
        }
        else if(definition instanceof AccessorDefinition)
        {
          StructureDefinition structure = ((AccessorDefinition)definition).getStructure();
          
          if(structure instanceof StructureDefinition)
          {
            structureDefinition = structure;
          }
        }
      }
      
      return structureDefinition;
  }
  
  /**
   * Makes a CtrlHierTypeBinding object from the specified attribute definitions.
   * @param ctrlHier
   * @param structureDefinition
   * @return a CtrlHierTypeBinding object instance from the specified attribute definitions and CtrlHier instance.
   */
  public static CtrlHierTypeBinding makeAttributesBinding(CtrlHier ctrlHier, StructureDefinition structureDefinition)
  {
      // Creates a nodeDefinition element in the CtrlHier's document under the UI model namespace
      // and initializes a new type binding from it. This method does not call appendChild;
      // updateComplexAttributes appends the returned binding itself.
      CtrlHierTypeBinding ctrlHierTypeBinding = null;
            
      if(ctrlHier != null && structureDefinition != null)
      {
          ctrlHierTypeBinding = ctrlHier.createJUDTCtrlHierTypeBindingClass();
          Element element = ctrlHier.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/uimodel", "nodeDefinition");
          ctrlHierTypeBinding.initializeFromElement(ctrlHier.getTransactionManager(), element);
          
          //  Synchronize with CtrlHier namespace.
          if(!ctrlHierTypeBinding.getNameSpaceUrl().equals(ctrlHier.getNameSpaceUrl()) )
          {
              // The new binding takes the CtrlHier's namespace URL when the two differ.
              ctrlHierTypeBinding.saveNameSpace();
          }
          
          //  Set the view definition name and the binding id with '0' appended as the default ID.
          ctrlHierTypeBinding.setViewDefName(structureDefinition.getFullName());
          // The char '0' is concatenated as text, so an id of "chart1" gives "chart10";
          // updateComplexAttributes replaces this name with the accessor name plus "0".
          ctrlHierTypeBinding.setTypebindingName(ctrlHier.getId() + '0');
      }
      
      return ctrlHierTypeBinding;
  }
  
  public static String getAccessorName(StructureDefinition structureDefinition)
  {
      // Returns the name of the structure's parent when that parent is a NamedDefinition,
      // otherwise null; updateComplexAttributes tracks accessors by this name.
      String strAccessorName = null;
      
      if(structureDefinition != null)
      {
           Definition definition = structureDefinition.getDefinitionParent();
           
           if(definition instanceof NamedDefinition)
           {
               strAccessorName = ((NamedDefinition)definition).getName();
           }          
      }
      
      return strAccessorName;
  }
  
  public static void updateAttributes(CtrlHierTypeBinding ctrlHierTypeBinding, List<AttributeDefinition> listAttributeDefinitions)
  {
      // Appends each definition's name that the type binding does not yet list. The local list
      // also records names added during this call, so a name repeated in the input is added once.
      // Existing names keep their order and nothing is sorted, unlike updateAttrNames.
      if(ctrlHierTypeBinding != null && listAttributeDefinitions != null && ! listAttributeDefinitions.isEmpty())
      {
          List<String> lstrAttributeNames = new ArrayList<String>();
          
          String[] strAttributeNames = ctrlHierTypeBinding.getAttrNames();
          
          if(strAttributeNames != null && strAttributeNames.length > 0)
          {
              lstrAttributeNames.addAll(Arrays.asList(strAttributeNames));  
          }
          
          String strAttributeName = null;
          
          for(AttributeDefinition attributeDefinition : listAttributeDefinitions)
          {
              if(attributeDefinition != null)
              {                           
                  strAttributeName = attributeDefinition.getName();
                  
                  if(strAttributeName != null && ! lstrAttributeNames.contains(strAttributeName))
                  {
                      ctrlHierTypeBinding.addAttrName(strAttributeName);
                      lstrAttributeNames.add(strAttributeName);
                  }
              }
          }
      }
  }
    
    /**
     * Adds new complex attributes to the specified CtrlHier instance.
     * <attrName> elements are only defined once per model.  
     * Complex attributes need to be added to the <attrName> elements with the Accessors/Value element prefix.
     * Each complex attribute needs a CtrlHierTypeBinding entry.
     * @param ctrlHier
     * @param listComplexAttributeDefinitions
     * @param mainNodeDefinition
     */
    public static void updateComplexAttributes(CtrlHier ctrlHier, 
                                               List<AttributeDefinition> listComplexAttributeDefinitions, 
                                               CtrlHierTypeBinding mainNodeDefinition)
    {
        // For each complex attribute, finds its structure and owning accessor name. The first time
        // an accessor is seen, a new type binding named accessor plus "0" is created and appended;
        // otherwise the existing one is looked up by structure full name. The attribute name is
        // then added if not listed. mainNodeDefinition must be non-null because its accessor names
        // are read first. Afterwards the accessor names go to updateNodeDefinitionAccessors so the
        // main node gets Accessors entries.
        if(ctrlHier != null && listComplexAttributeDefinitions != null && ! listComplexAttributeDefinitions.isEmpty())
        {            
            ArrayList<String> accessorNames = mainNodeDefinition.getAccessorNames();
            for(AttributeDefinition _attr: listComplexAttributeDefinitions)
            {
            	StructureDefinition sd = getStructureDefinition(_attr);
                String accessorName = getAccessorName(sd);
                CtrlHierTypeBinding newNodeDefinition;
                // accessorNames starts as the main node's existing names and grows as node
                // definitions are made, so each accessor gets at most one new node definition per
                // call.
                if(!accessorNames.contains(accessorName))
                {
                  accessorNames.add(accessorName);
                  newNodeDefinition = makeAttributesBinding(ctrlHier, sd);
                  newNodeDefinition.setTypebindingName(accessorName + "0");
                  ctrlHier.appendChild(newNodeDefinition);                    
                }
                else
                {
                	// Relies on the type binding carrying this same full name as its view
                	// definition name, as makeAttributesBinding sets it.
                	newNodeDefinition = findCtrlHierTypeBinding(ctrlHier, sd.getFullName());
                }
                // Arrays.asList wraps the current names only for the contains test.
                String[] usedAttributeNames = newNodeDefinition.getAttrNames();
                List<String> usedAttrsList = Arrays.asList(usedAttributeNames);
                if(!usedAttrsList .contains(_attr.getName()))
                	newNodeDefinition.addAttrName(_attr.getName());                  
            } 
                
            // now handle updates to the CtrlHierTypeBinding accessors nodes
            if(!accessorNames.isEmpty())
            {
            	updateNodeDefinitionAccessors(ctrlHier, mainNodeDefinition, accessorNames);
            }
        }
    }
    
    protected static void updateNodeDefinitionAccessors(CtrlHier ctrlHier, final CtrlHierTypeBinding nodeDefinition,  final ArrayList<String> updates)
    {
      // The DOM edits run as a task under the CtrlHier's transaction manager, named after this
      // method. The first Accessors element found anywhere under the node is reused; otherwise one
      // is created in the node's namespace and appended. Each update name not already among the
      // node's accessor names becomes an Item element with a Value attribute.
      if(updates != null && !updates.isEmpty()) // no need to create empty Accessors element 
      {
        Task task = new Task()
        {
          public void run()
          {
            ArrayList<String> accessorNames = nodeDefinition.getAccessorNames();
            Element accessorsElement =  null;
            NodeList elist = nodeDefinition.getElementsByTagName("Accessors");
            // A null or empty result means no Accessors element exists yet.
            if (elist == null || elist.getLength() == 0)
            {
               Element elem = nodeDefinition.getDocument().createElementNS(nodeDefinition.getNameSpaceUrl(), "Accessors");
               nodeDefinition.appendChild(elem);
               accessorsElement = elem;
            }
            else 
            {
              accessorsElement = (Element)elist.item(0);
            }          
          
            for(String accessor: updates ) 
            {
              if(!accessorNames.contains(accessor))
              {
                  //create Item entry
                  Element item = nodeDefinition.getDocument().createElementNS(nodeDefinition.getNameSpaceUrl(), "Item");
                  item.setAttributeNS(null, "Value", accessor);
                  accessorsElement.appendChild(item);
              }
            }
          }    
        };
        ctrlHier.getTransactionManager().runTaskUnderTransaction("updateNodeDefinitionAccessors", task);
      }
    }
          
    /**
   * Returns the attribute definition from the specified attribute string value.
   * @param structureDefinition
   * @param strValue
   * @param attributeDefinitionTypes
   * @return the attribute definition from the specified attribute string value.
   */
  public static AttributeDefinition getAttributeDefinition(StructureDefinition structureDefinition, String strValue, AttributeDefinitionTypes attributeDefinitionTypes)
  {
      // The value is stripped of EL first, so "#{row.Dept.Name}" is looked up as "Dept.Name" and a
      // plain "Name" as is; unlike getAttributeName(StructureDefinition, ...), it is not cut to
      // its last segment.
      String strName = getAttributeName(strValue);
      AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, attributeDefinitionTypes, strName);
      return attributeDefinition;
  }
    
    public static CtrlHierTypeBinding findCtrlHierTypeBinding(CtrlHier ctrlHier, String defName)
    {
    	// Returns the first type binding whose view definition name equals defName, matching what
    	// makeAttributesBinding stores from the structure full name. Entries that are not type
    	// bindings are skipped, and a null ctrlHier gives null.
    	CtrlHierTypeBinding foundNodeDefinition = null;

    	if (ctrlHier == null)
    		return null;

    	ArrayList nodeDefinitions = ctrlHier.getTypeBindings();

    	for (Object _nodeDefObj : nodeDefinitions)
        {
	    	if (!(_nodeDefObj instanceof CtrlHierTypeBinding))
	    		continue;

	        CtrlHierTypeBinding _nodeDefinition = (CtrlHierTypeBinding)_nodeDefObj;
	
	        if (_nodeDefinition.getViewDefName().equals(defName))
	        {
		        foundNodeDefinition = _nodeDefinition;
		        break;
	        }
        }
    	
    	return foundNodeDefinition;
    }
  
  /**
   * Returns true if the StructureDefinition contains the string value representing the attribute.
   * @param structureDefinition
   * @param strValue
   * @param attributeDefinitionTypes
   * @return true if the StructureDefinition contains the string value representing the attribute.
   */
  public static boolean hasAttribute(StructureDefinition structureDefinition, String strValue, AttributeDefinitionTypes attributeDefinitionTypes)
  {
      // Uses the same EL stripping and lookup as getAttributeDefinition.
      return (getAttributeDefinition(structureDefinition, strValue, attributeDefinitionTypes) != null);          
  }
    
  /**
   * Returns a list of attribute names for a specified list of attribute values.
   * @param collectionAttributeValues
   * @return a list of attribute names for a specified list of attribute values.
   */    
  public static Collection<String> getAttributeNames(Collection<String> collectionAttributeValues)
  {
      // Maps each value to its last dot segment, so "row.Dept.Name" becomes "Name"; null entries
      // are dropped and duplicates are kept.
      List<String> listStrAttributeNames = new ArrayList<String>();
      
      if(collectionAttributeValues != null)
      {
          Iterator<String> iteratorStrAttributeValues = collectionAttributeValues.iterator();
          String strAttributeValue = null;  
          
          while(iteratorStrAttributeValues.hasNext())
          {
              strAttributeValue = getAttribute(iteratorStrAttributeValues.next());
              
              if(strAttributeValue != null)
              {
                  listStrAttributeNames.add(strAttributeValue);
              }
          }
      }
      
      return listStrAttributeNames;
  }
  
  public static void addAttributes(CtrlHierTypeBinding ctrlHierTypeBinding, List<AttributeDefinition> listAttributeDefinitions)
  {
      // Same outcome as updateAttributes, but each check rereads the binding's current attrName
      // list through exists, so names added earlier in the loop are seen.
      if(ctrlHierTypeBinding != null && listAttributeDefinitions != null && ! listAttributeDefinitions.isEmpty())
      {
          Iterator<AttributeDefinition> iteratorAttributeDefinitions = listAttributeDefinitions.iterator();
          
          if(iteratorAttributeDefinitions != null)
          {
              AttributeDefinition attributeDefinition = null;
              String strAttrName = null;
              
              while(iteratorAttributeDefinitions.hasNext())
              {                  
                  attributeDefinition = iteratorAttributeDefinitions.next();
              
                  if(attributeDefinition != null)
                  {
                     strAttrName = attributeDefinition.getName();
                  
                     if(strAttrName != null && ! exists(ctrlHierTypeBinding, strAttrName))
                     {
                        ctrlHierTypeBinding.addAttrName(strAttrName);
                     }
                  }
              }
          }
      }
  }
  
  /**
   * Returns true if the specified attribute name exists in the CtrlHierTypeBinding instance.
   * @param ctrlHierTypeBinding
   * @param strAttrName
   * @return true if the specified attribute name exists in the CtrlHierTypeBinding instance.
   */
  public static boolean exists(CtrlHierTypeBinding ctrlHierTypeBinding, String strAttrName)
  {
      // An exact, case-sensitive linear search of the binding's attrName values; null arguments
      // give false.
      boolean bAttributeNameExists = false;
      
      if(ctrlHierTypeBinding != null && strAttrName != null)
      {
          String[] strAttrNames = ctrlHierTypeBinding.getAttrNames();
          
          if(strAttrNames != null)
          {
              for(int nIndex = 0; nIndex < strAttrNames.length; nIndex++)
              {
                  if(strAttrName.equals(strAttrNames[nIndex]))
                  {
                      bAttributeNameExists = true;
                      break;
                  }
              }
          }
      }        
      
      return bAttributeNameExists;
  }

  /**
   * Removes the accessor iterator from the binding container.
   * @param controlBinding
   */
  public static void removeAccessorIterator(ControlBinding controlBinding)
  {
      // Resolves the master iterator, which may be the control's own iterator, and removes only
      // the first accessor iterator whose master id matches; other children stay in place.
      if(controlBinding != null)
      {
          IteratorBinding iteratorBinding = getMasterIteratorBinding(controlBinding);
          String strMasterID = (iteratorBinding != null) ? iteratorBinding.getId() : null;
          IteratorBinding iteratorBindingAccessor = findAccessorIteratorBinding(controlBinding, strMasterID);
          
          if(iteratorBindingAccessor != null)
          {              
              iteratorBindingAccessor.removeFromParent();
          }
      }
  }
  
  public static void removeAllUnusedAccessorIterators(ControlBinding controlBinding){
	  // Collects every accessor iterator whose master is the resolved master iterator and removes
	  // from the page definition each one that no control binding names in its IterBinding
	  // attribute.
	  if(controlBinding != null)
      {
          IteratorBinding iteratorBinding = getMasterIteratorBinding(controlBinding);
          PageDefinition container =  (iteratorBinding != null) ? iteratorBinding.getBindingContainer() : null;
          String strMasterID = (iteratorBinding != null) ? iteratorBinding.getId() : null;
          // Without a master id there is nothing to match children against, so a control with no
          // iterator changes nothing.
          if(strMasterID == null) return;
          // get all the children accessoriterator.
          List<IteratorBinding> childAccessItors = findAllChildAccessorIteratorBindings(controlBinding, strMasterID);
          
          if(childAccessItors != null && childAccessItors.size() > 0){
        	  for(IteratorBinding _childItor:childAccessItors){
        		  // A child still referenced by any control binding is kept.
        		  List<ControlBinding> iterBindingAttrctl = findControlBindingsWithAttribute(container,"IterBinding",_childItor.getId());
        		  if(iterBindingAttrctl.isEmpty()){
        			  container.removeExecutable(_childItor);
        		  }
        	  }
          }
      }
  }
  public static List<ControlBinding> findControlBindingsWithAttribute(PageDefinition container,String attrName,String attrValue){
    // Returns the page's control bindings whose named attribute equals attrValue exactly; bindings
    // without the attribute are skipped. container must be non-null.
    List<ControlBinding> result = new ArrayList<ControlBinding>();
    List<ControlBinding> controlDefs = container.getControlDefs();
    String foundAttrValue = null;
    for(ControlBinding _binding:controlDefs){
      foundAttrValue = _binding.getAttribute(attrName);
      if(foundAttrValue != null && foundAttrValue.equals(attrValue)){
        result.add(_binding);
      }
    }
    return result;
  }
  
  // remove all duplicates for a List. 
  public static <T> void removeDuplicates(List<T> list)
  {
    // Keeps the first occurrence of each element in original order, using equals and hashCode
    // through the HashSet, and rewrites the given list in place, so it must support clear and
    // addAll. For [a, b, a, c] the list becomes [a, b, c].
    if(list != null){
      // Create a new HashSet and a List
      Set<T> set = new HashSet<T>();
      List<T> listNew = new ArrayList<T>();
  
      // Traverse through the first list
      for (Iterator<T> iter  = list.iterator(); iter.hasNext();) {
          T element = iter.next();
  
          // If this element has not been seen yet
          // then add it
          if (set.add(element)) {
            listNew.add(element);
          }
      }
      // replace the contents with the new list
      list.clear();
      // Refilling after clear keeps the caller's own list object.
      list.addAll(listNew);
    }
  }
  
  
  /**
   * Returns the IteratorBinding's StructureDefinition.
   * @param controlBinding
   * @return the IteratorBinding's StructureDefinition.
   */
  public static StructureDefinition getStructureDefinition(ControlBinding controlBinding)
  {
      // Uses the control's own iterator without master resolution; compare
      // getMasterStructureDefinition.
      StructureDefinition structureDefinition = null;
      
      if(controlBinding != null)
      {
          IteratorBinding iteratorBinding = controlBinding.getIteratorBinding();
          
          if(iteratorBinding != null)
          {
           structureDefinition = iteratorBinding.getDefinition();
          }
      }
      
      return structureDefinition;
  }  
  
  /**
   * Returns the master IteratorBinding's StructureDefinition.
   * @param controlBinding
   * @return the master IteratorBinding's StructureDefinition.
   */
  public static StructureDefinition getMasterStructureDefinition(ControlBinding controlBinding)
  {
            // Requires the control to have its own iterator; the master is then preferred when
            // getMasterIteratorBinding finds one, otherwise the control's own iterator definition
            // is used.
            StructureDefinition structureDefinition = null;
            
            if(controlBinding != null)
            {
                IteratorBinding iteratorBinding = controlBinding.getIteratorBinding();
                
                if(iteratorBinding != null)
                {                    
                  IteratorBinding masterIteratorBinding = getMasterIteratorBinding(controlBinding);
                  
                  if(masterIteratorBinding != null)
                  {
                      iteratorBinding = masterIteratorBinding;
                  }
                  
                    structureDefinition = iteratorBinding.getDefinition();
                }
            }
            
            return structureDefinition;
  }
  
  /**
   * Returns the EL expression from the attribute object.
   * @param strAttributeName
   * @param strVar
   * @param structureDefinition
   * @return the EL expression from the attribute object.
   */
  public static String getELfromAttribute(String strAttributeName, String strVar, StructureDefinition structureDefinition)
  {
      // EL input is returned unchanged. Otherwise the name is looked up among all attributes; a
      // found attribute goes through makeELExpression, and an unknown name still yields an
      // expression built from var and the name.
      String strELExpression = null;
      
      if(isELExpression(strAttributeName))
      {
              strELExpression = strAttributeName;
      }
      else
      {
              // Only the last dot segment is looked up, so "Dept.Name" is searched as "Name".
              strAttributeName = getAttribute(strAttributeName);   
              
              AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, 
                                                                            AttributeDefinitionTypes.ALL, 
                                                                            strAttributeName);                    
              if(attributeDefinition != null)
              {
                strELExpression = makeELExpression(attributeDefinition, strVar);
              }
              else
              {
                String[] strExpressions = new String[]
                {
                  strVar,
                  strAttributeName
                };
                
                strELExpression = JSFExpressionUtils.createExpression(strExpressions);                
              }
      }
      
      return strELExpression;
  }
  
  /**
   * Returns an EL expression from an object.
   * @param object
   * @param strVar
   * @param structureDefinition
   * @return an EL expression from an object.
   */
  public static String getExpressionFromObject(Object object, String strVar, StructureDefinition structureDefinition)
  {
      String strExpression = null;
      
      if(object == null)
      {
          // A null object yields the empty string rather than null.
          strExpression = EMPTY_STRING;                    
      }
      else
      {
          String strAttributeName = null;
          
          if(object instanceof AttributeDefinition)
          {
              strAttributeName = ((AttributeDefinition)object).getName();
          }
          else
          {
              // Any other object is converted with toString, so a String is used as is.
              strAttributeName = object.toString();
          }   
        
          strExpression = getELfromAttribute(strAttributeName, strVar, structureDefinition);          
      }
      
      return strExpression;
  }
  
  /**
   * Returns a list of AttributeDefinition objects from the list of attribute names.
   * @param listStrAttributes
   * @param structureDefinition
   * @param attributeDefinitionTypes
   * @return a list of AttributeDefinition objects from the list of attribute names.
   */
   public static List<AttributeDefinition> gatherAttributes(   List<String> listStrAttributes, 
                                                               StructureDefinition structureDefinition, 
                                                               AttributeDefinitionTypes attributeDefinitionTypes)
   {
      // Duplicates are removed from the caller's own list before the lookup, so the argument is
      // changed and must be mutable. Names then resolve in list order, and unknown ones are
      // dropped.
      List<AttributeDefinition> listAttributeDefinitions = new ArrayList<AttributeDefinition>();
      
      //  Remove any potential duplicates.
      removeDuplicates(listStrAttributes);
      
      if(listStrAttributes != null && ! listStrAttributes.isEmpty())
      {
          Iterator<String> iteratorAttribute = listStrAttributes.iterator();
          
          if(iteratorAttribute != null)
          {
              String strAttribute = null;              
              AttributeDefinition attributeDefinition = null;
              
              while(iteratorAttribute.hasNext())
              {
                  strAttribute = iteratorAttribute.next();
                  attributeDefinition = findAttributeByName(structureDefinition, attributeDefinitionTypes, strAttribute);
                  
                  if(attributeDefinition != null)
                  {
                      listAttributeDefinitions.add(attributeDefinition);
                  }
              }
          }
      }
      
      return listAttributeDefinitions;                  
   }
     
    /**
     * Sorts a list of AttributeDefinition objects by their displayable names.
     * @param listAttributeDefinitions
     * @return a sorted list of AttributeDefinition objects by their displayable names.
     */
    public static List<AttributeDefinition> sort(List<AttributeDefinition> listAttributeDefinitions)
    {          
      // Sorts in place and returns the same list, so the argument and the result share the new
      // order; null or empty lists come back untouched.
      if(listAttributeDefinitions != null && ! listAttributeDefinitions.isEmpty())
      {
        Collections.sort(listAttributeDefinitions, new SortAttributeDefinitions());
      }

      return listAttributeDefinitions;
    }
    
    /**
     * Differs from getELfromAttribute: the name is not cut to its last segment and there is no
     * fallback, so an unknown name gives null through makeELExpression.
     */
    public static String getELFromAttribute(String strAttributeName, String strVar, StructureDefinition structureDefinition)
    {
            String strEL = null;
            
            if(isELExpression(strAttributeName))
            {
                    strEL = strAttributeName;
            }
            else
            {
                    AttributeDefinition attributeDefinition = findAttributeByName(structureDefinition, AttributeDefinitionTypes.ALL, strAttributeName);
                    strEL = makeELExpression(attributeDefinition, strVar);                                
            }
            
            return strEL;
    }                

  public static String getELFromAttributeList(    List<AttributeDefinition> attrDefs, 
                                                  String strVar, 
                                                  StructureDefinition structureDefinition)
  {
      // Joins one expression per definition with single spaces and no leading space, the shape
      // getAttrNamesFromLabelEL splits on; structureDefinition is not read. A null list gives the
      // empty string.
      StringBuffer strBufferElExpressions = new StringBuffer();  
      String strELExpression = null;  
      String strDelimiter = null;
      String strName = null;
      
      if(attrDefs != null)
      {
          for(AttributeDefinition _attr: attrDefs)
          {
              strELExpression = ADFmUtilsCore.makeELExpression(_attr, strVar);
              
              // The delimiter is empty only for the first entry.
              strDelimiter = (strBufferElExpressions.length() == 0) ? EMPTY_STRING : SPACE;
              strBufferElExpressions.append(strDelimiter + strELExpression);              
          }
      }

      return strBufferElExpressions.toString();
  }
  
  /**
   * Returns a formatted binding hint expression.
   * @param strBindingID
   * @param strItemName
   * @param strType
   * @return a formatted binding hint expression.
   */
  public static String makeHintPattern(String strBindingID, String strItemName, String strType)
  {
    // Returns null when the binding id or item name is null; a null type is still formatted, and
    // MessageFormat prints it as the text null.
    String strHintPattern = null;
    
    if(strBindingID != null && strItemName != null)
    {
      strHintPattern = MessageFormat.format(ADFmUtilsCore.BINDING_HINT, strBindingID, strItemName, strType);
    }    
    
    return strHintPattern;
  }
  
  /**
   * Returns true if the EL expression has a binding reference.
   * @param strValue
   * @return true if the EL expression has a binding reference.
   */
  public static boolean hasBinding(String strValue)
  {
      // The bindings text is matched anywhere in the expression, not only as a path segment.
      boolean bHasBinding = false;
      
      if(isELExpression(strValue))
      {
          bHasBinding = strValue.contains(ADFmUtilsCore.EL_BINDINGS); 
      }         
      
      return bHasBinding;
  }
  
  /**
   * Returns true if the Element has the mobile DVT NamespaceURI.
   * @param elementRoot
   * @return true if the Element has the mobile DVT NamespaceURI.
   */
  public static boolean isMobileTechnology(Element elementRoot)
  {
      // Compares the element's namespace URI exactly with the mobile DVT namespace; a null element
      // or any other namespace gives false.
      boolean bIsMobileTechnology = false;

      if(elementRoot != null)
      {
          if("http://xmlns.oracle.com/adf/mf/amx/dvt".equals(elementRoot.getNamespaceURI()))
          {
              bIsMobileTechnology = true;
          }
      }
      
      return bIsMobileTechnology;
  }              

  public static final DataControl getDataControl(ADFBaseProvider adfBaseProvider)
  {
      return adfBaseProvider != null ? adfBaseProvider.getDataControl() : null;
  }
  
  /**
   * Returns the DataControl's root StructureDefintition instance.
   * @param dataControl
   * @return the DataControl's root StructureDefintition instance.
   */
  public static final StructureDefinition getDataControlStructureDefinition(DataControl dataControl)
  {
      // Null when either the data control or its definition is missing.
      StructureDefinition structureDefinition = null;

      if(dataControl != null && dataControl.getDataControlDefinition() != null)
      {
          structureDefinition = dataControl.getDataControlDefinition().getStructure();
      }
      
      return structureDefinition;
  }
  
  /**
   * Returns the StructureDefinition's DefinitionContainer object.
   * @param structureDefinition
   * @return the StructureDefinition's DefinitionContainer object.
   */
  public static DefinitionContainer getAccessorDefinitionContainer(StructureDefinition structureDefinition)
  {
      return structureDefinition != null ? structureDefinition.getAccessorDefinitions() : null;
  }

  /**
   * Returns the StructureDefinition's DefinitionContainer object of operation definitions.
   * @param structureDefinition
   * @return the StructureDefinition's DefinitionContainer object.
   */
  public static DefinitionContainer getOperationDefinitionContainer(StructureDefinition structureDefinition)
  {
      return structureDefinition != null ? structureDefinition.getOperationDefinitions() : null;
  }
 
  public static List<AccessorDefinition> getAccessors(DataControl dataControl)
  {     
      // Collects accessors from the root structure's accessor container, followed by those derived
      // from its operation container; only top-level entries are read, and getAllAccessors handles
      // nested ones.
      List<AccessorDefinition> listAccessors = new ArrayList<AccessorDefinition>();
      
      DefinitionContainer definitionContainer = null;
      StructureDefinition structureDefinition = ADFmUtilsCore.getDataControlStructureDefinition(dataControl);

      if(structureDefinition != null)
      {              
           definitionContainer = ADFmUtilsCore.getAccessorDefinitionContainer(structureDefinition);
           listAccessors.addAll(getAccessors(definitionContainer));
           definitionContainer = ADFmUtilsCore.getOperationDefinitionContainer(structureDefinition);
           listAccessors.addAll(getAccessors(definitionContainer));
      }
      
      return listAccessors;
  }
  
  public static List<AccessorDefinition> getAllAccessors(DataControl dataControl)
  {
      // Seeds from the root accessors and walks each one's structure tree. The TreeSet orders by
      // name and then full name, so two definitions equal in both count as one, and the result
      // list comes out in that order.
      List<AccessorDefinition> rootdefs = getAccessors(dataControl);

      // Now assemble the set of all accessor definitions by recursively
      // adding accessor definitions from each of the root definitions
      //
      Set<AccessorDefinition> accdefs = new TreeSet<AccessorDefinition>(
          new Comparator<AccessorDefinition>()
          {
              public int compare(AccessorDefinition def1, AccessorDefinition def2)
              {
                  // Ties on the short name fall back to the full name.
                  int comp = def1.getName().compareTo(def2.getName());

                  if(comp == 0)
                      comp = def1.getFullName().compareTo(def2.getFullName());
                      
                  return comp;
              }
          });
          
      // Each root starts at depth 0, and the shared set keeps definitions already reached from
      // earlier roots from being walked again.
      for(AccessorDefinition def : rootdefs) 
          getAccessorsRecursive(def, accdefs, 0);
          
      List<AccessorDefinition> list = new ArrayList<AccessorDefinition>(accdefs);
      return list;
  }
  
  public static List<AccessorDefinition> getAccessors(DefinitionContainer definitionContainer)
  {
     // AccessorDefinition entries are added directly. An OperationDefinition contributes its
     // return type when that is an AccessorDefinition, but only if the operation has a non-null
     // parameter container with an iterator; the parameters themselves are not read.
     List<AccessorDefinition> listAccessors = new ArrayList<AccessorDefinition>();
     
     if(definitionContainer != null && ! definitionContainer.isEmpty())
     {
       Iterator iteratorDefinitions = definitionContainer.iterator();
       Iterator iteratorParameters = null;
       AccessorDefinition accessorDefinition = null;
       Object objDefinition = null;
       DefinitionContainer definitionContainerParameters = null;

       if(iteratorDefinitions != null)
       {
           while(iteratorDefinitions.hasNext())
           {
                objDefinition = iteratorDefinitions.next();
                
                if(objDefinition instanceof AccessorDefinition)
                {
                    listAccessors.add((AccessorDefinition)objDefinition);
                }
                else if(objDefinition instanceof OperationDefinition)
                {
                    definitionContainerParameters = ((OperationDefinition)objDefinition).getOperationParameters();
                    
                    if(definitionContainerParameters != null)
                    {
                        iteratorParameters = definitionContainerParameters.iterator();
                        
                        if(iteratorParameters != null)
                        {                            
                            OperationReturnDefinition operationReturnDefinition = null;
                            
                                if(objDefinition instanceof OperationDefinition)
                                {
                                    operationReturnDefinition = ((OperationDefinition)objDefinition).getOperationReturnType();
                                    
                                    if(operationReturnDefinition instanceof AccessorDefinition)
                                    {
                                        listAccessors.add((AccessorDefinition)operationReturnDefinition);
                                    }
                                }
                        }
                    }
                } 
           }
       }         
    }         
      
    return listAccessors;
  }
    
  public static void clearAttrNames(CtrlHierTypeBinding ctrlHierTypeBinding)
  {
        // Passing null to setAttrNames clears every attrName entry.
        if(ctrlHierTypeBinding != null)
        {
            ctrlHierTypeBinding.setAttrNames(null);
        }
  }      
    
    /**
     * Updates the CtrlHierTypeBinding with the list of attrName elements by adding the attribute name as necessary.  This method
     * does not handle complex attributes and only works for a single CtrlHierTypeBinding node.
     * @param ctrlHier
     * @param ctrlHierTypeBinding
     * @param namedDefinition
     */
    public static void updateAttrNames(CtrlHier ctrlHier, CtrlHierTypeBinding ctrlHierTypeBinding, NamedDefinition namedDefinition)
    {
        // Only definitions that are not complex are added. When the name is new, the old names
        // plus the new one are sorted in String's natural order and written back together, so
        // ["Sal", "Dept"] plus "Name" becomes ["Dept", "Name", "Sal"]; a name already present
        // leaves the binding untouched.
        if(ctrlHierTypeBinding != null && 
           namedDefinition != null && 
           ! isComplexAttribute(namedDefinition))
        {
            String strAttrName = (namedDefinition != null) ? namedDefinition.getName() : null;
            
            if(strAttrName != null)
            {
                String[] strArrayAttrNames = ctrlHierTypeBinding.getAttrNames();
                
                if(strArrayAttrNames != null)
                {
                    String strExistingAttrName = null;
                    
                    for(int nIndex = 0; nIndex < strArrayAttrNames.length; nIndex++)
                    {
                        strExistingAttrName = strArrayAttrNames[nIndex];
                        
                        if(strAttrName.equals(strExistingAttrName))
                        {
                            // Clearing the name marks it as already present.
                            strAttrName = null;                            
                            break;
                        }
                    }
                }
                
                if(strAttrName != null)
                {
                    ArrayList<String> listAttrNames = new ArrayList<String>(strArrayAttrNames != null ? Arrays.asList(strArrayAttrNames) : Collections.<String>emptyList());
                    listAttrNames.add(strAttrName);
                    String[] strAttrNames = listAttrNames.toArray(new String[listAttrNames.size()]);
                    Arrays.sort(strAttrNames);
                    ctrlHierTypeBinding.setAttrNames(strAttrNames);
                }
            }
        }                    
    }
    
    protected static Object[] getAttributeDefinitionsWithEmptySlots(Iterator<AttributeDefinition> iAttrs, int numEmptySlots)
    {
      // Placeholders are single-space strings placed before the visible attributes. With a null
      // iterator only the placeholders are returned, in an array sized by numEmptySlots, which
      // must then not be negative.
      if(null != iAttrs)
      {
        ArrayList arAttrDefs = new ArrayList();
        
        // Slots come first, so index numEmptySlots holds the first attribute.
        for(int i = 0; i < numEmptySlots; i++)
          arAttrDefs.add(" ");
        
        AttributeDefinition attrDef = null;
        
        while(iAttrs.hasNext())
        {
          attrDef = iAttrs.next();
          
          Object displayValue = attrDef.getProperty("DISPLAYHINT");
          
          if(displayValue != null && "Hide".equals(displayValue))
          {
            //  Skip this attribute.               
            continue;
          }
          
          arAttrDefs.add(attrDef);
        }
        
        return arAttrDefs.toArray(new Object[arAttrDefs.size()]);
      }
      
      //  Return an array with empty slots.
      Object[] arr = new Object[numEmptySlots];
      
      for(int i = 0; i < numEmptySlots; i++)
        arr[i] = " ";
      
      return arr;
    }        
  
  protected static boolean _isRecursiveAccessor(AccessorDefinition targetAccDef, HashMap hAccFullNames)
  {
    // Visits the accessor tree depth first, keyed by structure full name. One map is shared by the
    // whole walk, so a structure seen twice anywhere, on the same path or in sibling branches,
    // makes the result true. A null full name ends that branch with false, and a null accessor or
    // structure gives false.
    if(null != targetAccDef && null != targetAccDef.getStructure())
    {
      // Use the StructureDef full name for tracking recursion, not the accessor definition
      String strSdFullName = targetAccDef.getStructure().getFullName();
      
      if(null == strSdFullName)
        return false;
      
      // A structure full name seen again reports recursion at once; otherwise it is recorded
      // before its children are visited.
      if(hAccFullNames.containsKey(strSdFullName))
      {
        // This is recursive accessor definition
        return true;
      }
      else 
      {
        //  Keep track of the visited accessor definitions.
        hAccFullNames.put(strSdFullName, strSdFullName);
      }
        
      DefinitionContainer childAccessors = targetAccDef.getStructure().getAccessorDefinitions();
      
      if(null != childAccessors && ! childAccessors.isEmpty())
      {
        Iterator iChildAccessors = childAccessors.iterator();
        Definition curDefinition;
        
        while(iChildAccessors.hasNext())
        {
          curDefinition = (Definition)iChildAccessors.next();
          
          // Only children of type 40 are followed, and they are cast to AccessorDefinition.
          if(40 == curDefinition.getDefinitionType())
          {
           if(_isRecursiveAccessor((AccessorDefinition)curDefinition, hAccFullNames))
             return true;
          }
        }
      }
    }
    
    return false;
  } 

  /**
   * Orders attributes by getDefinitionDisplayName; when either name is null the pair compares as
   * equal.
   */
  protected static class SortAttributeDefinitions implements Comparator<AttributeDefinition>
  {
    SortAttributeDefinitions()
    {
    }

        public int compare(AttributeDefinition attributeDefinition1, AttributeDefinition attributeDefinition2)
        {
      int nResult = 0;
      
      String strName1 = ADFmUtilsCore.getDefinitionDisplayName(attributeDefinition1);                
            String strName2 = ADFmUtilsCore.getDefinitionDisplayName(attributeDefinition2);                

            if(strName1 != null && strName2 != null)
            {
        nResult = strName1.compareTo(strName2);
      }
      
      return nResult;
        }
    }
    
  /**
   * Null strings compare as equal to anything; otherwise String.compareTo decides,
   * case-sensitively.
   */
  protected static class AlphabeticComparator implements Comparator<String>
  {
    AlphabeticComparator()
    {
    }

    //  Compare String objects alphabetically.
        public int compare(String str1, String str2)
        {
      int nResult = 0;
      
            if(str1 != null && str2 != null)
            {
        nResult = str1.compareTo(str2);
      }
      
      return nResult;
        }
    }     

  /**
   * Returns the DefinitionContainer object for the AccessorDefinition.
   * @param accessorDefinition
   * @return the DefinitionContainer object for the AccessorDefinition.
   */
  protected static DefinitionContainer getAttributes(AccessorDefinition accessorDefinition)
  {
       // Attributes of the accessor's target structure, or null when the accessor or its structure
       // is null.
       DefinitionContainer definitionContainer = null;
       
       if(accessorDefinition != null)
       {
           StructureDefinition structureDefinition = accessorDefinition.getStructure();
           
           if(structureDefinition != null)
           {
               definitionContainer = structureDefinition.getAttributeDefinitions();
           }
       }
      
       return definitionContainer;
  }      
  
  /**
   * Returns the DefinitionContainer for the specified StructureDefinition.
   * @param structureDefinition
   * @return the DefinitionContainer for the specified StructureDefinition.
   */
  protected static DefinitionContainer getDefinitionContainer(StructureDefinition structureDefinition)
  {
      // Picks the accessor container that getComplexAttributes scans. It needs a non-null
      // attribute container: if one of those attributes is an AbstractAccessorDefinition whose
      // structure is an AbstractStructureDefinition, that structure's accessors are used,
      // otherwise the structure's own accessors. A structure with no attribute container gives
      // null even if it has accessors.
      DefinitionContainer definitionContainer = (structureDefinition != null) ? structureDefinition.getAttributeDefinitions() : null;
      
      if(definitionContainer != null)
      {
          AbstractStructureDefinition abstractStructureDefinition = getAbstractStructureDefinition(definitionContainer);

        if(abstractStructureDefinition != null)
        {
          definitionContainer = abstractStructureDefinition.getAccessorDefinitions();        
        }
        else
        {
            definitionContainer = structureDefinition.getAccessorDefinitions();  
        }
      }
      
      return definitionContainer;
  }
    
  /**
   * Returns the AbstractStructureDefinition from the AttributeDefinition object's accessor parent.
   * @param definitionContainer
   * @return the AbstractStructureDefinition from the AttributeDefinition object's accessor parent.
   */
  protected static AbstractStructureDefinition getAbstractStructureDefinition(DefinitionContainer definitionContainer)
  {
      // The first match wins; entries that are not AbstractAccessorDefinition are skipped.
      AbstractStructureDefinition abstractStructureDefinition = null;
      
      if(definitionContainer != null)
      {
           Iterator iterator = definitionContainer.iterator();
          
           if(iterator != null)
           {
            StructureDefinition structureDefinitionAccessor = null;
            Object object = null;
            AbstractAccessorDefinition abstractAccessorDefinition = null;
            
              while(iterator.hasNext())
              {
                object = iterator.next();
                
                abstractAccessorDefinition = (object instanceof AbstractAccessorDefinition) ? (AbstractAccessorDefinition)object : null;
                
                if(abstractAccessorDefinition != null)
                {
                   structureDefinitionAccessor = abstractAccessorDefinition.getStructure();
                      
                   if(structureDefinitionAccessor instanceof AbstractStructureDefinition)
                   {
                         abstractStructureDefinition = (AbstractStructureDefinition)structureDefinitionAccessor;
                     break;
                   }
                }            
            }
           }
       }
      
      return abstractStructureDefinition;
  }
  
  protected static AccessorDefinition getAccessorDefinitionFromProxy(NamedDefinition namedDefinition)
  {
      // Only definitions whose class is a java.lang.reflect.Proxy class are considered; for those
      // the parent is returned when it is an AccessorDefinition, and any other definition gives
      // null.
      AccessorDefinition accessorDefinition = null;
      
      if(namedDefinition != null)
      {
          if(Proxy.isProxyClass(namedDefinition.getClass()))
          {
              Definition definition = namedDefinition.getDefinitionParent();
              
              if(definition instanceof AccessorDefinition)
              {
                  accessorDefinition = (AccessorDefinition)definition;
              }
          }
      }
      
      return accessorDefinition;
  }
  
  private static List<NodeList> getChildNodes(ControlBinding controlBinding)
  {
      // Collects one Item NodeList per type binding of a CtrlHier, searching all descendants of
      // each type binding.
      List<NodeList> listNodeList = new ArrayList<NodeList>();
      
      if(controlBinding != null && controlBinding instanceof CtrlHier)
      {
              CtrlHier ctrlHier = (CtrlHier)controlBinding;
            NodeList nodeList = null;      
          NodeList nodeListChildNodes = null;      
                    
          
          for(CtrlHierTypeBinding ctrlHierTypeBinding : ctrlHier.getTypeBindings())
          {                     
              nodeListChildNodes = ctrlHierTypeBinding.getChildNodes();
              nodeList = ctrlHierTypeBinding.getElementsByTagName("Item");
              
              if(nodeList != null)
              {                      
                  listNodeList.add(nodeList);
              }
          }          
      }
          
      return listNodeList;
  }
    
  // recursive method to get all accessor defs under root accessors
  // track the depth to avoid an endless loop
  static private Set<AccessorDefinition> getAccessorsRecursive(AccessorDefinition def, Set<AccessorDefinition> defs, int level)
  {
      // Calls deeper than level 50 return at once, as do definitions the set already holds by the
      // name and full name comparator, which keeps cyclic structures finite. An accessor with a
      // true __IS_VIEWLINK property is skipped together with its whole subtree.
      if (level > 50) return defs;
      if (defs.contains(def)) return defs;
      // ignore view link accessors.
      Object isViewLink = def.getProperty("__IS_VIEWLINK");
      if (isViewLink != null && ((Boolean) isViewLink).booleanValue()) return defs;
      defs.add(def);
      StructureDefinition sd = def.getStructure();
      if (sd != null)
      {
          DefinitionContainer childdefs = sd.getAccessorDefinitions();
          if (childdefs != null && !childdefs.isEmpty())
          {
              Iterator it = childdefs.iterator();
              while (it != null && it.hasNext())
              {
                  // Entries of the child accessor container are cast to AccessorDefinition before
                  // recursing.
                  AccessorDefinition child = (AccessorDefinition)it.next();
                  getAccessorsRecursive(child, defs, level + 1);  
              }
          }
      }
      
      return defs;
  }  
}
