package oracle.adfdt.view.dvt.binding.pattern.nBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.Attribute;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeExceptionRuleOptions;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeGroupsOptions;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.AttributeMatchRuleOptions;
import oracle.adfdt.view.dvt.binding.pattern.marker.MarkerOptions;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxColumnExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxNodeExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxRowExtendedProperties;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtDataBindingDtCoreUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtCoreProvider;
import oracle.adfdtinternal.model.dvt.ADFmUtilsCore;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is a utility class and creates the model and view objects for NBox Pattern
 */
public class CommonNBoxHelper {

    /**
     * Prefixes handed to generateUniqueName when an element of each kind (nBox, nBoxRow,
     * nBoxColumn, nBoxNode) has no id yet; the generated name is built from the prefix by that
     * utility.
     */
    static final String NBOX = "nb";
    static final String NBOX_ROW = "nbr";
    static final String NBOX_COLUMN = "nbc";
    static final String NBOX_NODE = "nbn";

    /**
     * Compared with equals throughout, so a field holding an empty string is treated like null: it
     * produces no EL conversion, no attribute and no gathered attribute name.
     */
    static final String _EMPTY_STRING = "";
    /**
     * Loop variable name returned by makeVarName for every CtrlHier; it is stored as the nBox var
     * and used when building every EL expression here.
     */
    final static String _DEFAULT_VAR_NAME = "ent";


    /**
     * Populates the NBoxOptions with data from the given NBox
     * @param params
     * @param nboxOptions
     * @param elementNBox
     * @return NBoxOptions
     */
    public static NBoxOptions populateOptions(BinderParams<? extends NBoxOptions> params,
                                              NBoxOptions nboxOptions,
                                              Element elementNBox) {
        // The nBox overload builds a two-entry package list and hands it with the element to the
        // extended properties, which read the element's attributes and child tags; the same
        // options instance is returned, unchanged when it has no extended properties.
        List<String> nBoxPackages = new ArrayList<String>();
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.nBox");
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.common");
        NBoxExtendedProperties nBoxExtendedProperties = nboxOptions.getExtendedProperties();

        if (nBoxExtendedProperties != null) {
            nBoxExtendedProperties.populateAttributesAndChildTags(elementNBox, nBoxPackages);
        }

        return nboxOptions;
    }

    /**
     * Populates the NBoxRowOptions with data from the given NBox
     * @param params
     * @param nboxRowOptions
     * @param elementNBoxRow
     * @return NBoxRowOptions
     */
    public static NBoxRowOptions populateOptions(BinderParams<? extends NBoxRowOptions> params,
                                                 NBoxRowOptions nboxRowOptions,
                                                 Element elementNBoxRow) {
        // Same steps as the nBox overload, applied to an nBoxRow element and the row's extended
        // properties; the row options instance passed in is the one returned.
        List<String> nBoxPackages = new ArrayList<String>();
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.nBox");
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.common");

        NBoxRowExtendedProperties nBoxRowExtendedProperties =
            nboxRowOptions.getExtendedProperties();

        if (nBoxRowExtendedProperties != null) {
            nBoxRowExtendedProperties.populateAttributesAndChildTags(elementNBoxRow, nBoxPackages);
        }

        return nboxRowOptions;
    }

    /**
     * Populates the NBoxColumnOptions with data from the given NBox
     * @param params
     * @param nboxColumnOptions
     * @param elementNBoxColumn
     * @return NBoxColumnOptions
     */
    public static NBoxColumnOptions populateOptions(BinderParams<? extends NBoxColumnOptions> params,
                                                    NBoxColumnOptions nboxColumnOptions,
                                                    Element elementNBoxColumn) {
        // Same steps as the nBox overload for an nBoxColumn element; when getExtendedProperties
        // returns null nothing is read and the options are returned as given.
        List<String> nBoxPackages = new ArrayList<String>();
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.nBox");
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.common");
        NBoxColumnExtendedProperties nBoxColumnExtendedProperties =
            nboxColumnOptions.getExtendedProperties();

        if (nBoxColumnExtendedProperties != null) {
            nBoxColumnExtendedProperties.populateAttributesAndChildTags(elementNBoxColumn,
                                                                        nBoxPackages);
        }

        return nboxColumnOptions;
    }

    /**
     * Populates the NBoxNodeOptions with data from the given NBox
     * @param params
     * @param nboxNodeOptions
     * @param elementNBoxNode
     * @return NBoxNodeOptions
     */
    public static NBoxNodeOptions populateOptions(BinderParams<? extends NBoxNodeOptions> params,
                                                  NBoxNodeOptions nboxNodeOptions,
                                                  Element elementNBoxNode) {
        // Same steps as the nBox overload for an nBoxNode element; the node options instance
        // passed in is returned whether or not its extended properties existed.
        List<String> nBoxPackages = new ArrayList<String>();
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.nBox");
        nBoxPackages.add("oracle.adfdt.view.dvt.binding.pattern.common");
        NBoxNodeExtendedProperties nBoxNodeExtendedProperties =
            nboxNodeOptions.getExtendedProperties();

        if (nBoxNodeExtendedProperties != null) {
            nBoxNodeExtendedProperties.populateAttributesAndChildTags(elementNBoxNode, nBoxPackages);
        }

        return nboxNodeOptions;
    }


    /**
     * Dispatches the NBox View Binding
     *
     * @param params
     * @return results
     */
    public static BinderResult bind(BinderParams<? extends NBoxOptions> params) {
        // A null params is the only case that yields FAILED; every other path ends with OK,
        // including runs where updatePageDef catches and logs an exception.
        if (params == null) {
            return BinderResult.FAILED;
        }
        // nboxOptions may be null; traced through the steps below, the nBox is still found or
        // created and its children are removed, but no facets or node are added and the
        // page-definition task returns without changes, leaving an empty nBox.
        NBoxOptions nboxOptions = params.getOptions();
        NBoxExtendedProperties nboxExtendedProperties =
            (nboxOptions != null) ? nboxOptions.getExtendedProperties() : null;
        Document document = params.getOwnerDocument();
        Node nodeRoot = params.getBindRoots();

        // The existing-names cache in the core utilities is reset before any id is generated in
        // this pass; every ID helper called here passes a null name set through its two-argument
        // overload.
        DvtDataBindingDtCoreUtils.setExistingNames(null); // reset

        // When an nBox already exists on the page it is reused as is and keeps its current id,
        // since makeNBoxID is only called for a newly created element.
        Element elementNBox = NBoxUtils.findNBox(params);

        // If there is no nBox in the page then generate one
        if (elementNBox == null) {
            // The technology is taken from the bind root that the new nBox is placed in.
            Element elementRoot = (nodeRoot instanceof Element) ? (Element)nodeRoot : null;
            // The namespace and prefix for the new element come from the bind root: mobile
            // technology gives the AMX DVT namespace with prefix dvtm, anything else the DSS faces
            // namespace with prefix dvt.
            elementNBox =
                    document.createElementNS(getNamespace(elementRoot), "nBox");
            elementNBox.setPrefix(getPrefix(elementRoot));

            // A freshly created element has no id, so makeNBoxID generates a unique name from the
            // "nb" prefix; if the design-time context is null the result is null and setAttribute
            // removes the id attribute instead of setting it.
            String strID =
                makeNBoxID(elementNBox, DvtDataBindingDtCoreUtils.getADFDesignTimeContext(params));
            setAttribute(elementNBox, "id", strID);

            // The new nBox becomes the last child of the bind root, and every later step works on
            // this same element.
            nodeRoot.appendChild(elementNBox);
        }

        {
            // The model provider is cast unconditionally, so a provider of any other class raises
            // ClassCastException here; a null provider leads to a null CtrlHier.
            DvtCoreProvider dvtCoreProvider =
                (DvtCoreProvider)params.getModelProvider();

            CtrlHier ctrlHier =
                (dvtCoreProvider != null) ? (CtrlHier)dvtCoreProvider.getCtrlObject() : null;

            // Value and var are stored in the extended properties before applyChanges below, so
            // they are written to the element along with the other options; with no provider the
            // value is set to null.
            if (nboxExtendedProperties != null) {
                nboxExtendedProperties.setValue((dvtCoreProvider != null) ?
                                                dvtCoreProvider.getValueExpression(ctrlHier) : null);
                nboxExtendedProperties.setVar(makeVarName(ctrlHier));
            }

            // Titles must be turned into EL before applyChanges, otherwise the element would
            // receive the raw title text.
            updateNBox(params, nboxOptions);
            if (nboxOptions != null) {
                // applyChanges writes the options onto the nBox element, whether that element was
                // just created or was found on the page.
                nboxOptions.applyChanges(params, elementNBox);
            }
            // Removing every child here, including facets and nodes from an earlier bind, lets the
            // following steps rebuild them without duplicates; running bind twice yields one rows
            // facet, one columns facet and one node.
            removeNBoxChildrenFromPage(elementNBox);

            // The rows facet, the columns facet and the nBoxNode are appended to elementNBox, in
            // this order: rows, then columns, then the node.
            addFacetsNBoxRows(params, elementNBox, document, elementNBox, nboxOptions);
            addFacetsNBoxColumns(params, elementNBox, document, elementNBox, nboxOptions);
            // elementNBox is passed both as the parent to append to and as the element whose
            // technology selects namespaces, so the node lands directly under the nBox after the
            // two facets.
            addNBoxNode(params, elementNBox, document, elementNBox, nboxOptions);

            // This must run after the make methods above, because they replace row values and
            // labels and attribute group and rule fields with EL, and the gather methods used by
            // the page-definition task read those fields as they stand then.
            updatePageDef(ctrlHier, nboxOptions);

        }

        return BinderResult.OK;
    }


    /**
     * Rebuilds the CtrlHier's children from the options inside a Task run under the CtrlHier's
     * transaction manager; the anonymous task captures both arguments, which is why they are
     * final.
     */
    static void updatePageDef(final CtrlHier ctrlHier, final NBoxOptions nboxOptions) {
        try {
            Task taskSaveToDef = new Task() {
                @Override
                public void run() {
                    // The null checks are inside the task, so a null CtrlHier or null options
                    // leave the page definition untouched.
                    if (ctrlHier == null) {
                        return;
                    }
                    if (nboxOptions == null) {
                        return;
                    }
                    // Existing child nodes are removed first, so the binding is rebuilt from the
                    // current options rather than merged with what was there.
                    ctrlHier.removeChildNodes();
                    StructureDefinition structureDefinition =
                        ADFmUtilsCore.getStructureDefinition(ctrlHier);

                    // If no type binding can be made the task stops here, after the old children
                    // were removed, leaving the CtrlHier without child nodes.
                    CtrlHierTypeBinding ctrlHierTypeBinding =
                        ADFmUtilsCore.makeAttributesBinding(ctrlHier, structureDefinition);
                    if (ctrlHierTypeBinding == null) {
                        return;
                    }
                    ctrlHier.appendChild(ctrlHierTypeBinding);
                    // Names are collected in order nBox titles, rows, columns, then the node with
                    // its attribute groups and markers; the list is not deduplicated here, so a
                    // field used twice adds its name twice.
                    List<String> lstrAttrNames = gatherAttributeNames(nboxOptions); // NBox
                    lstrAttrNames.addAll(gatherAttributeNamesRow(nboxOptions.getNBoxRowOptions()));
                    lstrAttrNames.addAll(gatherAttributeNamesColumns(nboxOptions.getNBoxColumnOptions()));
                    lstrAttrNames.addAll(gatherAttributeNames(nboxOptions.getNBoxNodeOptions()));
                    // The same name list is filtered twice by definition kind: plain attributes go
                    // into the type binding, complex attributes are handed to
                    // updateComplexAttributes together with the CtrlHier and that type binding.
                    List<AttributeDefinition> listAttributeDefinitions =
                        ADFmUtilsCore.gatherAttributes(lstrAttrNames, structureDefinition,
                                                       ADFmUtilsCore.AttributeDefinitionTypes.ATTRIBUTES);
                    ADFmUtilsCore.updateAttributes(ctrlHierTypeBinding, listAttributeDefinitions);
                    // update complex attributes
                    List<AttributeDefinition> listComplexAttributeDefinitions =
                        ADFmUtilsCore.gatherAttributes(lstrAttrNames, structureDefinition,
                                                       ADFmUtilsCore.AttributeDefinitionTypes.COMPLEX_ATTRIBUTES);

                    ADFmUtilsCore.updateComplexAttributes(ctrlHier, listComplexAttributeDefinitions,
                                                                 ctrlHierTypeBinding);
                }
            };
            // The task is handed to the transaction manager of the CtrlHier it edits, under the
            // fixed task name given here.
            ctrlHier.getTransactionManager().runTaskUnderTransaction("initTaskSaveToDef1",
                                                                     taskSaveToDef);
        } catch (Exception exception) {
            // Any exception reaching this block is logged at INFO with its message and stack trace
            // and not rethrown, so bind still returns OK.
            Logger.getLogger(CommonNBoxHelper.class.getName()).log(Level.INFO,
                                                                   exception.getMessage(),
                                                                   exception);
        }

    }

    /**
     * Removes the children from the given NBox
     * @param nodeNBox
     */
    static void removeNBoxChildrenFromPage(Node nodeNBox) {
        // A null node or a node whose local name is not "nBox" is left alone; the nBox created in
        // bind has that local name because it was made with createElementNS.
        if (nodeNBox != null) {
            // Check the node tag name
            if (! "nBox".equals(nodeNBox.getLocalName())) {
                return;
            }
            // getChildNodes returns every child, so text, whitespace and comment nodes are removed
            // along with elements.
            NodeList nodeList = nodeNBox.getChildNodes();
            // Remove all children from the nBox
            if (nodeList != null) {
                int nLength = nodeList.getLength();
                Node node = null;

                // The loop runs from the last index down because the DOM NodeList is live;
                // removing from index 0 upward would shift the remaining nodes and skip every
                // second one. With three children the indices visited are 2, 1, 0.
                for (int nIndex = (nLength - 1); nIndex >= 0; nIndex--) {
                    node = nodeList.item(nIndex);
                    if (node != null) {
                        nodeNBox.removeChild(node);
                    }
                }
            }
        }
    }

    /**
     * Updates the rowsTitle and columnsTitle attributes
     * @param params
     * @param nboxOptions
     */
    static void updateNBox(BinderParams<? extends NBoxOptions> params, NBoxOptions nboxOptions) {
        // Non-empty rows and columns titles are converted to EL and stored only in the extended
        // properties; the options' own title fields keep the text as entered, which
        // gatherAttributeNames reads later.
        if (params != null && nboxOptions != null) {
            NBoxExtendedProperties nboxExtendedProperties =
                nboxOptions.getExtendedProperties();
            if (nboxExtendedProperties != null) {
                String strRowsTitle = nboxOptions.getRowsTitle();
                // A null or empty title leaves whatever title the extended properties already
                // held.
                if (strRowsTitle != null && ! strRowsTitle.equals(_EMPTY_STRING)) {
                    nboxExtendedProperties.setRowsTitle(makeELExpression(params,
                                                                            strRowsTitle));
                }
                String strColumnsTitle = nboxOptions.getColumnsTitle();
                if (strColumnsTitle != null && ! strColumnsTitle.equals(_EMPTY_STRING)) {
                    nboxExtendedProperties.setColumnsTitle(makeELExpression(params,
                                                                               strColumnsTitle));
                }
            }
        }
    }

    /**
     * Adds new nBoxRow components to the given NBox's facet tag
     * @param params
     * @param nodeRoot
     * @param document
     * @param elementNBox
     * @param nboxOptions
     */
    static void addFacetsNBoxRows(BinderParams<? extends NBoxOptions> params,
                                  Node nodeRoot,
                                  Document document,
                                  Element elementNBox,
                                  NBoxOptions nboxOptions) {
        // In bind nodeRoot and elementNBox are the same nBox element; the facet is appended only
        // when makeFacetNBoxRows returns one, which needs a non-empty row list.
        if ((nodeRoot != null) && (document != null) && (elementNBox != null) &&
            (nboxOptions != null)) {
            List<NBoxRowOptions> listNboxRowOptions = nboxOptions.getNBoxRowOptions();

            Element elementFacet =
                makeFacetNBoxRows(params, document, elementNBox, "rows", listNboxRowOptions);
            if (elementFacet != null) {
                nodeRoot.appendChild(elementFacet);
            }
        }
    }

    /**
     * Creates a new nBoxRow component
     * @param params
     * @param document
     * @param elementNBox
     * @param strFacetName
     * @param listNBoxRowOptions
     * @return Element Facet
     */
    static Element makeFacetNBoxRows(BinderParams<? extends NBoxOptions> params,
                                     Document document, Element elementNBox, String strFacetName,
                                     List<NBoxRowOptions> listNBoxRowOptions) {

        // Returns null for a null argument or an empty or null row list, so no empty rows facet is
        // ever added.
        Element elementFacet = null;
        if ((document != null) && (elementNBox != null) && (strFacetName != null) &&
            (listNBoxRowOptions != null && ! listNBoxRowOptions.isEmpty())) {
            // The facet namespace follows the nBox's technology through getNamespaceFacet, while
            // its prefix is set to amx in both cases.
            elementFacet =
                    document.createElementNS(getNamespaceFacet(elementNBox), "facet"); //AMX's facet tag
            if (elementFacet != null) {
                elementFacet.setPrefix("amx"); //namespace for facet tag
                DvtPatternOptionsUtils.setAttribute(elementFacet, "name", strFacetName);

                // Each non-null row option yields one nBoxRow in list order; null entries are
                // skipped and produce no element.
                Iterator<NBoxRowOptions> iteratorNBoxRowOptions =
                    listNBoxRowOptions.iterator();
                NBoxRowOptions nboxRowOptions = null;
                if (iteratorNBoxRowOptions != null) {
                    String strValue = null;
                    String strLabel = null;
                    Element elementNBoxRow = null;
                    String strID = null;
                    NBoxRowExtendedProperties nboxRowExtendedProperties = null;
                    while (iteratorNBoxRowOptions.hasNext()) {
                        nboxRowOptions = iteratorNBoxRowOptions.next();
                        if (nboxRowOptions != null) {
                            strValue = nboxRowOptions.getValue();
                            strLabel = nboxRowOptions.getLabel();
                            // Each row element is new and so has no id, which makes makeNBoxRowID
                            // generate a fresh "nbr"-prefixed name for every row.
                            elementNBoxRow =
                                    document.createElementNS(getNamespace(elementNBox), "nBoxRow");
                            elementNBoxRow.setPrefix(getPrefix(elementNBox));

                            strID =
                                    makeNBoxRowID(elementNBoxRow, DvtDataBindingDtCoreUtils.getADFDesignTimeContext(params));
                            // The id and the EL conversion happen only when the row has extended
                            // properties; applyChanges below runs either way.
                            nboxRowExtendedProperties = nboxRowOptions.getExtendedProperties();
                            if (nboxRowExtendedProperties != null) {
                                nboxRowExtendedProperties.setId(strID);
                                if (strValue != null &&
                                    ! strValue.equals(_EMPTY_STRING)) {
                                    // The EL result replaces the value and label on the row
                                    // options themselves, which is the form
                                    // gatherAttributeNamesRow reads when the page definition is
                                    // updated; a field whose name matches no definition keeps its
                                    // text.
                                    nboxRowOptions.setValue(makeELExpression(params,
                                                                             strValue));
                                }
                                if (strLabel != null &&
                                    ! strLabel.equals(_EMPTY_STRING)) {
                                    nboxRowOptions.setLabel(makeELExpression(params,
                                                                             strLabel));
                                }
                            }
                            // applyChanges runs after the id and EL have been set so the row
                            // element receives them.
                            nboxRowOptions.applyChanges(params, elementNBoxRow);

                            elementFacet.appendChild(elementNBoxRow);
                        }
                    }
                }
            }
        }
        return elementFacet;
    }


    /**
     * Adds new nBoxColumn components to the given NBox's facet tag
     * @param params
     * @param nodeRoot
     * @param document
     * @param elementNBox
     * @param nboxOptions
     */
    static void addFacetsNBoxColumns(BinderParams<? extends NBoxOptions> params,
                                     Node nodeRoot,
                                     Document document,
                                     Element elementNBox,
                                     NBoxOptions nboxOptions) {
        // Same guard as the rows variant; the columns facet is appended after the rows facet
        // because bind calls this second.
        if ((nodeRoot != null) && (document != null) && (elementNBox != null) &&
            nboxOptions != null) {
            List<NBoxColumnOptions> listNboxColumnOptions =
                nboxOptions.getNBoxColumnOptions();
            Element elementFacet =
                makeFacetNBoxColumns(params, document, elementNBox, "columns",
                                     listNboxColumnOptions);
            if (elementFacet != null) {
                nodeRoot.appendChild(elementFacet);
            }
        }
    }

    /**
     * Creates a new nBoxColumn component
     * @param params
     * @param document
     * @param elementNBox
     * @param strFacetName
     * @param listNBoxColumnOptions
     * @return Element Facet
     */
    static Element makeFacetNBoxColumns(BinderParams<? extends NBoxOptions> params,
                                        Document document, Element elementNBox,
                                        String strFacetName,
                                        List<NBoxColumnOptions> listNBoxColumnOptions) {

        // Returns null for null arguments or a null or empty column list, so no empty columns
        // facet is added.
        Element elementFacet = null;
        if ((document != null) && (elementNBox != null) && (strFacetName != null) &&
            (listNBoxColumnOptions != null && ! listNBoxColumnOptions.isEmpty())) {
            // Facet namespace is chosen from the nBox's technology, prefix fixed at amx and the
            // name attribute set to the facet name passed in, "columns" in bind.
            elementFacet =
                    document.createElementNS(getNamespaceFacet(elementNBox), "facet"); //AMX's facet tag
            if (elementFacet != null) {
                elementFacet.setPrefix("amx"); //namespace for facet tag
                DvtPatternOptionsUtils.setAttribute(elementFacet, "name", strFacetName);
                Iterator<NBoxColumnOptions> iteratorNBoxColumnOptions =
                    listNBoxColumnOptions.iterator();
                NBoxColumnOptions nboxColumnOptions = null;
                if (iteratorNBoxColumnOptions != null) {
                    String strValue = null;
                    String strLabel = null;
                    Element elementNBoxColumn = null;
                    String strID = null;
                    NBoxColumnExtendedProperties nboxColumnExtendedProperties = null;
                    while (iteratorNBoxColumnOptions.hasNext()) {
                        nboxColumnOptions = iteratorNBoxColumnOptions.next();
                        if (nboxColumnOptions != null) {
                            strValue = nboxColumnOptions.getValue();
                            strLabel = nboxColumnOptions.getLabel();
                            // Each non-null column option gives one new nBoxColumn with a
                            // generated "nbc"-prefixed id; null list entries are skipped.
                            elementNBoxColumn =
                                    document.createElementNS(getNamespace(elementNBox), "nBoxColumn");
                            elementNBoxColumn.setPrefix(getPrefix(elementNBox));


                            strID =
                                    makeNBoxColumnID(elementNBoxColumn, DvtDataBindingDtCoreUtils.getADFDesignTimeContext(params));
                            nboxColumnExtendedProperties =
                                    nboxColumnOptions.getExtendedProperties();
                            // Unlike rows, the EL value and label are stored in the column's
                            // extended properties, leaving the column options' value and label as
                            // entered.
                            if (nboxColumnExtendedProperties != null) {
                                nboxColumnExtendedProperties.setId(strID);
                                if (strValue != null &&
                                    ! strValue.equals(_EMPTY_STRING)) {
                                    nboxColumnExtendedProperties.setValue(makeELExpression(params,
                                                                                           strValue));
                                }
                                if (strLabel != null &&
                                    ! strLabel.equals(_EMPTY_STRING)) {
                                    nboxColumnExtendedProperties.setLabel(makeELExpression(params,
                                                                                           strLabel));
                                }
                            }
                            // applyChanges writes the extended properties, now holding the id and
                            // EL, onto the column element before it joins the facet.
                            nboxColumnOptions.applyChanges(params, elementNBoxColumn);

                            elementFacet.appendChild(elementNBoxColumn);
                        }
                    }
                }
            }
        }
        return elementFacet;
    }

    /**
     * Adds the new nBoxNode components to the given NBox component
     * @param params
     * @param node
     * @param document
     * @param elementNBox
     * @param nboxOptions
     */
    static void addNBoxNode(BinderParams<? extends NBoxOptions> params, Node node,
                            Document document, Element elementNBox,
                            NBoxOptions nboxOptions) {
        // The node options are a single object, not a list, so at most one nBoxNode is appended,
        // after the rows and columns facets.
        if ((node != null) && (document != null) && (elementNBox != null) &&
            nboxOptions != null) {
            NBoxNodeOptions nboxNodeOptions = nboxOptions.getNBoxNodeOptions();
            Element elementNBoxNode =
                makeNBoxNode(params, document, elementNBox, nboxNodeOptions);

            if (elementNBoxNode != null) {
                node.appendChild(elementNBoxNode);
            }
        }
    }


    /**
     * Creates a new nBoxNode component
     * @param params
     * @param document
     * @param elementNBox
     * @param nboxNodeOptions
     * @return Element nboxNode
     */
    static Element makeNBoxNode(BinderParams<? extends NBoxOptions> params,
                                Document document, Element elementNBox,
                                NBoxNodeOptions nboxNodeOptions) {
        // Returns null when an argument is null or when row, column, label and secondary label are
        // all null.
        Element elementNBoxNode = null;
        if ((document != null) && (elementNBox != null) &&
            nboxNodeOptions != null) {
            String strRow = nboxNodeOptions.getRow();
            String strColumn = nboxNodeOptions.getColumn();
            String strLabel = nboxNodeOptions.getLabel();
            String strSecondaryLabel = nboxNodeOptions.getSecondaryLabel();

            // The single | evaluates all four null checks, giving the same result as ||; an empty
            // string counts as non-null here, so a node with row "" and the rest null is still
            // created, just without a row EL.
            if (strRow != null | strColumn != null | strLabel != null |
                strSecondaryLabel != null) {
                elementNBoxNode =
                        document.createElementNS(getNamespace(elementNBox), "nBoxNode");
                elementNBoxNode.setPrefix(getPrefix(elementNBox));

                // A newly created node has no id, so a unique "nbn"-prefixed name is generated for
                // it.
                String strID =
                    makeNBoxNodeID(elementNBoxNode, DvtDataBindingDtCoreUtils.getADFDesignTimeContext(params));
                NBoxNodeExtendedProperties nboxNodeExtendedProperties =
                    nboxNodeOptions.getExtendedProperties();
                // The EL forms go into the node's extended properties only; the node options' row,
                // column and label fields keep the entered text, which
                // gatherAttributeNames(NBoxNodeOptions) reads.
                if (nboxNodeExtendedProperties != null) {
                    nboxNodeExtendedProperties.setId(strID);
                    if (strRow != null && ! strRow.equals(_EMPTY_STRING)) {
                        nboxNodeExtendedProperties.setRow(makeELExpression(params,
                                                                           strRow));
                    }
                    if (strColumn != null &&
                        ! strColumn.equals(_EMPTY_STRING)) {
                        nboxNodeExtendedProperties.setColumn(makeELExpression(params,
                                                                              strColumn));
                    }
                    if (strLabel != null && ! strLabel.equals(_EMPTY_STRING)) {
                        nboxNodeExtendedProperties.setLabel(makeELExpression(params,
                                                                             strLabel));
                    }
                    if (strSecondaryLabel != null &&
                        ! strSecondaryLabel.equals(_EMPTY_STRING)) {
                        nboxNodeExtendedProperties.setSecondaryLabel(makeELExpression(params,
                                                                                      strSecondaryLabel));
                    }
                }

                // After applyChanges the attribute groups are appended to the node, then the icon
                // facet and then the indicator facet, so those children follow in that order.
                nboxNodeOptions.applyChanges(params, elementNBoxNode);

                addAttributeGroups(params, document, elementNBoxNode,
                                   nboxNodeOptions.getAttributeGroupsOptions());

                addFacetsMarkers(params, document, elementNBoxNode,
                                 nboxNodeOptions);
            }
        }
        return elementNBoxNode;
    }

    /**
     * Adds a new nBoxAttributeGroups components to the given nBoxNode
     * @param params
     * @param document
     * @param element
     * @param listAttributeGroupsOptions
     */
    static void addAttributeGroups(BinderParams<? extends NBoxOptions> params,
                                   Document document,
                                   Element element,
                                   List<AttributeGroupsOptions> listAttributeGroupsOptions) {
        // Used for both nBoxNode and marker elements; a null or empty options list gives an empty
        // element list and nothing is appended.
        if (params != null && document != null && element != null) {
            List<Element> listElementAttributeGroups =
                makeAttributeGroups(params, document, element,
                                    listAttributeGroupsOptions);
            if (listElementAttributeGroups != null &&
                ! listElementAttributeGroups.isEmpty()) {

                // Elements are appended in the order the options were listed.
                Iterator<Element> iteratorElementAttibuteGroups =
                    listElementAttributeGroups.iterator();
                if (iteratorElementAttibuteGroups != null) {
                    Element elementAttributeGroups = null;
                    while (iteratorElementAttibuteGroups.hasNext()) {
                        elementAttributeGroups =
                                iteratorElementAttibuteGroups.next();
                        if (elementAttributeGroups != null) {
                            element.appendChild(elementAttributeGroups);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a list of nBoxAttributeGroups components
     * @param params
     * @param document
     * @param element
     * @param listAttributeGroupsOptions
     * @return listElementAttributeGroups
     */
    static List<Element> makeAttributeGroups(BinderParams<? extends NBoxOptions> params,
                                             Document document,
                                             Element element,
                                             List<AttributeGroupsOptions> listAttributeGroupsOptions) {
        // Never returns null; a null or empty input, or a null argument, gives an empty list, and
        // null entries in the options list are skipped.
        List<Element> listElementAttributeGroups = new ArrayList<Element>();
        if (params != null && document != null && element != null &&
            listAttributeGroupsOptions != null &&
            ! listAttributeGroupsOptions.isEmpty()) {
            Iterator<AttributeGroupsOptions> iteratorAttibuteGroupsOptions =
                listAttributeGroupsOptions.iterator();
            AttributeGroupsOptions attributeGroupsOptions = null;
            Element elementAttributeGroups = null;
            if (iteratorAttibuteGroupsOptions != null) {
                while (iteratorAttibuteGroupsOptions.hasNext()) {
                    attributeGroupsOptions =
                            iteratorAttibuteGroupsOptions.next();
                    if (attributeGroupsOptions != null) {
                        elementAttributeGroups =
                                makeAttributeGroups(params, document, element,
                                                    attributeGroupsOptions);
                        if (elementAttributeGroups != null) {
                            listElementAttributeGroups.add(elementAttributeGroups);
                        }
                    }
                }
            }
        }
        return listElementAttributeGroups;
    }

    /**
     * Creates a new nBoxAttributeGroups component
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param attributeGroupsOptions
     * @return elementAttributeGroups
     */
    static Element makeAttributeGroups(BinderParams<? extends NBoxOptions> params,
                                       Document document,
                                       Element elementNBoxNode,
                                       AttributeGroupsOptions attributeGroupsOptions) {
        // The attributeGroups element takes its namespace and prefix from the parent passed in,
        // which is the nBoxNode or, for markers, the marker element.
        Element elementAttributeGroups = null;

        if (params != null && document != null && elementNBoxNode != null &&
            attributeGroupsOptions != null) {
            elementAttributeGroups =
                    document.createElementNS(getNamespace(elementNBoxNode),
                                             "attributeGroups");
            if (elementAttributeGroups != null) {
                elementAttributeGroups.setPrefix(getPrefix(elementNBoxNode));

                // Group attributes are written before any rule children are added, and the
                // options' value, label and section label are rewritten to EL in the process.
                updateAttributeGroups(params, elementAttributeGroups,
                                      attributeGroupsOptions);
                // Match rules are appended first and exception rules after them; both are built
                // with the parent element for namespace and prefix, not with the attributeGroups
                // element.
                List<Element> listElementAttributeMatchRule =
                    makeAttributeMatchRules(params, document, elementNBoxNode,
                                            attributeGroupsOptions.getAttributeMatchRuleOptions());
                addElements(elementAttributeGroups,
                            listElementAttributeMatchRule);

                List<Element> listElementAttributeExceptionRule =
                    makeAttributeExceptionRules(params, document,
                                                elementNBoxNode,
                                                attributeGroupsOptions.getAttributeExceptionRuleOptions());
                addElements(elementAttributeGroups,
                            listElementAttributeExceptionRule);
            }
        }

        return elementAttributeGroups;
    }

    /**
     * Appends the given elements to the root element
     * @param elementRoot
     * @param listElements
     */
    static void addElements(Element elementRoot, List<Element> listElements) {
        // Appends in list order and skips null entries; a null root or null or empty list does
        // nothing.
        if (elementRoot != null && listElements != null &&
            ! listElements.isEmpty()) {
            Iterator<Element> iteratorElements = listElements.iterator();
            Element element = null;
            if (iteratorElements != null) {
                while (iteratorElements.hasNext()) {
                    element = iteratorElements.next();
                    if (element != null) {
                        elementRoot.appendChild(element);
                    }
                }
            }
        }
    }

    /**
     * This method will update the values of attributes for the attributeGroups pattern component based on the attributeGroupsOptions
     * @param params
     * @param elementAttributeGroups
     * @param attributeGroupsOptions
     */
    static void updateAttributeGroups(BinderParams<? extends NBoxOptions> params,
                                      Element elementAttributeGroups,
                                      AttributeGroupsOptions attributeGroupsOptions) {
        // The options argument is dereferenced without a check, so callers must pass a non-null
        // value; makeAttributeGroups does so.
        if (elementAttributeGroups != null) {
            String strGroupBy = attributeGroupsOptions.getValue();
            String strExpression = _EMPTY_STRING;
            // Value, label and section label are each converted to EL, set on the element and
            // written back into the options; type is copied as entered, without EL conversion.
            if (strGroupBy != null && ! strGroupBy.equals(_EMPTY_STRING)) {
                strExpression = makeELExpression(params, strGroupBy);
                // makeELExpression returns its input when no definition matches, so for a
                // non-empty field this check always passes and the attribute is always written.
                if (strExpression != null) {
                    DvtPatternOptionsUtils.setAttribute(elementAttributeGroups, "value",
                                 strExpression);
                    attributeGroupsOptions.setValue(strExpression);
                }
            }

            String strAttributeSet = attributeGroupsOptions.getType();
            if (strAttributeSet != null &&
                ! strAttributeSet.equals(_EMPTY_STRING)) {
                DvtPatternOptionsUtils.setAttribute(elementAttributeGroups, "type",
                             strAttributeSet);
            }

            String strLabel = attributeGroupsOptions.getLabel();
            if (strLabel != null && ! strLabel.equals(_EMPTY_STRING)) {
                strExpression = makeELExpression(params, strLabel);
                if (strExpression != null) {
                    DvtPatternOptionsUtils.setAttribute(elementAttributeGroups, "label", strExpression);
                    attributeGroupsOptions.setLabel(strExpression);
                }
            }

            String strSectionLabel =
                attributeGroupsOptions.getSectionLabel();
            if (strSectionLabel != null && ! strSectionLabel.equals(_EMPTY_STRING)) {
                strExpression = makeELExpression(params, strSectionLabel);
                if (strExpression != null) {
                    DvtPatternOptionsUtils.setAttribute(elementAttributeGroups, "sectionLabel",
                                 strExpression);
                    attributeGroupsOptions.setSectionLabel(strExpression);
                }
            }
        }
    }

    /**
     * Creates a list of attributeMatchRule elements
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param listAttributeMatchRuleOptions
     * @return ListAttributeMatchRule
     */
    static List<Element> makeAttributeMatchRules(BinderParams<? extends NBoxOptions> params,
                                                 Document document,
                                                 Element elementNBoxNode,
                                                 List<AttributeMatchRuleOptions> listAttributeMatchRuleOptions) {
        // Never returns null; each non-null rule option gives one attributeMatchRule element,
        // whose prefix is set again here to the same value makeAttributeMatchRule gave it.
        List<Element> listElementAttributeMatchRules = new ArrayList<Element>();

        if (params != null && document != null && elementNBoxNode != null &&
            listAttributeMatchRuleOptions != null &&
            ! listAttributeMatchRuleOptions.isEmpty()) {
            AttributeMatchRuleOptions attributeMatchRuleOptions = null;
            Element elementAttributeMatchRule = null;
            Iterator<AttributeMatchRuleOptions> iteratorAttributeMatchRuleOptions =
                listAttributeMatchRuleOptions.iterator();
            if (iteratorAttributeMatchRuleOptions != null) {
                while (iteratorAttributeMatchRuleOptions.hasNext()) {
                    attributeMatchRuleOptions =
                            iteratorAttributeMatchRuleOptions.next();
                    if (attributeMatchRuleOptions != null) {
                        elementAttributeMatchRule =
                                makeAttributeMatchRule(params, document,
                                                       elementNBoxNode,
                                                       attributeMatchRuleOptions);
                        if (elementAttributeMatchRule != null) {
                            elementAttributeMatchRule.setPrefix(getPrefix(elementNBoxNode));
                            listElementAttributeMatchRules.add(elementAttributeMatchRule);
                        }
                    }
                }
            }
        }
        return listElementAttributeMatchRules;
    }

    /**
     * This method will update the values of attributes for the attributeMatchRule pattern component based on the attributeMatchRuleOptions
     * @param params
     * @param document
     * @param elementAttributeMatchRule
     * @param attributeMatchRuleOptions
     */
    static void updateAttributeMatchRules(BinderParams<? extends NBoxOptions> params,
                                          Document document,
                                          Element elementAttributeMatchRule,
                                          AttributeMatchRuleOptions attributeMatchRuleOptions) {
        // The group text is converted to EL, written as the group attribute and stored back into
        // the options, where gatherAttributeNamesMatch later reads it.
        if (attributeMatchRuleOptions != null &&
            elementAttributeMatchRule != null) {
            String strGroup = attributeMatchRuleOptions.getGroup();
            String strExpression = _EMPTY_STRING;

            if (strGroup != null && ! strGroup.equals(_EMPTY_STRING)) {
                strExpression = makeELExpression(params, strGroup);
                if (strExpression != null) {
                    DvtPatternOptionsUtils.setAttribute(elementAttributeMatchRule, "group",
                                 strExpression);
                    attributeMatchRuleOptions.setGroup(strExpression);
                }
            }

            List<Attribute> listAttributes =
                attributeMatchRuleOptions.getAttributes();
            // Only index 0 of the attribute list becomes a child element; later entries are not
            // written.
            if (listAttributes != null && ! listAttributes.isEmpty()) {
                Attribute attribute = listAttributes.get(0); //only a single attribute element is supported
                Element elementAttribute =
                    makeAttribute(document, elementAttributeMatchRule,
                                  attribute);
                if (elementAttribute != null) {
                    elementAttributeMatchRule.appendChild(elementAttribute);
                }
            }
        }
    }

    /**
     * Creates a new attribute element
     * @param document
     * @param elementParent
     * @param attribute
     * @return Element Attribute
     */
    static Element makeAttribute(Document document, Element elementParent,
                                 Attribute attribute) {
        // Both name and value must be non-empty; for example name "color" with value "" returns
        // null and the caller appends nothing. The value is written as given, without EL
        // conversion.
        Element elementAttribute = null;
        if (document != null && elementParent != null && attribute != null) {
            String strName = attribute.getName();
            String strValue = attribute.getValue();
            if (strName != null && ! strName.equals(_EMPTY_STRING) &&
                strValue != null && ! strValue.equals(_EMPTY_STRING)) {
                // The attribute element's namespace and prefix come from its parent rule element
                // through the attribute-specific helpers, giving AMX for mobile and JSF core with
                // prefix af otherwise.
                elementAttribute =
                        document.createElementNS(getNamespaceAttribute(elementParent),
                                                 "attribute");

                if (elementAttribute != null) {
                    elementAttribute.setPrefix(getPrefixAttribute(elementParent));
                    DvtPatternOptionsUtils.setAttribute(elementAttribute, "name", strName);
                    DvtPatternOptionsUtils.setAttribute(elementAttribute, "value", strValue);
                }

            }
        }

        return elementAttribute;
    }

    /**
     * Creates a new attributeMatchRule element
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param attributeMatchRuleOptions
     * @return ElementAttributeMatchRule
     */
    static Element makeAttributeMatchRule(BinderParams<? extends NBoxOptions> params,
                                          Document document,
                                          Element elementNBoxNode,
                                          AttributeMatchRuleOptions attributeMatchRuleOptions) {
        // Returns null when any argument is null; otherwise the element is created in the parent's
        // namespace and filled by updateAttributeMatchRules.
        Element elementAttributeMatchRule = null;

        if (params != null && document != null && elementNBoxNode != null &&
            attributeMatchRuleOptions != null) {

            elementAttributeMatchRule =
                    document.createElementNS(getNamespace(elementNBoxNode),
                                             "attributeMatchRule");

            if (elementAttributeMatchRule != null) {
                elementAttributeMatchRule.setPrefix(getPrefix(elementNBoxNode));

                updateAttributeMatchRules(params, document,
                                          elementAttributeMatchRule,
                                          attributeMatchRuleOptions);
            }
        }
        return elementAttributeMatchRule;
    }

    /**
     * Adds new facets markers to the given nBoxNode element
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param nboxNodeOptions
     */
    static void addFacetsMarkers(BinderParams<? extends NBoxOptions> params,
                                 Document document, Element elementNBoxNode,
                                 NBoxNodeOptions nboxNodeOptions) {
        // The icon facet is built and appended before the indicator facet; either may be null and
        // is then skipped.
        if (params != null && document != null && elementNBoxNode != null &&
            nboxNodeOptions != null) {
            Element elementFacet =
                makeFacetMarker(params, document, elementNBoxNode, "icon",
                                nboxNodeOptions);
            if (elementFacet != null) {
                elementNBoxNode.appendChild(elementFacet);
            }

            elementFacet =
                    makeFacetMarker(params, document, elementNBoxNode,
                                    "indicator", nboxNodeOptions);
            if (elementFacet != null) {
                elementNBoxNode.appendChild(elementFacet);
            }
        }
    }

    /**
     * Creates a list of attributeExceptionRule elements
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param listAttributeExceptionRuleOptions
     * @return listElementAttributeExceptionRules
     */
    static List<Element> makeAttributeExceptionRules(BinderParams<? extends NBoxOptions> params,
                                                     Document document,
                                                     Element elementNBoxNode,
                                                     List<AttributeExceptionRuleOptions> listAttributeExceptionRuleOptions) {
        // Mirrors makeAttributeMatchRules for exception rules: never returns null, skips null
        // entries and keeps list order.
        List<Element> listElementAttributeExceptionRules =
            new ArrayList<Element>();
        if (params != null && document != null && elementNBoxNode != null &&
            listAttributeExceptionRuleOptions != null &&
            ! listAttributeExceptionRuleOptions.isEmpty()) {
            AttributeExceptionRuleOptions attributeExceptionRuleOptions =
                null;
            Element elementAttributeExceptionRule = null;
            Iterator<AttributeExceptionRuleOptions> iteratorAttributeExceptionRuleOptions =
                listAttributeExceptionRuleOptions.iterator();
            if (iteratorAttributeExceptionRuleOptions != null) {
                while (iteratorAttributeExceptionRuleOptions.hasNext()) {
                    attributeExceptionRuleOptions =
                            iteratorAttributeExceptionRuleOptions.next();
                    if (attributeExceptionRuleOptions != null) {
                        elementAttributeExceptionRule =
                                makeAttributeExceptionRule(params, document,
                                                           elementNBoxNode,
                                                           attributeExceptionRuleOptions);
                        if (elementAttributeExceptionRule != null) {
                            elementAttributeExceptionRule.setPrefix(getPrefix(elementNBoxNode));
                            listElementAttributeExceptionRules.add(elementAttributeExceptionRule);
                        }
                    }
                }
            }
        }
        return listElementAttributeExceptionRules;
    }

    /**
     * Creates an attributeExceptionRule element
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param attributeExceptionRuleOptions
     * @return ElementAttributeExceptionRule
     */
    static Element makeAttributeExceptionRule(BinderParams<? extends NBoxOptions> params,
                                              Document document,
                                              Element elementNBoxNode,
                                              AttributeExceptionRuleOptions attributeExceptionRuleOptions) {
        // Returns null when any argument is null; otherwise the element is created in the parent's
        // namespace and filled by updateAttributeExceptionRules.
        Element elementAttributeExceptionRule = null;
        if (params != null && document != null && elementNBoxNode != null &&
            attributeExceptionRuleOptions != null) {
            elementAttributeExceptionRule =
                    document.createElementNS(getNamespace(elementNBoxNode),
                                             "attributeExceptionRule");
            if (elementAttributeExceptionRule != null) {
                elementAttributeExceptionRule.setPrefix(getPrefix(elementNBoxNode));
                updateAttributeExceptionRules(params, document,
                                              elementAttributeExceptionRule,
                                              attributeExceptionRuleOptions);
            }
        }
        return elementAttributeExceptionRule;
    }

    /**
     * This method will update the values of attributes for the attributeExceptionRule pattern component based on the AttributeExceptionRuleOptions
     * @param params
     * @param document
     * @param elementAttributeExceptionRule
     * @param attributeExceptionRuleOptions
     */
    static void updateAttributeExceptionRules(BinderParams<? extends NBoxOptions> params,
                                              Document document,
                                              Element elementAttributeExceptionRule,
                                              AttributeExceptionRuleOptions attributeExceptionRuleOptions) {
        // Writes, in order, the condition attribute, the child attribute element and the label
        // attribute; condition and label are converted to EL and stored back into the options.
        if (attributeExceptionRuleOptions != null &&
            elementAttributeExceptionRule != null) {
            String strCondition =
                attributeExceptionRuleOptions.getCondition();
            String strExpression = _EMPTY_STRING;
            if (strCondition != null && ! strCondition.equals(_EMPTY_STRING)) {
                strExpression = makeELExpression(params, strCondition);
                if (strExpression != null) {
                    DvtPatternOptionsUtils.setAttribute(elementAttributeExceptionRule, "condition",
                                 strExpression);
                    attributeExceptionRuleOptions.setCondition(strExpression);
                }
            }

            List<Attribute> listAttributes =
                attributeExceptionRuleOptions.getAttributes();
            if (listAttributes != null && ! listAttributes.isEmpty()) {
                // As with match rules, only the first attribute in the list becomes an element.
                Attribute attribute = listAttributes.get(0); //This only supports one attribute node code.
                Element elementAttribute =
                    makeAttribute(document, elementAttributeExceptionRule,
                                  attribute);

                if (elementAttribute != null) {
                    elementAttributeExceptionRule.appendChild(elementAttribute);
                }
            }

            String strLegendLabel =
                attributeExceptionRuleOptions.getLabel();
            if (strLegendLabel != null &&
                ! strLegendLabel.equals(_EMPTY_STRING)) {
                // The label's EL form is what gatherAttributeNamesException reads afterwards,
                // since it replaces the label held by the options.
                strExpression = makeELExpression(params, strLegendLabel);
                if (strExpression != null) {
                    DvtPatternOptionsUtils.setAttribute(elementAttributeExceptionRule, "label",
                                 strExpression);
                    attributeExceptionRuleOptions.setLabel(strExpression);
                }
            }
        }
    }

    /**
     * Adds a new facet element to the given NodeNBox with the name provided
     * @param params
     * @param document
     * @param elementNBoxNode
     * @param strFacetName
     * @param nboxNodeOptions
     * @return Element Facet
     */
    static Element makeFacetMarker(BinderParams<? extends NBoxOptions> params,
                                   Document document,
                                   Element elementNBoxNode,
                                   String strFacetName,
                                   NBoxNodeOptions nboxNodeOptions) {
        // Returns null unless the node options provide marker options under the given facet name.
        Element elementFacet = null;

        if (params != null && document != null && elementNBoxNode != null &&
            strFacetName != null && nboxNodeOptions != null) {
            MarkerOptions markerOptions =
                nboxNodeOptions.getMarkerOptions(strFacetName);

            if (markerOptions != null) {
                String strSource = markerOptions.getSource();
                String strShape = markerOptions.getShape();
                List<AttributeGroupsOptions> listAttributeGroupsOptions =
                    markerOptions.getAttributeGroupsOptions();

                // A facet is made only if source or shape is non-empty or the marker has attribute
                // groups; for example source "", shape null and an empty group list give null and
                // no facet.
                if ((strSource != null && ! _EMPTY_STRING.equals(strSource)) ||
                    (strShape != null && ! _EMPTY_STRING.equals(strShape)) ||
                    (listAttributeGroupsOptions != null &&
                     ! listAttributeGroupsOptions.isEmpty())) {

                    // The marker facet always uses the AMX namespace, whatever the technology of
                    // the node, unlike the rows and columns facets.
                    elementFacet =
                            document.createElementNS("http://xmlns.oracle.com/adf/mf/amx",
                                        "facet");
                    if (elementFacet != null) {
                        elementFacet.setPrefix("amx");

                        DvtPatternOptionsUtils.setAttribute(elementFacet, "name",
                                     strFacetName);

                        // The marker element takes its namespace from the nBoxNode; applyChanges
                        // writes the marker options onto it and its attribute groups are appended
                        // as its children before it goes into the facet.
                        Element elementMarker =
                            document.createElementNS(getNamespace(elementNBoxNode),
                                                     "marker");
                        elementMarker.setPrefix(getPrefix(elementMarker));

                        markerOptions.applyChanges(params, elementMarker);

                        addAttributeGroups(params, document, elementMarker,
                                           markerOptions.getAttributeGroupsOptions());

                        elementFacet.appendChild(elementMarker);
                    }
                }
            }
        }
        return elementFacet;
    }

    /**
     * Collects the attribute names used by the nbox
     * @param nboxOptions
     * @return lstrAttrNames
     */
    static List<String> gatherAttributeNames(NBoxOptions nboxOptions) {
        // Reads the titles as entered on the options, not the EL versions that updateNBox stored
        // in the extended properties; empty titles add nothing.
        List<String> lstrAttributeNames = new ArrayList<String>();
        if (nboxOptions != null) {

            //Collect the rows and columns titles
            String strRowTitle = nboxOptions.getRowsTitle();
            String strColumnTitle = nboxOptions.getColumnsTitle();

            if (strRowTitle != null && ! strRowTitle.equals(_EMPTY_STRING)) {
                lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strRowTitle));
            }
            if (strColumnTitle != null &&
                ! strColumnTitle.equals(_EMPTY_STRING)) {
                lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strColumnTitle));
            }
        }
        return lstrAttributeNames;
    }

    /**
     * Collects the attribute names used by the nBoxRow
     * @param listNBoxRowOptions
     * @return lstrAttributeNames
     */
    static List<String> gatherAttributeNamesRow(List<NBoxRowOptions> listNBoxRowOptions) {
        // Returns an empty list for null or empty input; each non-null row contributes up to two
        // names, value then label.
        List<String> lstrAttributeNames = new ArrayList<String>();
        if (listNBoxRowOptions != null && ! listNBoxRowOptions.isEmpty()) {
            NBoxRowOptions nboxRowOptions = null;
            String strValue = null;
            String strLabel = null;

            Iterator<NBoxRowOptions> iteratorNBoxRowOption =
                listNBoxRowOptions.iterator();
            if (iteratorNBoxRowOption != null) {
                while (iteratorNBoxRowOption.hasNext()) {
                    nboxRowOptions = iteratorNBoxRowOption.next();
                    if (nboxRowOptions != null) {
                        // Row values and labels are read after makeFacetNBoxRows may have replaced
                        // them with EL expressions.
                        strValue = nboxRowOptions.getValue();
                        if (strValue != null &&
                            ! strValue.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strValue));
                        }
                        strLabel = nboxRowOptions.getLabel();
                        if (strLabel != null &&
                            ! strLabel.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strLabel));
                        }
                    }
                }
            }
        }
        return lstrAttributeNames;
    }

    /**
     * Collects the attribute names used by the NBoxColumn
     * @param listNBoxColumnOptions
     * @return lstrAttributeNames
     */
    static List<String> gatherAttributeNamesColumns(List<NBoxColumnOptions> listNBoxColumnOptions) {
        // Same collection as for rows, value then label per column, skipping null entries and
        // empty fields.
        List<String> lstrAttributeNames = new ArrayList<String>();
        if (listNBoxColumnOptions != null &&
            ! listNBoxColumnOptions.isEmpty()) {
            NBoxColumnOptions nboxColumnOptions = null;
            String strValue = null;
            String strLabel = null;

            Iterator<NBoxColumnOptions> iteratorNBoxColumnOption =
                listNBoxColumnOptions.iterator();
            if (iteratorNBoxColumnOption != null) {
                while (iteratorNBoxColumnOption.hasNext()) {
                    nboxColumnOptions = iteratorNBoxColumnOption.next();
                    if (nboxColumnOptions != null) {
                        // Column values and labels still hold the text as entered, because their
                        // EL form was stored in extended properties.
                        strValue = nboxColumnOptions.getValue();
                        if (strValue != null &&
                            ! strValue.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strValue));
                        }
                        strLabel = nboxColumnOptions.getLabel();
                        if (strLabel != null &&
                            ! strLabel.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strLabel));
                        }
                    }
                }
            }
        }
        return lstrAttributeNames;
    }

    /**
     * Collects the attribute names used by the nBoxNodeOptions
     * @param nboxNodeOptions
     * @return lstrAttributeNames
     */
    static List<String> gatherAttributeNames(NBoxNodeOptions nboxNodeOptions) {
        // The node's four fields are read as entered, then names from its attribute groups and
        // from the icon and indicator markers are appended in that order.
        List<String> lstrAttributeNames = new ArrayList<String>();
        if (nboxNodeOptions != null) {

            String strRow = nboxNodeOptions.getRow();
            String strColumn = nboxNodeOptions.getColumn();
            String strLabel = nboxNodeOptions.getLabel();
            String strSecondaryLabel = nboxNodeOptions.getSecondaryLabel();

            if (strRow != null && ! strRow.equals(_EMPTY_STRING)) {
                lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strRow));
            }
            if (strColumn != null && ! strColumn.equals(_EMPTY_STRING)) {
                lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strColumn));
            }
            if (strLabel != null && ! strLabel.equals(_EMPTY_STRING)) {
                lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strLabel));
            }
            if (strSecondaryLabel != null &&
                ! strSecondaryLabel.equals(_EMPTY_STRING)) {
                lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strSecondaryLabel));
            }

            //Deep record collector on strAttributes
            List<String> lstrAttributeNamesAttributeGroups =
                gatherAttributeNames(nboxNodeOptions.getAttributeGroupsOptions());

            // The group overload never returns null, but the marker overload does when a marker is
            // absent, so each result is checked before addAll.
            if (lstrAttributeNamesAttributeGroups != null) {
                lstrAttributeNames.addAll(lstrAttributeNamesAttributeGroups);
            }

            //Deep record collector on facets
            List<String> lstrAttributeNamesAttributeGroupsIcon =
                gatherAttributeNames(nboxNodeOptions.getMarkerOptions("icon"));
            if (lstrAttributeNamesAttributeGroupsIcon != null) {
                lstrAttributeNames.addAll(lstrAttributeNamesAttributeGroupsIcon);
            }

            List<String> lstrAttributeNamesAttributeGroupsIndicator =
                gatherAttributeNames(nboxNodeOptions.getMarkerOptions("indicator"));
            if (lstrAttributeNamesAttributeGroupsIndicator != null) {
                lstrAttributeNames.addAll(lstrAttributeNamesAttributeGroupsIndicator);
            }
        }
        return lstrAttributeNames;
    }

    /**
     * Collects the attribute names used by the given marker
     * @param markerOptions
     * @return List containing attribute names
     */
    static List<String> gatherAttributeNames(MarkerOptions markerOptions) {
        // Returns null rather than an empty list when the marker is absent; otherwise only the
        // marker's attribute groups are searched, not its source or shape.
        return (markerOptions != null) ?
            gatherAttributeNames(markerOptions.getAttributeGroupsOptions()) :
            null;
    }


    /**
     * Collects the attribute names used by the attribute groups options
     * @param listAttributeGroupsOptions
     * @return lstrAttributeNames
     */
    static List<String> gatherAttributeNames(List<AttributeGroupsOptions> listAttributeGroupsOptions) {
        // Each group contributes its value, label and section label, then its match rule groups
        // and its exception rule conditions and labels; the names and values of rule attribute
        // children are not collected.
        List<String> lstrAttributeNames = new ArrayList<String>();

        if (listAttributeGroupsOptions != null &&
            ! listAttributeGroupsOptions.isEmpty()) {

            Iterator<AttributeGroupsOptions> iteratorAttributeGroupsOptions =
                listAttributeGroupsOptions.iterator();
            AttributeGroupsOptions attributeGroupsOptions = null;
            if (iteratorAttributeGroupsOptions != null) {
                String strValue = null;
                String strLabel = null;
                String strSectionLabel = null;

                List<String> lstrAttributeNamesMatchRuleOptions = null;
                List<String> lstrAttributeNamesExceptionRuleOptions = null;

                while (iteratorAttributeGroupsOptions.hasNext()) {
                    attributeGroupsOptions =
                            iteratorAttributeGroupsOptions.next();
                    if (attributeGroupsOptions != null) {
                        strValue = attributeGroupsOptions.getValue();
                        if (strValue != null &&
                            ! strValue.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strValue));
                        }
                        strLabel = attributeGroupsOptions.getLabel();
                        if (strLabel != null &&
                            ! strLabel.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strLabel));
                        }
                        strSectionLabel =
                                attributeGroupsOptions.getSectionLabel();
                        if (strSectionLabel != null &&
                            ! strSectionLabel.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strSectionLabel));
                        }

                        // Get AttributeMatch rule options.
                        lstrAttributeNamesMatchRuleOptions =
                                gatherAttributeNamesMatch(attributeGroupsOptions.getAttributeMatchRuleOptions());
                        if (lstrAttributeNamesMatchRuleOptions != null) {
                            lstrAttributeNames.addAll(lstrAttributeNamesMatchRuleOptions);
                        }

                        // Get AttributeException rule options.
                        lstrAttributeNamesExceptionRuleOptions =
                                gatherAttributeNamesException(attributeGroupsOptions.getAttributeExceptionRuleOptions());
                        if (lstrAttributeNamesExceptionRuleOptions != null) {
                            lstrAttributeNames.addAll(lstrAttributeNamesExceptionRuleOptions);
                        }
                    }
                }
            }
        }

        return lstrAttributeNames;
    }

    /**
     * Collects the attribute names used by the AttributeMatchRuleOptions
     * @param listAttributeMatchRuleOptions
     * @return lstrAttributeNames
     */
    static List<String> gatherAttributeNamesMatch(List<AttributeMatchRuleOptions> listAttributeMatchRuleOptions) {
        // Only the group field of each match rule is collected; null rules and empty groups add
        // nothing.
        List<String> lstrAttributeNames = new ArrayList<String>();

        if (listAttributeMatchRuleOptions != null &&
            ! listAttributeMatchRuleOptions.isEmpty()) {

            Iterator<AttributeMatchRuleOptions> iteratorAttributeMatchRuleOptions =
                listAttributeMatchRuleOptions.iterator();
            AttributeMatchRuleOptions attributeMatchRuleOptions = null;
            if (iteratorAttributeMatchRuleOptions != null) {
                String strGroup = null;

                while (iteratorAttributeMatchRuleOptions.hasNext()) {
                    attributeMatchRuleOptions =
                            iteratorAttributeMatchRuleOptions.next();
                    if (attributeMatchRuleOptions != null) {
                        strGroup = attributeMatchRuleOptions.getGroup();
                        if (strGroup != null &&
                            ! strGroup.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strGroup));
                        }
                    }
                }
            }
        }
        return lstrAttributeNames;
    }

    /**
     * Collects the attribute names used by the AttributeExceptionRuleOptions
     * @param listAttributeExceptionRuleOptions
     * @return lstrAttributeNames
     */
    static List<String> gatherAttributeNamesException(List<AttributeExceptionRuleOptions> listAttributeExceptionRuleOptions) {
        // Each exception rule contributes its condition and then its label, skipping null rules
        // and empty fields.
        List<String> lstrAttributeNames = new ArrayList<String>();
        if (listAttributeExceptionRuleOptions != null &&
            ! listAttributeExceptionRuleOptions.isEmpty()) {

            Iterator<AttributeExceptionRuleOptions> iteratorAttributeExceptionRuleOptions =
                listAttributeExceptionRuleOptions.iterator();
            AttributeExceptionRuleOptions attributeExceptionRuleOptions =
                null;
            if (iteratorAttributeExceptionRuleOptions != null) {
                String strCondition = null;
                String strLabel = null;

                while (iteratorAttributeExceptionRuleOptions.hasNext()) {
                    attributeExceptionRuleOptions =
                            iteratorAttributeExceptionRuleOptions.next();
                    if (attributeExceptionRuleOptions != null) {
                        strCondition =
                                attributeExceptionRuleOptions.getCondition();
                        if (strCondition != null &&
                            ! strCondition.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strCondition));
                        }
                        strLabel =
                                attributeExceptionRuleOptions.getLabel();
                        if (strLabel != null &&
                            ! strLabel.equals(_EMPTY_STRING)) {
                            lstrAttributeNames.add(ADFmUtilsCore.getAttributeName(strLabel));
                        }
                    }
                }
            }
        }

        return lstrAttributeNames;
    }

    /**
     * This method will make a EL Expression with the name provided
     *
     * @param params
     * @param strName
     * @return String
     */
    static String makeELExpression(BinderParams<? extends NBoxOptions> params,
                                   String strName) {
        // The input is returned unchanged when params or name is null, when no matching definition
        // is found, or when ADFmUtilsCore gives null. For a name that matches an attribute of the
        // iterator's structure, the expression is built from that definition and the var "ent".
        // The result is never null for a non-null name.
        String strELExpression = strName;
        if (params != null && strName != null) {
            CtrlHier ctrlHier = getCtrlHier(params);
            NamedDefinition namedDefinition =
                findNamedDefinition(ctrlHier, strName);

            if (namedDefinition != null) {
                String strVar = makeVarName(ctrlHier);
                // The cast assumes the definition found is an AttributeDefinition; a structure
                // definition found here would raise ClassCastException.
                strELExpression =
                        ADFmUtilsCore.makeELExpression((AttributeDefinition)namedDefinition,
                                                       strVar);
                if (strELExpression == null) {
                    strELExpression = strName;
                }
            }
        }
        return strELExpression;
    }

    /**
     * Component prefix: dvtm on mobile technology, dvt otherwise; used for every nBox, row,
     * column, node, group and rule element.
     */
    static String getPrefix(Element elementRoot) {
        return ADFmUtilsCore.isMobileTechnology(elementRoot) ? "dvtm" :
               "dvt";
    }

    /**
     * Prefix for attribute child elements: amx on mobile, af otherwise.
     */
    static String getPrefixAttribute(Element elementRoot) {
        return ADFmUtilsCore.isMobileTechnology(elementRoot) ? "amx" : "af";
    }

    /**
     * Namespace for DVT components, paired with getPrefix so element namespace and prefix agree
     * for the chosen technology.
     */
    static String getNamespace(Element elementRoot) {
        return ADFmUtilsCore.isMobileTechnology(elementRoot) ?
               "http://xmlns.oracle.com/adf/mf/amx/dvt" :
               "http://xmlns.oracle.com/dss/adf/faces";
    }

    /**
     * Namespace for attribute child elements; it gives the same result as getNamespaceFacet for
     * both technologies.
     */
    static String getNamespaceAttribute(Element elementRoot) {
        return ADFmUtilsCore.isMobileTechnology(elementRoot) ?
               "http://xmlns.oracle.com/adf/mf/amx" :
               "http://java.sun.com/jsf/core";
    }

    /**
     * Namespace for the rows and columns facets; marker facets do not use it and take the AMX
     * namespace directly.
     */
    static String getNamespaceFacet(Element elementRoot) {
        return ADFmUtilsCore.isMobileTechnology(elementRoot) ?
               "http://xmlns.oracle.com/adf/mf/amx" :
               "http://java.sun.com/jsf/core";
    }

    /**
     * Utility to wrapper set the attribute given the attribute name and value.
     * If value is null and the attribute exists, it will be removed.
     * @param attributeName
     * @param attributeValue
     */
    static void setAttribute(Element element, String attributeName,
                             String attributeValue) {
        // A null element does nothing, and a null value removes the attribute, which bind relies
        // on when no id can be made.
        if (element != null) {
            if (attributeValue == null) {
                // remove attribute
                element.removeAttribute(attributeName);
            } else {
                element.setAttribute(attributeName, attributeValue);
            }
        }
    }

    /**
     * Returns the node's ID, or generates a unique nbox ID if it has none.
     */
    public static String makeNBoxID(Set<String> existingNames, Node node,
                                    ADFDesignTimeContext context) {
        // An id already on the node is returned unchanged; only when there is none and a context
        // exists is a unique "nb"-based name generated, otherwise null is returned.
        String strNBoxID = null;
        String strID = DvtDataBindingDtCoreUtils.getID(node);
        if (strID == null && context != null) {
            strID =
                    DvtDataBindingDtCoreUtils.generateUniqueName(existingNames,
                                                                 NBOX,
                                                                 context);
        }
        strNBoxID = strID;
        return strNBoxID;
    }

    public static String makeNBoxID(Node node,
                                    ADFDesignTimeContext context) {
        // Passes a null name set, so generateUniqueName gets no caller-supplied set of existing
        // names.
        return makeNBoxID(null,node, context);
    }

    /**
     * Returns the node's ID, or generates a unique nboxRow ID if it has none.
     */
    public static String makeNBoxRowID(Set<String> existingNames, Node node,
                                       ADFDesignTimeContext context) {
        // Same rule as makeNBoxID with the "nbr" prefix: existing id kept, otherwise generated
        // when a context is present.
        String strNBoxRowID = null;
        String strID = DvtDataBindingDtCoreUtils.getID(node);
        if (strID == null && context != null) {
            strID =
                    DvtDataBindingDtCoreUtils.generateUniqueName(existingNames,
                                                                 NBOX_ROW,
                                                                 context);
        }
        strNBoxRowID = strID;
        return strNBoxRowID;
    }

    public static String makeNBoxRowID(Node node,
                                       ADFDesignTimeContext context) {
        // Two-argument form used by makeFacetNBoxRows, with a null name set.
        return makeNBoxRowID(null, node, context);
    }


    /**
     * Returns the node's ID, or generates a unique nboxColumn ID if it has none.
     */
    public static String makeNBoxColumnID(Set<String> existingNames, Node node,
                                          ADFDesignTimeContext context) {
        // Same rule with the "nbc" prefix for column elements.
        String strNBoxColumnID = null;
        String strID = DvtDataBindingDtCoreUtils.getID(node);
        if (strID == null && context != null) {
            strID =
                    DvtDataBindingDtCoreUtils.generateUniqueName(existingNames,
                                                                 NBOX_COLUMN,
                                                                 context);
        }
        strNBoxColumnID = strID;
        return strNBoxColumnID;
    }

    public static String makeNBoxColumnID(Node node,
                                          ADFDesignTimeContext context) {
        // Two-argument form used by makeFacetNBoxColumns, with a null name set.
        return makeNBoxColumnID(null,node, context);
    }

    /**
     * Returns the node's ID, or generates a unique nboxNode ID if it has none.
     */
    public static String makeNBoxNodeID(Set<String> existingNames, Node node,
                                        ADFDesignTimeContext context) {
        // Same rule with the "nbn" prefix for node elements.
        String strNBoxNodeID = null;
        String strID = DvtDataBindingDtCoreUtils.getID(node);
        if (strID == null && context != null) {
            strID =
                    DvtDataBindingDtCoreUtils.generateUniqueName(existingNames,
                                                                 NBOX_NODE,
                                                                 context);
        }
        strNBoxNodeID = strID;
        return strNBoxNodeID;
    }

    public static String makeNBoxNodeID(Node node,
                                        ADFDesignTimeContext context) {
        // Two-argument form used by makeNBoxNode, with a null name set.
        return makeNBoxNodeID(null, node, context);
    }

    /**
     * Finds an NamedDefinition given the attr name and the input definition. So NamedDefinition can either be
     * AttributeDefinition or StructureDefinition
     *
     * @param ctrlHier
     * @param strAttrName
     *
     */
    static NamedDefinition findNamedDefinition(CtrlHier ctrlHier,
                                               String strAttrName) {
        // Returns null when either argument is null or nothing matches; the lookup runs over the
        // attribute definitions of the CtrlHier's iterator structure, which may themselves be
        // null.
        NamedDefinition namedDefinition = null;

        if (ctrlHier != null && strAttrName != null) {
            strAttrName = ADFmUtilsCore.getAttribute(strAttrName); //Get single attr !
            namedDefinition =
                    ADFmUtilsCore.findNamedDefinition(getAttributeDefinitionList(ctrlHier),
                                                      strAttrName);
        }
        return namedDefinition;
    }

    /**
     * Follows control binding to iterator binding to structure definition, and returns null if any
     * link in that chain is missing; the true flag and ALL type are passed to
     * getAttributeDefinitions as given.
     */
    static List<AttributeDefinition> getAttributeDefinitionList(ControlBinding controlBinding) {
        List<AttributeDefinition> attributes = null;
        if (controlBinding != null) {
            StructureDefinition structureDefinition = null;
            IteratorBinding iteratorBinding =
                controlBinding.getIteratorBinding();

            if (iteratorBinding != null) {
                structureDefinition = iteratorBinding.getDefinition();

                if (structureDefinition != null) {
                    attributes =
                            ADFmUtilsCore.getAttributeDefinitions(structureDefinition,
                                                                  true,
                                                                  ADFmUtilsCore.AttributeDefinitionTypes.ALL);
                }
            }
        }
        return attributes;
    }

    /**
     * Returns the CtrlHier from the given binding params
     *
     * @param params
     * @return CtrlHier
     */
    static CtrlHier getCtrlHier(BinderParams<? extends NBoxOptions> params) {
        // Same provider lookup as in bind: null params or a null provider gives null, and a
        // provider of another class raises ClassCastException.
        CtrlHier ctrlHier = null;
        if (params != null) {
            DvtCoreProvider dvtCoreProvider =
                (DvtCoreProvider)params.getModelProvider();
            if (dvtCoreProvider != null) {
                ctrlHier = (CtrlHier)dvtCoreProvider.getCtrlObject();
            }
        }
        return ctrlHier;
    }

    /**
     * Returns "ent" for any CtrlHier, null included, so every EL expression and the nBox var use
     * that one name.
     */
    static String makeVarName(CtrlHier ctrlHier) {
        return _DEFAULT_VAR_NAME;
    }

}
