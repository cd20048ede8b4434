/*
 * Generates, and later reads back, the page markup of a timeline component at design time, keeping
 * the hierarchy bindings in the page definition in step with it. bind is the write path: it finds
 * or creates the timeline element under the bind root and applies the timeline options. It then
 * rebuilds every series (with its item, optional panelGroupLayout content and overview marker),
 * the time axis and the overview, in that order. Series go first because rebuilding them removes
 * all timeline children and the old series bindings, so the axis and overview are recreated after
 * them. The populateOptions overloads are the read path: they turn existing elements back into
 * option objects, resolving EL attribute names against the attribute definitions of each series'
 * hierarchy binding.
 */
package oracle.adfdt.view.dvt.binding.pattern.timeline;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.common.binding.creator.v2.BinderResult;
import oracle.adfdt.view.common.binding.creator.v2.CreatorParams;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.dvt.binding.pattern.common.shared.Marker;
import oracle.adfdt.view.dvt.binding.pattern.marker.MarkerOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.BindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.options.TimelineBindingOptions;
import oracle.adfdt.view.dvt.binding.pattern.timeAxis.extension.TimeAxisExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.timeline.TimelineItemOptions.AttributeValues;
import oracle.adfdt.view.dvt.binding.pattern.timeline.extension.TimelineExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.timelineItem.extension.TimelineItemExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.timelineOverview.extension.TimelineOverviewExtendedProperties;
import oracle.adfdt.view.dvt.binding.pattern.timelineSeries.extension.TimelineSeriesExtendedProperties;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtDataBindingDtCoreUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.TimelineBindingUtilsCore;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtCoreProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TimelineModelProvider;
import oracle.adfdtinternal.model.dvt.ADFmUtilsCore;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Most members are static, package-visible helpers called by the timeline binders and option
 * classes; the instance methods near the end reach the data control through the binder's
 * TimelineModelProvider and list its top-level accessors.
 */
public class CommonTimelineHelper
{  
    static final boolean CREATE_BINDING = true;

    /**
     * Chosen by getNamespace when the root element is not a mobile page; every dvt element created
     * here (timeline, series, item, axis, overview, marker) takes its namespace from that choice,
     * while af components always use the rich faces namespace directly.
     */
    static final String DATA_PRES_FACES_TAGS_NS = "http://xmlns.oracle.com/dss/adf/faces";
    static final String AMX_NS = "http://xmlns.oracle.com/adf/mf/amx/dvt";
    /**
     * Overview position values; bindTimelineOverview tests only for POSITION_ABOVE, so
     * POSITION_BELOW and any unrecognised or null position take the append branch.
     */
    static final String POSITION_ABOVE = "above"; 
    static final String POSITION_BELOW = "below";

    /**
     * Attribute names written onto timelineItem by bindTimelineItem; ATTR_VALUE is also the series
     * attribute that getBindingIDs reads to find the hierarchy binding each series uses.
     */
    static final String ATTR_END_TIME = "endTime";
    static final String ATTR_START_TIME = "startTime";
    static final String ATTR_VALUE = "value";
    static final String ATTR_DESCRIPTION = "description";
    static final String ATTR_TITLE = "title";

    /**
     * MessageFormat pattern in which the quoted braces are literal text; getSeriesValue parses a
     * series value against it, so #{bindings.tl1.collectionModel} splits into bindings, tl1 and
     * collectionModel, and the middle part is kept.
     */
    static String BINDING_VALUE_TIMELINE_SERIES = "#'{'{0}.{1}.{2}'}'";

    static final String TIMELINE = "tl";

    /**
     * Facet name under which bindMarker wraps each item's marker, so the marker is a grandchild of
     * timelineItem inside an f:facet with this name.
     */
    static String OVERVIEW_MARKER = "overviewItem";

    // orientation
    static String LAYOUT_VERTICAL = "vertical";
    /**
     * The two layout values let the reader tell the nested panelGroupLayouts apart: the horizontal
     * one holds the image and spacer, the vertical one holds the attribute outputs, and
     * isImageParent and isAttributeValuesParent match on exactly these strings.
     */
    static String LAYOUT_HORIZONTAL = "horizontal";

    // format hints
    static String BINDING_HINT_FORMAT = "#'{'bindings.{0}.hints.{1}.format'}'";
    /**
     * The hint patterns here produce EL against a binding's hints; with binding tl1 and attribute
     * Amount, the format pattern gives #{bindings.tl1.hints.Amount.format} and the label pattern
     * gives #{bindings.tl1.hints.Amount.label}.
     */
    static String BINDING_HINT_LABEL = "#'{'bindings.{0}.hints.{1}.label'}'";
    /**
     * Formatted output value built from the series var and an attribute name: var row and
     * attribute Notes give #{row.bindings.Notes.inputValue}.
     */
    static String BINDING_OUTPUT_FORMATTED_VALUE = "#'{'{0}.bindings.{1}.inputValue'}'";

    /**
     * Literal attribute values; BINDING_FALSE becomes the groupingUsed value of each convertNumber
     * generated by addConverter.
     */
    static String BINDING_FALSE = "false";
    static String BINDING_TRUE = "true";

    /**
     * Places the overview element inside the timeline and applies its options, then handles the
     * overview's own time axis. It fails only when overview options exist and the timeline element
     * is missing. With no overview options nothing is added to the page, and the time-axis step is
     * still called, but its FAILED result is not passed on, so OK is returned.
     */
    static BinderResult bindTimelineOverview( BinderParams<? extends TimelineOptions> binderParams )
    {
        TimelineOptions timelineOptions = binderParams.getOptions();
        TimelineOverviewOptions timelineOverviewOptions = timelineOptions.getTimelineOverviewOptions();
        TimelineOverviewExtendedProperties timelineOverviewExtendedProperties = null;
        if( timelineOverviewOptions != null )
        {
            String strTimelineOverviewPosition = timelineOverviewOptions.getTimelineOverviewPosition(); 
            timelineOverviewExtendedProperties = timelineOverviewOptions.getExtendedProperties();
            Document document = binderParams.getOwnerDocument();
            Element timeline = TimelineUtils.findTimeline( binderParams );
            if( timeline == null )
            {
                return BinderResult.FAILED;
            }
            // An overview already in the page is reused; only a missing one is created, with
            // namespace and prefix copied from the timeline so mobile and desktop pages stay
            // consistent.
            Element timelineOverview = TimelineUtils.findTimelineOverview( binderParams );
            if( document != null )
            {
                if( timelineOverview == null )
                {
                    timelineOverview = document.createElementNS( CommonTimelineHelper.getNamespace( timeline ), "timelineOverview" );
                    timelineOverview.setPrefix( CommonTimelineHelper.getPrefix( timeline ) );
                    String strID = TimelineBindingUtilsCore.makeTimelineOverviewID( timelineOverview, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
                    // The generated ID is stored on the extended properties rather than set as an
                    // attribute here; a reused overview keeps whatever ID it already has.
                    timelineOverviewExtendedProperties.setId( strID );
                }
            }
            // Above means in front of the series found by findTimelineSeries, under the timeline.
            // Any other position appends the overview after the timeline's children.
            if( CommonTimelineHelper.POSITION_ABOVE.equals( strTimelineOverviewPosition ) )
            {
                Element timelineSeries = TimelineUtils.findTimelineSeries( binderParams );
                Node nodeTimeline = timeline;
                if( nodeTimeline != null )
                {
                    if( timelineSeries != null )
                    {
                        // With no series found, a newly created overview is not attached by this
                        // call, although its options are still applied below.
                        nodeTimeline.insertBefore( timelineOverview, timelineSeries );
                    }
                }
            }
            else if( timeline != null && timelineOverview != null )
            {
                // DOM appendChild first detaches a node that is already a child, so an existing
                // overview is moved to the end of the timeline rather than duplicated.
                timeline.appendChild( timelineOverview );
            }
            // applyChanges receives only the binder params and no element, and it runs after the
            // overview has been positioned in the timeline.
            timelineOverviewOptions.applyChanges( binderParams );
        }
        // Called unconditionally; its own checks make it return FAILED without touching the page
        // when there are no overview or axis options, and that result is dropped here.
        bindTimelineOverviewTimeAxis( binderParams );
        return BinderResult.OK;
    }

    /**
     * Finds or creates the timeAxis nested in the overview and applies the overview's axis options
     * to it. Each prerequisite is checked in order (params, options, overview options, axis
     * options, their extended properties, document, overview element). The first null gives FAILED
     * before any element is created, so a missing overview never receives an axis.
     */
    static BinderResult bindTimelineOverviewTimeAxis( BinderParams<? extends TimelineOptions> binderParams )
    {
        if( binderParams == null )
        {
            return BinderResult.FAILED;
        }
        TimelineOptions timelineOptions = binderParams.getOptions();
        if( timelineOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimelineOverviewOptions timelineOverviewOptions = timelineOptions.getTimelineOverviewOptions();
        if( timelineOverviewOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimeAxisOptions timeAxisOptions = timelineOverviewOptions.getTimeAxisOptions();
        if( timeAxisOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimeAxisExtendedProperties timeAxisExtendedProperties = timeAxisOptions.getExtendedProperties();
        if( timeAxisExtendedProperties == null )
        {
            return BinderResult.FAILED;
        }
        Document document = binderParams.getOwnerDocument();
        if( document == null )
        {
            return BinderResult.FAILED;
        }
        Element timelineOverview = TimelineUtils.findTimelineOverview( binderParams );
        if( timelineOverview == null )
        {
            return BinderResult.FAILED;
        }
        // An existing overview axis is reused; a new one takes namespace and prefix from the
        // timeline, gets a generated ID recorded on the axis extended properties, and is appended
        // as the overview's last child.
        Element timeAxis = TimelineUtils.findTimelineOverviewTimeAxis( binderParams );
        if( timeAxis== null )
        {
            Element timeline = TimelineUtils.findTimeline( binderParams );
            timeAxis = document.createElementNS( CommonTimelineHelper.getNamespace( timeline ), "timeAxis" );
            timeAxis.setPrefix( CommonTimelineHelper.getPrefix( timeline ) );
            String strID = TimelineBindingUtilsCore.makeTimeAxisID( timeAxis, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
            timeAxisExtendedProperties.setId( strID );
            timelineOverview.appendChild( timeAxis );
        }

        // The axis element is passed explicitly here, whereas bindTimeAxis calls the
        // single-argument applyChanges for the timeline's own axis; new and reused axes both
        // receive the current options.
        timeAxisOptions.applyChanges( binderParams, timeAxis );

        return BinderResult.OK;
    }

    /**
     * Gives a timelineItem its marker. The marker is looked up under that item; if it is absent, a
     * marker plus an f:facet named overviewItem are built and attached. The marker options are
     * then applied to the marker element. Params, marker options, timeline options, marker
     * extended properties and document must all be non-null, otherwise FAILED is returned and the
     * item is left unchanged.
     */
    static BinderResult bindMarker( BinderParams<? extends TimelineOptions> binderParams, MarkerOptions markerOptions, Element timelineItem  )
    {
        if( binderParams == null )
        {
            return BinderResult.FAILED;
        }
        if( markerOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimelineOptions timelineOptions = binderParams.getOptions();
        if ( timelineOptions == null )
        {
            return BinderResult.FAILED;
        }
        Marker markerExtendedProperties  =  markerOptions.getExtendedProperties();
        if( markerExtendedProperties == null )
        {
            return BinderResult.FAILED;
        }
        Document document = binderParams.getOwnerDocument();
        if( document == null )
        {
            return BinderResult.FAILED;
        }
        // The search is scoped to the given item, so every item gets its own marker instead of
        // reusing one found elsewhere in the timeline.
        Element elementMarker = TimelineUtils.findTimelineOverviewMarker( timelineItem );
        if( elementMarker == null )
        {
            Element timeline = TimelineUtils.findTimeline( binderParams );
            elementMarker = document.createElementNS( CommonTimelineHelper.getNamespace( timeline ), "marker" );
            elementMarker.setPrefix( CommonTimelineHelper.getPrefix( timeline ) );
            String strID = TimelineBindingUtilsCore.makeMarkerID( elementMarker, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
            markerExtendedProperties.setId( strID );
            // The facet uses the JSF core namespace with the fixed prefix f on both mobile and
            // desktop pages; only the marker itself follows the timeline's technology.
            Element elementFacet = document.createElementNS( "http://java.sun.com/jsf/core", "facet" );
            elementFacet.setPrefix( "f" );
            DvtPatternOptionsUtils.setAttribute( elementFacet, "name", CommonTimelineHelper.OVERVIEW_MARKER );
            if( elementFacet != null )
            {
                elementFacet.appendChild( elementMarker );
                timelineItem.appendChild( elementFacet );
            }
        }

        // Options are applied to a reused marker as well as a new one, so binding again updates
        // the marker rather than adding a second one.
        markerOptions.applyChanges( binderParams, elementMarker );

        return BinderResult.OK;
    }

    /**
     * Finds or creates the timeline's own timeAxis and applies the axis options. Only a missing
     * timeline gives FAILED. With null axis options, the timeAxis element is still created and
     * appended, but no ID is recorded and no options are applied.
     */
    static BinderResult bindTimeAxis( BinderParams<? extends TimelineOptions> binderParams )
    {
        TimelineOptions timelineOptions = binderParams.getOptions();
        TimeAxisOptions timeAxisOptions = timelineOptions.getTimeAxisOptions();
        TimeAxisExtendedProperties timeAxisExtendedProperties = timeAxisOptions != null ?  timeAxisOptions.getExtendedProperties() : null;

        Document document = binderParams.getOwnerDocument();
        Element timeline = TimelineUtils.findTimeline( binderParams );

        if( timeline == null )
        {
            return BinderResult.FAILED;
        }
        // Within a full bind pass with at least one series, bindTimelineSeries has just removed
        // the timeline's children, so this lookup normally finds nothing and the axis is rebuilt.
        Element timeAxis = TimelineUtils.findTimeAxis( binderParams );
        if( timeAxis == null )
        {
            timeAxis = document.createElementNS( CommonTimelineHelper.getNamespace( timeline ), "timeAxis" );

            timeAxis.setPrefix( CommonTimelineHelper.getPrefix( timeline ) );

            String strID = TimelineBindingUtilsCore.makeTimeAxisID( timeAxis, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );

            if( timeAxisExtendedProperties != null )
            {
                timeAxisExtendedProperties.setId( strID );
            }

            // Appending puts the axis after every series element created earlier in the same pass.
            timeline.appendChild( timeAxis );
        }

        if( timeAxisOptions != null )
        {
            timeAxisOptions.applyChanges( binderParams );
        }

        return BinderResult.OK;
    }

    /**
     * Builds one new timelineItem under the given series element: optional image and attribute
     * layout, optional marker, then EL attributes for value, startTime, endTime, description and
     * title, and finally the group, before applyChanges. Each definition becomes EL with the var
     * of the given series. FAILED is returned for null series options, item options or series
     * element, or when makeELExpression gives null for value, start, end, description or title. By
     * then the item is already appended, keeping any attributes set so far.
     */
    static BinderResult bindTimelineItem( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, CtrlHierTypeBinding ctrlHierTypeBinding, TimelineSeriesOptions timelineSeriesOptions, Element elementTimelineSeries )
    {
        if( timelineSeriesOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimelineSeriesExtendedProperties timelineSeriesExtendedProperties = timelineSeriesOptions.getExtendedProperties();
        TimelineItemOptions timelineItemOptions = timelineSeriesOptions.getTimelineItemOptions();
        if( timelineItemOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimelineItemExtendedProperties   timelineItemExtendedProperties = timelineItemOptions.getExtendedProperties();
        Document document = binderParams.getOwnerDocument();
        binderParams.getBindRoots();

        if( elementTimelineSeries == null )
        {
            return BinderResult.FAILED;
        }

        Element timeline = TimelineUtils.findTimeline( binderParams );

        // A fresh item is always created; there is no lookup of an existing one, because the
        // series element passed in is itself newly built by bindTimelineSeries.
        Element timelineItem = document.createElementNS( CommonTimelineHelper.getNamespace( timeline ) , "timelineItem" );
        timelineItem.setPrefix( CommonTimelineHelper.getPrefix( timeline ) );

        if( timelineItem != null )
        {
            // The generated ID goes to the item's extended properties; applyChanges at the end
            // receives the item element itself.
            String strID = TimelineBindingUtilsCore.makeTimelineItemID( timelineItem, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
            timelineItemExtendedProperties.setId( strID );

            String strImage = timelineItemOptions.getImage();

            boolean bCreatePanelGroupLayout = true;
            List<AttributeValues>  listAttributeValues = timelineItemOptions.getAttributes();

            // The layout is skipped only when there is no image and the attribute list is null or
            // empty; for example, an image with no attributes still yields a horizontal layout
            // holding the image and spacer, with no vertical layout inside.
            if( ( listAttributeValues == null || listAttributeValues.isEmpty() == true ) && strImage == null )
            {
                bCreatePanelGroupLayout = false;
            }

            if( bCreatePanelGroupLayout == true )
            {
                // The horizontal layout (image and spacer) is built first, and the vertical
                // attribute layout is appended inside it after the spacer; getImage and
                // makeAttributeValues later rely on this nesting to read the item back.
                Element elementPanelGroupLayout = makePanelGroupLayout( binderParams, timelineItemOptions );
                if( elementPanelGroupLayout != null )
                {
                    timelineItem.appendChild( elementPanelGroupLayout );
                    Element elementPanelGroupLayoutAttributes  = makePanelGroupLayoutAttributes( binderParams, provider, timelineItemOptions, ctrlHierTypeBinding );
                    if( elementPanelGroupLayoutAttributes != null )
                    {
                        elementPanelGroupLayout.appendChild( elementPanelGroupLayoutAttributes );
                    }
                }  
            }
            // The marker is optional, and bindMarker's result is ignored, so a marker failure does
            // not fail the item.
            MarkerOptions markerOptions = timelineItemOptions.getMarkerOptions();
            if( markerOptions != null )
            {
                bindMarker( binderParams, markerOptions, timelineItem );
            }
            // The item joins the series before its attributes are written, so even an early FAILED
            // return below leaves it in the page.
            elementTimelineSeries.appendChild( timelineItem ); 
        }
        // Value, startTime and endTime are written only when they are AttributeDefinitions; any
        // other NamedDefinition, or null, leaves that attribute off the element entirely.
        NamedDefinition namedDefinition  = timelineItemOptions.getValue();
        String strValue = null;
        if( namedDefinition instanceof AttributeDefinition ) 
        {
            String strVar = timelineSeriesExtendedProperties.getVar();
            strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition) namedDefinition, strVar ); 
            if( strValue == null )
            {
                return BinderResult.FAILED;
            }
            CommonTimelineHelper.setAttribute( timelineItem, ATTR_VALUE, strValue );
        }


        // startTime
        namedDefinition = timelineItemOptions.getStartTime();
        if( namedDefinition instanceof AttributeDefinition )
        {
            String strVar = timelineSeriesExtendedProperties.getVar();
            strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition)namedDefinition, strVar  );
            if( strValue == null )
            {
                return BinderResult.FAILED;
            }
            CommonTimelineHelper.setAttribute( timelineItem, ATTR_START_TIME, strValue );
        }

        // endTime
        namedDefinition = timelineItemOptions.getEndTime();
        if( namedDefinition instanceof AttributeDefinition )
        {
            String strVar = timelineSeriesExtendedProperties.getVar();
            strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition) namedDefinition, strVar );
            if( strValue == null )
            {
                return BinderResult.FAILED;
            }
            CommonTimelineHelper.setAttribute( timelineItem, ATTR_END_TIME, strValue );
        }

        // description
        Object obj = null;
        // Description and title accept either an AttributeDefinition, turned into EL like the
        // fields above, or any other object written through toString, so literal text or a
        // hand-written EL string read back by populateTimelineItem is kept as text.
        obj = timelineItemOptions.getDescription();
        if( obj != null )
        {
            String strAttribute = null;
            if( obj instanceof AttributeDefinition )
            {
                String strVar = timelineSeriesExtendedProperties.getVar();
                strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition) obj, strVar );
                if( strValue == null )
                {
                    return BinderResult.FAILED;
                }
                strAttribute = strValue;
            }
            else
            {
                strAttribute = obj.toString();
            }
            CommonTimelineHelper.setAttribute( timelineItem, ATTR_DESCRIPTION, strAttribute  );
        }

        // title
        obj = timelineItemOptions.getTitle();
        if( obj != null )
        {
            String strAttribute = null;
            if( obj instanceof AttributeDefinition )
            {
                String strVar = timelineSeriesExtendedProperties.getVar();
                strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition) obj, strVar );
                if( strValue == null )
                {
                    return BinderResult.FAILED;
                }
                strAttribute = strValue;
            }
            else
            {
                strAttribute = obj.toString();
            }

            CommonTimelineHelper.setAttribute( timelineItem, ATTR_TITLE, strAttribute );
        }

        String strGroup = null;
        // Group differs from the other fields: it is not written onto the element but stored on
        // the extended properties, and a failed EL build does not fail the item; it only leaves
        // the group null.
        namedDefinition = timelineItemOptions.getGroupAttribute();
        if( namedDefinition instanceof AttributeDefinition )
        {
            String strVar = timelineSeriesExtendedProperties.getVar();
            strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition)namedDefinition, strVar  );
            if( strValue != null )
            {
                strGroup = strValue;
            }
            // register the attribute name on the type binding
            CtrlHier ctrlHier = provider != null ? (CtrlHier)provider.getCtrlObject() : null;
            // Group is registered here because the series-level updateAttrNames covers value, the
            // two times, description and title but not group; registration happens even when no EL
            // could be built.
            ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinition );
        }
        else
        {
            // Without a group attribute definition, the free-form group expression from the
            // options is used as it is, possibly null.
            strGroup = timelineItemOptions.getGroupExpression();
        }
        if( timelineItemExtendedProperties != null )
        {
            timelineItemExtendedProperties.setGroup( strGroup );
        }
        // applyChanges runs last, after the direct attribute writes, with the item element passed
        // explicitly.
        timelineItemOptions.applyChanges( binderParams, timelineItem );

        return BinderResult.OK;
    }
    /**
     * Builds the horizontal panelGroupLayout for an item. When the options carry an image source,
     * an af:image is added, followed by a spacer of width 3. Returns null when params or the
     * document is null. With no image source the layout is returned empty, ready for
     * bindTimelineItem to append the attribute layout.
     */
    static Element makePanelGroupLayout( BinderParams<? extends TimelineOptions> binderParams, TimelineItemOptions timelineItemOptions )
    {
        Element elementPanelGroupLayout = null;
        if( binderParams != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementPanelGroupLayout = makePanelGroupLayout( binderParams, LAYOUT_HORIZONTAL );
                if( timelineItemOptions != null )
                {
                    String strImage = timelineItemOptions.getImage();
                    if( strImage != null )
                    {
                        Element elementImage = makeImage( binderParams, strImage );
                        if( elementImage != null )
                        {
                            elementPanelGroupLayout.appendChild( elementImage );
                            // The spacer is added only after an image was built, so a layout
                            // without an image starts directly with the attribute block.
                            Element elementSpacer = makeSpacer( binderParams,3  );
                            if( elementSpacer != null )
                            {
                                elementPanelGroupLayout.appendChild( elementSpacer );
                            }
                        }
                    }
                }
            }
        }
        return elementPanelGroupLayout;
    }

    /**
     * Builds the vertical panelGroupLayout holding one output component per attribute entry, in
     * list order. Returns null when item options, params or document is null, or when the list is
     * null or empty; the caller then appends nothing. Null entries, and entries whose widget is
     * not recognised, add no child but do not stop the loop.
     */
    static Element makePanelGroupLayoutAttributes(  BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, TimelineItemOptions timelineItemOptions, CtrlHierTypeBinding ctrlHierTypeBinding )
    {
        Element elementPanelGroupLayoutAttributes = null;
        if( timelineItemOptions != null )
        {
            List<AttributeValues> listAttributeValues = timelineItemOptions.getAttributes();
            if( listAttributeValues != null && listAttributeValues.isEmpty() == false && binderParams != null ) 
            {
                Document document = binderParams.getOwnerDocument();
                if( document != null )
                {
                    elementPanelGroupLayoutAttributes = makePanelGroupLayout( binderParams, LAYOUT_VERTICAL );
                    AttributeValues attributeValues = null;
                    Widget widgetComponent = null;
                    NamedDefinition namedDefinitionValue = null;
                    String strLabel = null;
                    Element elementOutput = null;

                    // get current timeline series var
                    String strVar = null;
                    // The var comes from the item's own parent series, not from the first series
                    // of the timeline, so each item's outputs bind to its own row variable; with
                    // no parent, strVar stays null.
                    TimelineSeriesOptions timelineSeriesOptions = timelineItemOptions.getParent();
                    if( timelineSeriesOptions != null )
                    {
                        TimelineSeriesExtendedProperties timelineSeriesExtendedProperties = timelineSeriesOptions.getExtendedProperties(); 
                        strVar = timelineSeriesExtendedProperties != null ? timelineSeriesExtendedProperties.getVar() : null;
                    }
                    for( int nIndex = 0; nIndex < listAttributeValues.size() ; nIndex++ )
                    {
                        attributeValues  = listAttributeValues.get( nIndex );
                        if( attributeValues != null )
                        {
                            widgetComponent = attributeValues.getComponent();
                            namedDefinitionValue = attributeValues.getValue();
                            strLabel = attributeValues.getLabel();
                            elementOutput = makeComponent( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel,strVar );
                            if( elementOutput != null )
                            {
                                elementPanelGroupLayoutAttributes.appendChild( elementOutput );
                            }
                        }
                    }

                }
            }
        }

        return elementPanelGroupLayoutAttributes;
    }

    /**
     * Chooses the builder from the widget ID; for example, outputtext_with_label_adf_faces yields
     * an af:panelLabelAndMessage wrapping an af:outputText. A null widget, a widget with a null ID
     * or any other ID gives null, which callers treat as nothing to add.
     */
    static Element makeComponent( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, CtrlHierTypeBinding ctrlHierTypeBinding, Widget widgetComponent, NamedDefinition namedDefinitionValue, String strLabel, String strVar )
    {
        Element elementComponent = null;
        String strComponent = widgetComponent != null ? widgetComponent.getId() : null;
        if( strComponent != null )
        {
            if( "outputtext_adf_faces".equals( strComponent ) )
            {
                elementComponent = makeOutputText( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel, strVar );
            }
            else if( "outputformatted_adf_faces".equals( strComponent ) )
            {
                elementComponent = makeOutputFormatted( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel, strVar );
            }
            else if( "outputtext_with_label_adf_faces".equals( strComponent ) )
            {
                elementComponent = makeOutputTextWithLabel( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel, strVar );
            }
            else if( "outputformatted_with_label_adf_faces".equals( strComponent ) )
            {
                elementComponent = makeOutputFormattedWithLabel( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel, strVar );
            }
        }
        return elementComponent;
    }
    /**
     * Returns the options of the first series only, whichever series is being built. List get(0)
     * throws on an empty series list, and null timeline options give null.
     */
    static TimelineSeriesOptions getTimelineSeriesOptions( BinderParams<? extends TimelineOptions> binderParams )
    {
        TimelineSeriesOptions timelineSeriesOptions = null;
        TimelineOptions timelineOptions = binderParams.getOptions();
        if( timelineOptions != null )
        {
            timelineSeriesOptions = timelineOptions.getTimelineSeriesOptions().get( 0 );
        }
        return timelineSeriesOptions;
    } 
    /**
     * Extended properties of that first series, or null when there are no timeline options or the
     * first series has none.
     */
    static TimelineSeriesExtendedProperties getTimelineSeriesExtendedProperties( BinderParams<? extends TimelineOptions> binderParams )
    {
        TimelineSeriesExtendedProperties timelineSeriesExtendedProperties= null;
        TimelineSeriesOptions timelineSeriesOptions = getTimelineSeriesOptions( binderParams );
        if( timelineSeriesOptions != null )
        {
            timelineSeriesExtendedProperties = timelineSeriesOptions.getExtendedProperties();
        }
        return timelineSeriesExtendedProperties;
    }

    // get AccessorDefinition from DvtCoreProvider
    static AccessorDefinition getSeriesValue( DvtCoreProvider provider )
    {
        // Returns the provider's definition, cast to AccessorDefinition, only when its definition
        // type is 40; any other type, a null definition or a null provider gives null.
        AccessorDefinition accessorDefinition = null;
        if( provider != null )
        {
            NamedDefinition namedDefinition = provider.getDefinition();
            if( namedDefinition != null  && namedDefinition.getDefinitionType() == 40 )
            {
                accessorDefinition = (AccessorDefinition)provider.getDefinition();
            }
        }
        return accessorDefinition;
    }
    /**
     * Builds EL for an AttributeDefinition using the var of the first series; non-attribute
     * definitions, null, or a timeline without series extended properties give null.
     */
    static String getValue( BinderParams<? extends TimelineOptions> binderParams, NamedDefinition namedDefinition   )
    {
        String strValue = null;
        TimelineSeriesExtendedProperties timelineSeriesExtendedProperties = getTimelineSeriesExtendedProperties( binderParams );
        if( timelineSeriesExtendedProperties != null )
        {
            if( namedDefinition instanceof AttributeDefinition  )
            {
                String strVar = timelineSeriesExtendedProperties.getVar();
                strValue = ADFmUtilsCore.makeELExpression( (AttributeDefinition)namedDefinition, strVar  );
            }
        }
        return strValue;
    }
    /**
     * Builds an af:outputText with a generated ID and noWrap set to true. A non-null label becomes
     * the literal value, with no converter and no attribute registration. Otherwise the value is
     * EL for the attribute with strVar, the attribute name is registered on the type binding, and
     * addConverter may add a number or date converter. A non-attribute definition in the
     * unlabelled case leaves value unset but still goes through registration and the converter
     * check.
     */
    static Element makeOutputText( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, CtrlHierTypeBinding ctrlHierTypeBinding, Widget widgetComponent, NamedDefinition namedDefinitionValue, String strLabel, String strVar )
    {
        Element elementOutputText = null;
        if( binderParams != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementOutputText = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "outputText" );
                elementOutputText.setPrefix( "af" );
                String strID = TimelineBindingUtilsCore.makeOutputTextID( elementOutputText,DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
                DvtPatternOptionsUtils.setAttribute( elementOutputText, "id", strID );
                String strValue = null;
                if( strLabel != null )
                {
                    strValue = strLabel;
                }
                else
                {
                    // bound with the var of the item's own series
                    strValue = namedDefinitionValue instanceof AttributeDefinition ? ADFmUtilsCore.makeELExpression( (AttributeDefinition)namedDefinitionValue, strVar ) : null;
                    // register the attribute name on the type binding
                    CtrlHier ctrlHier = provider != null ? (CtrlHier)provider.getCtrlObject() : null;
                    ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinitionValue );
                }
                if( strValue != null )
                {
                    DvtPatternOptionsUtils.setAttribute( elementOutputText, "value", strValue );
                }
                // noWrap is set on every outputText, labelled or bound; makeOutputFormatted does
                // not set it.
                DvtPatternOptionsUtils.setAttribute( elementOutputText, "noWrap", "true" );

                if( strLabel == null )
                {
                    addConverter(binderParams, provider, elementOutputText, namedDefinitionValue );
                }
            }
        }
        return elementOutputText;
    }
    /**
     * Wraps an outputText in an af:panelLabelAndMessage whose label is either the given text or
     * the binding's label hint. Returns null when the panel cannot be built, which includes a null
     * provider; the inner text is then not built at all.
     */
    static Element makeOutputTextWithLabel( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider,  CtrlHierTypeBinding ctrlHierTypeBinding,  Widget widgetComponent, NamedDefinition namedDefinitionValue, String strLabel, String strVar   )
    {
        Element elementPanelLabelAndMessage = null;
        Element elementOutputText = null;
        if( binderParams != null )
        {
            elementPanelLabelAndMessage= makePanelLabelAndMessage( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel );
            if( elementPanelLabelAndMessage != null )
            {
                // The inner output is always built with a null label so that it binds to the
                // attribute value instead of repeating the label the panel already shows.
                elementOutputText = makeOutputText( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, null, strVar );
                if( elementOutputText != null )
                {
                    elementPanelLabelAndMessage.appendChild( elementOutputText );
                }
            }
        }
        return elementPanelLabelAndMessage;
    }

    /**
     * ID of the provider's control binding, which becomes the bindings segment of the hint
     * patterns; null when the provider or its control object is null.
     */
    static String  getBindingID( DvtCoreProvider provider )
    {
        String strBindingID = null;
        if( provider != null )
        {
            CtrlValue  ctrlValue = provider.getCtrlObject();

            if( ctrlValue != null )
            {
                strBindingID = ctrlValue.getId();
            }
        }
        return strBindingID;
    }
    /**
     * Adds one converter child for an attribute definition when both the binding ID and the
     * attribute name are known. Numeric attributes get convertNumber with grouping off, date
     * attributes get convertDateTime, both using the format hint as pattern, and other attributes
     * get none. Example: binding tl1 and numeric attribute Amount give af:convertNumber with
     * groupingUsed=false and pattern #{bindings.tl1.hints.Amount.format}. Numeric is tested first,
     * so an attribute passing both checks gets only the number converter.
     */
    static void addConverter( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider,  Element elementParent, NamedDefinition namedDefinition )
    {
        if( binderParams != null  && elementParent != null && namedDefinition != null ) 
        {
            String strBindingID = getBindingID( provider );
            String strName = namedDefinition.getName();
            if( strBindingID != null && strName != null )
            {
                if( namedDefinition instanceof AttributeDefinition )
                {
                    AttributeDefinition attributeDefinition = (AttributeDefinition)namedDefinition;
                    if( ADFmUtilsCore.isNumericAttribute( attributeDefinition ) == true )
                    {
                        addConvertNumber( binderParams, elementParent, BINDING_FALSE, makeFormatHintPattern( strBindingID, strName )  );
                    }
                    else if( ADFmUtilsCore.isDateAttribute(attributeDefinition ) == true )
                    {
                        addConvertDateTime( binderParams, elementParent, makeFormatHintPattern( strBindingID, strName ) );
                    }
                }
            }
        }

    }
    /**
     * Creates an af:convertNumber, sets groupingUsed and pattern only when they are non-null, and
     * appends it to the parent. Returns the converter, or null when params, parent or document is
     * null.
     */
    static Element addConvertNumber( BinderParams<? extends TimelineOptions> binderParams, Element elementParent, String strGroupingUsed, String strPattern )
    {
        Element elementConvertNumber = null;
        if( binderParams  != null  && elementParent != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementConvertNumber = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "convertNumber" );
                elementConvertNumber.setPrefix( "af" );
                if( elementConvertNumber != null )
                {
                    if( strGroupingUsed != null )
                    {
                        DvtPatternOptionsUtils.setAttribute( elementConvertNumber, "groupingUsed", strGroupingUsed );
                    }
                    if( strPattern != null )
                    {
                        DvtPatternOptionsUtils.setAttribute( elementConvertNumber, "pattern", strPattern );
                    }

                    elementParent.appendChild( elementConvertNumber );
                }
            }
        }
        return elementConvertNumber;
    }
    /**
     * Works as addConvertNumber does, but for af:convertDateTime, with the pattern as its only
     * attribute.
     */
    static Element addConvertDateTime( BinderParams<? extends TimelineOptions> binderParams, Element elementParent, String strPattern )
    {
        Element elementConvertDateTime = null;
        if( binderParams  != null  && elementParent != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementConvertDateTime = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "convertDateTime" );
                elementConvertDateTime.setPrefix( "af" );
                if( elementConvertDateTime != null )
                {
                    if( strPattern != null )
                    {
                        DvtPatternOptionsUtils.setAttribute( elementConvertDateTime, "pattern", strPattern );
                    }

                    elementParent.appendChild( elementConvertDateTime );
                }
            }
        }
        return elementConvertDateTime;
    }
    /**
     * Builds an af:outputFormatted with a generated ID, following the same label-or-bound rule as
     * makeOutputText. The bound value is built not with makeELExpression but with the inputValue
     * pattern over the var, and any definition kind that has a name qualifies. noWrap is not set
     * here.
     */
    static Element makeOutputFormatted( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, CtrlHierTypeBinding ctrlHierTypeBinding, Widget widgetComponent, NamedDefinition namedDefinitionValue, String strLabel, String strVar )
    {
        Element elementOutputFormatted = null;
        if( binderParams != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementOutputFormatted = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "outputFormatted" );
                elementOutputFormatted.setPrefix( "af" );
                String strID = TimelineBindingUtilsCore.makeOutputFormattedID( elementOutputFormatted,DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
                DvtPatternOptionsUtils.setAttribute( elementOutputFormatted, "id", strID );
                String strValue = null;
                if( strLabel != null )
                {
                    strValue = strLabel;
                }
                else
                {
                    strValue = CommonTimelineHelper.makeBindingOutputFormattedValue( strVar, namedDefinitionValue );
                    // register the attribute name on the type binding
                    CtrlHier ctrlHier = provider != null ? (CtrlHier)provider.getCtrlObject() : null;
                    ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinitionValue );
                }
                if( strValue != null )
                {
                    DvtPatternOptionsUtils.setAttribute( elementOutputFormatted, "value", strValue );
                }


                if( strLabel == null )
                {
                    addConverter( binderParams, provider, elementOutputFormatted, namedDefinitionValue );
                }
            }
        }
        return elementOutputFormatted;
    }
    /**
     * Formatted counterpart of makeOutputTextWithLabel: the label sits on the
     * panelLabelAndMessage, and the inner outputFormatted is built with a null label so that it
     * binds to the attribute.
     */
    static Element makeOutputFormattedWithLabel( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, CtrlHierTypeBinding ctrlHierTypeBinding, Widget widgetComponent, NamedDefinition namedDefinitionValue, String strLabel, String strVar )
    {
        Element elementPanelLabelAndMessage = null;
        Element elementOutputTextFormatted = null;
        if( binderParams != null )
        {
            elementPanelLabelAndMessage = makePanelLabelAndMessage( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, strLabel );
            if( elementPanelLabelAndMessage != null )
            {
                elementOutputTextFormatted = makeOutputFormatted( binderParams, provider, ctrlHierTypeBinding, widgetComponent, namedDefinitionValue, null, strVar );
                if( elementOutputTextFormatted != null )
                {
                    elementPanelLabelAndMessage.appendChild( elementOutputTextFormatted );
                }
            }
        }
        return elementPanelLabelAndMessage;
    }    
    /**
     * Builds an af:panelLabelAndMessage with a generated ID and a label. A given label is used as
     * literal text. Otherwise the label is the hint label EL, for example
     * #{bindings.tl1.hints.Amount.label} for binding tl1 and attribute Amount, and the attribute
     * is registered on the type binding. If the binding ID or attribute name is null, the label
     * attribute is omitted. A null provider gives null, whereas the other builders accept one.
     */
    static Element makePanelLabelAndMessage( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, CtrlHierTypeBinding ctrlHierTypeBinding, Widget widgetComponent, NamedDefinition namedDefinitionValue, String strLabel )
    {
        Element elementPanelLabelAndMessage = null;
        if( binderParams != null  && provider != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementPanelLabelAndMessage = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "panelLabelAndMessage" );
                elementPanelLabelAndMessage.setPrefix( "af" );
                if( elementPanelLabelAndMessage != null )
                {
                    String strID = TimelineBindingUtilsCore.makePanelLabelAndMessageID( elementPanelLabelAndMessage, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
                    DvtPatternOptionsUtils.setAttribute( elementPanelLabelAndMessage, "id", strID );

                    String strValue = null;
                    if( strLabel != null )
                    {
                        strValue = strLabel;
                    }
                    else
                    {
                        String strBindingID = getBindingID( provider );
                        String strItemName = null;
                        if( namedDefinitionValue != null )
                        {
                            strItemName = namedDefinitionValue.getName();
                        }
                        strValue = makeFormatHintLabel( strBindingID, strItemName );
                        // register the attribute name on the type binding
                        CtrlHier ctrlHier = (CtrlHier)provider.getCtrlObject();
                        ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinitionValue );
                    }
                    if( strValue != null )
                    {
                        DvtPatternOptionsUtils.setAttribute( elementPanelLabelAndMessage, "label", strValue );
                    }
                }
            }
        }
        return elementPanelLabelAndMessage;
    }
    /**
     * Creates an af:panelGroupLayout with a generated ID and the given layout value; null params
     * or document give null.
     */
    static Element makePanelGroupLayout( BinderParams<? extends TimelineOptions> binderParams, String strLayout )
    {
        Element elementPanelGroupLayout = null;
        if( binderParams != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementPanelGroupLayout = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout" );
                elementPanelGroupLayout.setPrefix( "af" );
                String strID = TimelineBindingUtilsCore.makePanelGroupLayoutID( elementPanelGroupLayout, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
                DvtPatternOptionsUtils.setAttribute( elementPanelGroupLayout, "id", strID );
                DvtPatternOptionsUtils.setAttribute( elementPanelGroupLayout, "layout", strLayout );
            }
        }
        return elementPanelGroupLayout;
    }
    /**
     * Creates an af:image with a generated ID and its source attribute set to strImage; returns
     * null when strImage, params or document is null.
     */
    static Element makeImage( BinderParams<? extends TimelineOptions> binderParams, String strImage )
    {
        Element elementImage = null;
        if( binderParams != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                if( strImage != null )
                {
                    elementImage = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "image" );
                    elementImage.setPrefix( "af" );
                    if( elementImage != null )
                    {
                        String strID = TimelineBindingUtilsCore.makeImageID( elementImage, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams ) );
                        DvtPatternOptionsUtils.setAttribute( elementImage, "id", strID );
                        DvtPatternOptionsUtils.setAttribute( elementImage, "source", strImage );
                    }
                }//end if
            }
        }
        return elementImage;
    }
    /**
     * Creates an af:spacer whose width is the decimal text of nWidth, so 3 gives width=3; null
     * params or document give null.
     */
    static Element makeSpacer( BinderParams<? extends TimelineOptions> binderParams, int nWidth )
    {
        Element elementSpacer = null;
        if( binderParams != null )
        {
            Document document = binderParams.getOwnerDocument();
            if( document != null )
            {
                elementSpacer = document.createElementNS( "http://xmlns.oracle.com/adf/faces/rich", "spacer" );
                elementSpacer.setPrefix( "af" );
                if( elementSpacer != null )
                {
                    DvtPatternOptionsUtils.setAttribute( elementSpacer, "width", String.valueOf( nWidth  ) );
                }
            }
        }
        return elementSpacer;
    }

    /**
     * Binds a series without an existing binding ID, so findCtrlValue returns null and the
     * provider is built without an existing control binding.
     */
    static BinderResult bindTimelineSeries( BinderParams<? extends TimelineOptions> binderParams, TimelineSeriesOptions timelineSeriesOptions )
    {
        return CommonTimelineHelper.bindTimelineSeries( binderParams, timelineSeriesOptions, null ); 
    }

    /**
     * Builds one timelineSeries element and its hierarchy binding. The element is appended to the
     * timeline, with its ID stored on the series extended properties. When the options carry a
     * series accessor, a TimelineModelProvider is made for it, tied to the control binding named
     * by strBindingID if one is found. The type binding is then found or created, and its
     * attribute names are cleared and re-registered from the item options. The series value,
     * options, item and complex attributes follow in that order. Returns FAILED for null params or
     * options or a missing timeline; otherwise OK, whatever bindTimelineItem returns.
     */
    static BinderResult bindTimelineSeries( BinderParams<? extends TimelineOptions> binderParams, TimelineSeriesOptions timelineSeriesOptions, String strBindingID )
    {
        if( binderParams != null && timelineSeriesOptions != null)
        {
            // timeline check  
            Element elementTimeline = TimelineUtils.findTimeline( binderParams );
            if( elementTimeline == null )
            {
                return BinderResult.FAILED;
            }

            TimelineSeriesExtendedProperties timelineSeriesExtendedProperties = timelineSeriesOptions != null ? timelineSeriesOptions.getExtendedProperties() : null;

            // timelineItem  
            TimelineItemOptions timelineItemOptions = timelineSeriesOptions != null ? timelineSeriesOptions.getTimelineItemOptions() : null;

            Document document = binderParams.getOwnerDocument();

            // timelineSeries
            Element timeline = TimelineUtils.findTimeline( binderParams );
            Element elementTimelineSeries = document.createElementNS( CommonTimelineHelper.getNamespace( timeline ), "timelineSeries" );
            elementTimelineSeries.setPrefix( CommonTimelineHelper.getPrefix( timeline ) );

            // A new series element is made on every call; the full rebuild in the one-argument
            // bindTimelineSeries clears the timeline's children first, so series are not
            // duplicated there.
            String strID = TimelineBindingUtilsCore.makeTimelineSeriesID( elementTimelineSeries, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams )  );
            timelineSeriesExtendedProperties.setId( strID );  

            elementTimeline.appendChild( elementTimelineSeries );

            DvtCoreProvider provider = null;
            CtrlHier ctrlHier = null;

            // Without a series accessor, provider and ctrlHier stay null: getControlBinding
            // returns null, updateAttrNames below does nothing, and the series value is set to
            // null.
            AccessorDefinition accessorDefinition = timelineSeriesOptions.getSeriesValue();
            if( accessorDefinition != null )
            {
                CtrlValue ctrlValue = findCtrlValue( strBindingID, binderParams );
                provider = makeProvider( binderParams, accessorDefinition, ctrlValue );
                if( provider != null )
                {
                    ctrlHier = (CtrlHier)provider.getCtrlObject();
                }
            }
            // get the controlBinding
            CtrlHierTypeBinding ctrlHierTypeBinding = CommonTimelineHelper.getControlBinding( binderParams, provider, timelineSeriesOptions );

            // clear at the start
            ADFmUtilsCore.clearAttrNames( ctrlHierTypeBinding );
            // now update from the timeline options
            CommonTimelineHelper.updateAttrNames( ctrlHier, ctrlHierTypeBinding, timelineItemOptions );
            // The value is stored on the extended properties; getBindingIDs and populateOptions
            // later read a series binding ID back from the element's value attribute.
            timelineSeriesExtendedProperties.setValue( provider != null ? provider.getValueExpression( ctrlHier ) : null );

            // applyChanges runs before the item is bound and receives the new series element
            // explicitly.
            timelineSeriesOptions.applyChanges( binderParams, elementTimelineSeries );
            bindTimelineItem( binderParams, provider, ctrlHierTypeBinding, timelineSeriesOptions, elementTimelineSeries );

            // update complex attributes 
            StructureDefinition structureDefinition = ADFmUtilsCore.getStructureDefinition(ctrlHier);
            // Complex attributes are excluded from the plain name registration above; the ones the
            // item refers to are collected here and handed to updateComplexAttributes instead.
            List<AttributeDefinition> listComplexAttributeDefintions = gatherComplexAttributes(structureDefinition, ctrlHier, timelineSeriesOptions);
            ADFmUtilsCore.updateComplexAttributes(ctrlHier, listComplexAttributeDefintions, ctrlHierTypeBinding) ;

            return BinderResult.OK;
        }
        return BinderResult.FAILED;
    }

    /**
     * Collects the complex attribute definitions that the item refers to. Names are gathered from
     * value, startTime, endTime and group, from description and title when they are definitions
     * rather than text, and from every non-null attribute-list value. Each name is then looked up
     * among the COMPLEX_ATTRIBUTES of the structure. Never returns null: a null hierarchy, series
     * options or item options give an empty list. No deduplication is done, so a name used both as
     * value and as an attribute output is added twice.
     */
    private static List<AttributeDefinition> gatherComplexAttributes(StructureDefinition structureDefinition, CtrlHier ctrlHier, TimelineSeriesOptions timelineSeriesOptions)
    {
        List<AttributeDefinition> listComplexAttributeDefintions = new ArrayList<AttributeDefinition>();

        if (ctrlHier == null || timelineSeriesOptions == null)
        {
            return listComplexAttributeDefintions;
        }

        TimelineItemOptions timelineItemOptions = timelineSeriesOptions.getTimelineItemOptions();
        if (timelineItemOptions == null)
        {
            return listComplexAttributeDefintions;
        }

        // Get the names
        List<NamedDefinition> listNamedDefinitions = new ArrayList<NamedDefinition>();
        if (timelineItemOptions.getValue() != null)
        {
            listNamedDefinitions.add(timelineItemOptions.getValue());
        }
        if (timelineItemOptions.getStartTime() != null)
        {
            listNamedDefinitions.add(timelineItemOptions.getStartTime());
        }
        if (timelineItemOptions.getEndTime() != null)
        {
            listNamedDefinitions.add(timelineItemOptions.getEndTime());
        }

        if (timelineItemOptions.getGroupAttribute() != null)
        {
            listNamedDefinitions.add(timelineItemOptions.getGroupAttribute());
        }

        if (timelineItemOptions.getDescription() instanceof NamedDefinition)
        {
            listNamedDefinitions.add((NamedDefinition) timelineItemOptions.getDescription());
        }

        if (timelineItemOptions.getTitle() instanceof NamedDefinition)
        {
            listNamedDefinitions.add((NamedDefinition) timelineItemOptions.getTitle());
        }

        List<AttributeValues> listAttributeValues = timelineItemOptions.getAttributes();
        if (listAttributeValues != null && !listAttributeValues.isEmpty())
        {
            Iterator<AttributeValues> iteratorAttributeValues = listAttributeValues.iterator();
            if (iteratorAttributeValues != null)
            {
                AttributeValues attributeValues = null;
                NamedDefinition namedDefinition = null;
                while (iteratorAttributeValues.hasNext())
                {
                    attributeValues = iteratorAttributeValues.next();
                    if (attributeValues != null)
                    {
                        namedDefinition = attributeValues.getValue();
                        if (namedDefinition != null)
                        {
                            listNamedDefinitions.add(namedDefinition);
                        }
                    }
                }
            }
        }

        // Iterate thru all names and add the complex attributes
        if (listNamedDefinitions == null || listNamedDefinitions.isEmpty())
        {
            return listComplexAttributeDefintions;
        }

        Iterator<NamedDefinition> iteratorNamedDefinition = listNamedDefinitions.iterator();
        if (iteratorNamedDefinition == null)
        {
            return listComplexAttributeDefintions;
        }

        String strAttribute = null;
        AttributeDefinition attributeDefinition = null;
        NamedDefinition namedDefinition = null;
        while (iteratorNamedDefinition.hasNext())
        {
            namedDefinition = iteratorNamedDefinition.next();
            strAttribute = namedDefinition != null ? namedDefinition.getName() : null;
            // The lookup is by name only, so a definition from the options matches whichever
            // complex attribute of this structure has the same name.
            attributeDefinition = ADFmUtilsCore.findAttributeByName(structureDefinition,
                    ADFmUtilsCore.AttributeDefinitionTypes.COMPLEX_ATTRIBUTES, strAttribute);
            if (attributeDefinition != null)
            {
                listComplexAttributeDefintions.add(attributeDefinition);
            }
        }
        return listComplexAttributeDefintions;
    }

    /**
     * Resolves a binding ID through findOrCreatePageDefinition, whereas findCtrlValue goes through
     * findPageDefinition and checks each step for null.
     */
    private static CtrlValue getCtrlValue(String strBindingID, CreatorParams params )
    {
        return (CtrlValue)params.getDtContext().findOrCreatePageDefinition().findControlBinding(  strBindingID );
    }
    /**
     * Null-checked path from creator params to the page definition; any missing link gives null.
     */
    private static PageDefinition findPageDefinition(CreatorParams creatorParams )
    {
        PageDefinition pageDefinition = null;
        if( creatorParams != null )
        {
            ADFDesignTimeContext adfDesignTimeContext = creatorParams.getDtContext();
            if( adfDesignTimeContext != null )
            {
                pageDefinition = adfDesignTimeContext.findPageDefinition();
            }
        }
        return pageDefinition;
    }
    /**
     * Looks up a control binding by ID in the page definition; a null ID or a missing page
     * definition returns null without a lookup.
     */
    private static CtrlValue findCtrlValue( String strBindingID, CreatorParams creatorParams )
    {
        CtrlValue ctrlValue = null;
        if( strBindingID != null )
        {
            PageDefinition pageDefinition = findPageDefinition( creatorParams );
            if( pageDefinition != null )
            {
                ctrlValue = (CtrlValue)pageDefinition.findControlBinding( strBindingID );
            }
        }
        return ctrlValue;
    }

    /**
     * Passes on the change event policy name from the series binding options; null series options
     * give a null policy.
     */
    static CtrlHierTypeBinding getControlBinding( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, TimelineSeriesOptions  timelineSeriesOptions )
    {
        String strChangeEventPolicy = timelineSeriesOptions != null ? timelineSeriesOptions.getBindingOptions().getChangeEventPolicy().toString() : null;
        return CommonTimelineHelper.getControlBinding( binderParams, provider, strChangeEventPolicy );
    }

    /**
     * Returns the first type binding of the provider's hierarchy binding, creating one when the
     * hierarchy has no type-binding list, after setting the change event policy on the hierarchy.
     * A definition of type 20 is replaced by its parent when the parent has type 40; types 40 and
     * 100 are cast to AccessorDefinition, whose structure gives the view definition name. Example:
     * hierarchy tl1 over structure model.EmpView with no list gets a new type binding with view
     * def name model.EmpView and name tl1. An empty list, a null structure, other types or a null
     * provider give null.
     */
    static CtrlHierTypeBinding getControlBinding( BinderParams<? extends TimelineOptions> binderParams, DvtCoreProvider provider, String strChangeEventPolicy )
    {
        CtrlHierTypeBinding ctrlHierTypeBinding = null;

        if( binderParams != null && provider != null )
        {
            CtrlHier ctrlHier = (CtrlHier)provider.getCtrlObject();
            if( ctrlHier != null )
            {
                // Set the bindings changeEventPolicy
                ctrlHier.setChangeEventPolicy( strChangeEventPolicy ); 
                String nodeDefName = ctrlHier.getId();
                NamedDefinition namedDefinition = provider.getDefinition();
                int definitionType = namedDefinition.getDefinitionType();  
                // attribute definition: use its parent accessor
                if( 20 == definitionType )
                {
                    Definition sdParentDef = namedDefinition.getDefinitionParent();
                    if( sdParentDef != null )
                    {      
                        if( 40 == sdParentDef.getDefinitionType() )
                        {
                            namedDefinition = (AccessorDefinition)sdParentDef;
                            definitionType = 40;
                        }
                    }//end if sdParentDef != null 
                }
                if( definitionType == 40 || definitionType == 100 )
                {        
                    AccessorDefinition accessorDefinition =  (AccessorDefinition) namedDefinition;
                    StructureDefinition structureDefinition = accessorDefinition.getStructure();
                    if( structureDefinition != null )
                    {
                        String strViewDefName = structureDefinition.getFullName();
                        ArrayList<CtrlHierTypeBinding>  listTypeBindings = ctrlHier.getTypeBindings();
                        if( listTypeBindings == null )
                        { 
                            // Create new JUDTCtrlHierTypeBindingClass 
                            ctrlHierTypeBinding =  ctrlHier.createJUDTCtrlHierTypeBindingClass(); 
                            // The type binding is initialised from a fresh nodeDefinition element
                            // in the page model namespace, created in the hierarchy's own owner
                            // document.
                            Element element = ctrlHier.getOwnerDocument().createElementNS( "http://xmlns.oracle.com/adfm/uimodel", "nodeDefinition" );
                            ctrlHierTypeBinding.initializeFromElement( ctrlHier.getTransactionManager(), element );
                            ctrlHierTypeBinding.setViewDefName( strViewDefName );
                            ctrlHierTypeBinding.setTypebindingName( nodeDefName );
                            // append to the CtrlHier 
                            ctrlHier.appendChild( ctrlHierTypeBinding );
                        }
                        else
                        {
                            // With an existing list, the first type binding is reused and its view
                            // definition name is left as it is.
                            int nSize = listTypeBindings.size();
                            if( nSize > 0 )
                            {
                                ctrlHierTypeBinding = listTypeBindings.get( 0 );
                            }
                        }
                    }//if(structureDefinition != null)
                }
            }//end if(ctrlHier != null)
        }
        return ctrlHierTypeBinding;
    }
    /**
     * Removes every child node of a timeline element, including text and whitespace nodes; any
     * node whose local name is not timeline is left untouched. The loop runs backwards because a
     * DOM NodeList is live: removing from the front would shift the remaining indexes and skip
     * nodes.
     */
    static void removeTimelineChildrenFromPage( Node nodeTimeline )
    {
        if( nodeTimeline != null )
        {
            if ( "timeline".equals( nodeTimeline.getLocalName() ) == true )
            {
                NodeList nodeList = nodeTimeline.getChildNodes();
                if( nodeList != null )
                {
                    int nLength = nodeList.getLength();
                    Node node = null;
                    for( int nIndex = nLength-1 ; nIndex >= 0 ; nIndex-- ) 
                    {
                        node = nodeList.item( nIndex );
                        if( node != null )
                        {
                            nodeTimeline.removeChild( node );
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds all series of the timeline. When the series list is non-empty, the bindings of the
     * series now in the page are removed from the page definition, then all timeline children are
     * removed, and each series in the options is bound again without an existing binding ID. Null
     * params or options give FAILED. A null or empty list changes nothing and returns OK, and
     * failures of single series are not reported.
     */
    static BinderResult bindTimelineSeries( BinderParams<? extends TimelineOptions> binderParams )
    {
        if( binderParams == null )
        {
            return BinderResult.FAILED;
        }
        TimelineOptions timelineOptions = binderParams.getOptions();
        if( timelineOptions == null )
        {
            return BinderResult.FAILED;
        }
        TimelineSeriesOptions timelineSeriesOptions = null;
        List<TimelineSeriesOptions> listTimelineSeriesOptions = timelineOptions.getTimelineSeriesOptions(); 
        if( listTimelineSeriesOptions != null && listTimelineSeriesOptions.isEmpty() == false )
        {
            Node nodeTimeline = TimelineUtils.findTimeline( binderParams );
            // Must run before the children are removed, since it reads the binding IDs from the
            // value attributes of the existing series elements.
            removeTimelineControlBindingFromPageDef( binderParams,  nodeTimeline );
            // This also drops any existing timeAxis and overview, which bind recreates after the
            // series.
            removeTimelineChildrenFromPage( nodeTimeline );
            for( int nIndex = 0; nIndex < listTimelineSeriesOptions.size(); nIndex++ )
            {
                timelineSeriesOptions = listTimelineSeriesOptions.get( nIndex );
                bindTimelineSeries( binderParams, timelineSeriesOptions  );
            }
        }
        return BinderResult.OK;
    }
    /**
     * Lists the binding IDs of the direct timelineSeries children of a timeline in document order,
     * each taken from the series' value EL; series without a value or without a parsable ID are
     * skipped. Never returns null, and gives an empty list for a null or non-timeline node.
     */
    static ArrayList<String> getBindingIDs( Node nodeTimeline )
    {
        ArrayList<String> listStrBindingIDs = new ArrayList<String>();
        if( nodeTimeline != null )
        {
            if ( "timeline".equals( nodeTimeline.getLocalName() ) == true )
            {
                String strBindingID = null;
                String strValue = null;
                NodeList nodeList = nodeTimeline.getChildNodes();
                if( nodeList != null )
                {
                    int nLength = nodeList.getLength();
                    Node node =  null;
                    for( int nIndex = 0; nIndex < nLength ; nIndex++ ) 
                    {
                        node = nodeList.item( nIndex );
                        if( node != null && node != null )
                        {
                            if ( "timelineSeries".equals( node.getLocalName() ) == true )
                            {
                                strValue = CommonTimelineHelper.getAttributeValue( node, CommonTimelineHelper.ATTR_VALUE );
                                if( strValue != null )
                                {
                                    strBindingID = JSFExpressionUtils.getBindingIdFromExpression( strValue );
                                    if( strBindingID != null )
                                    { 
                                        listStrBindingIDs.add( strBindingID );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return listStrBindingIDs;
    }
    /**
     * Deletes from the page definition each control binding referenced by the timeline's series,
     * removing its iterator binding first and then the control binding itself. IDs that no longer
     * resolve are skipped, and nothing happens when there is no page definition.
     */
    static void removeTimelineControlBindingFromPageDef( BinderParams<? extends TimelineOptions> binderParams,  Node nodeTimeline )
    {
        String strBindingID = null;
        CtrlValue ctrlValue = null;
        IteratorBinding iteratorBinding = null;
        PageDefinition pageDefinition = findPageDefinition( binderParams );
        if( pageDefinition != null )
        {
            // get list of binding ids
            ArrayList<String> listStrBindingIDs = getBindingIDs( nodeTimeline );
            for( int nIndex = 0; nIndex < listStrBindingIDs.size(); nIndex++ )
            {
                strBindingID = listStrBindingIDs.get( nIndex );
                ctrlValue = findCtrlValue( strBindingID, binderParams );
                if( ctrlValue != null )
                {
                    iteratorBinding = ctrlValue.getIteratorBinding(); 
                    if( iteratorBinding != null )
                    {
                        pageDefinition.removeIteratorBinding( iteratorBinding );
                    }
                    pageDefinition.removeControlBinding( ctrlValue );
                }
            }
        }
    }
    /**
     * Scans a node's attributes for one whose node name, the qualified name in DOM, equals
     * strAttribute, so a prefixed attribute must be asked for with its prefix; if several match,
     * the last one wins. Returns null when the attribute is absent, but unlike getAttribute it
     * does not map a blank value to null.
     */
    static String getAttributeValue( Node node, String strAttribute )
    {
        String strValue = null;
        if( node != null && strAttribute != null )
        {
            NamedNodeMap namedNodeMap = node.getAttributes();
            int nLength = namedNodeMap.getLength();
            for( int nIndex = 0; nIndex < nLength ; nIndex++  )
            {
                node = namedNodeMap.item( nIndex);
                if( strAttribute.equals( node.getNodeName()) == true )
                {
                    strValue = node.getNodeValue();
                }
            }
        }
        return strValue;
    }

    /**
     * Hierarchy binding of the series that TimelineUtils.findTimelineSeries returns, or null when
     * there is no series.
     */
    static CtrlHier findCtrlHier( BinderParams<? extends TimelineOptions> binderParams )
    {
        CtrlHier ctrlHier = null;
        Element timelineSeries = TimelineUtils.findTimelineSeries( binderParams );
        if( timelineSeries != null )
        {
            ctrlHier = getCtrlHier( timelineSeries, binderParams );
        }
        return ctrlHier;
    }
    /**
     * First type binding of that hierarchy, or null when there is no hierarchy or it has none.
     */
    static CtrlHierTypeBinding findCtrlHierTypeBinding( BinderParams<? extends TimelineOptions> binderParams )
    {
        CtrlHierTypeBinding ctrlHierTypeBinding = null;
        CtrlHier ctrlHier = CommonTimelineHelper.findCtrlHier( binderParams );
        if( ctrlHier != null )
        {
            ctrlHierTypeBinding = CommonTimelineHelper.findCtrlHierTypeBinding( ctrlHier );
        }
        return ctrlHierTypeBinding;
    }
    /**
     * Returns the first type binding, or null for a null hierarchy, a null list or an empty list.
     */
    static CtrlHierTypeBinding findCtrlHierTypeBinding( CtrlHier  ctrlHier )
    {
        CtrlHierTypeBinding ctrlHierTypeBinding = null;
        ArrayList listTypeBindings = CommonTimelineHelper.getTypeBindings( ctrlHier );
        if( listTypeBindings != null )
        {
            if( listTypeBindings.isEmpty() == false )
            {
                ctrlHierTypeBinding = (CtrlHierTypeBinding)listTypeBindings.get( 0 );
            }
        }
        return ctrlHierTypeBinding;
    }
    static ArrayList getTypeBindings( CtrlHier  ctrlHier )
    {
        return ctrlHier != null ? ctrlHier.getTypeBindings() : null;
    }
    /**
     * Only AttributeDefinitions can be complex; null and every other definition kind count as not
     * complex.
     */
    static boolean isComplexAttribute( NamedDefinition namedDefinition )
    {
        return namedDefinition instanceof AttributeDefinition ? ADFmUtilsCore.isComplexAttribute( (AttributeDefinition) namedDefinition ) : false;
    } 
    /**
     * Registers on the type binding the names of value, startTime, endTime, and description and
     * title when those are definitions, skipping complex attributes, which go through
     * updateComplexAttributes instead. Null entries count as not complex and are still passed to
     * ADFmUtilsCore.updateAttrNames. Group is not registered here but in bindTimelineItem. Nothing
     * happens when the type binding or the options are null.
     */
    static void updateAttrNames( CtrlHier ctrlHier, CtrlHierTypeBinding ctrlHierTypeBinding, TimelineItemOptions timelineItemOptions )
    {
        if( ctrlHierTypeBinding != null && timelineItemOptions != null )
        {
            NamedDefinition namedDefinition = timelineItemOptions.getValue();
            if ( isComplexAttribute( namedDefinition ) == false )
            {
                ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinition );
            }

            namedDefinition = timelineItemOptions.getStartTime();
            if ( isComplexAttribute( namedDefinition ) == false )
            {
                ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinition );
            }

            namedDefinition = timelineItemOptions.getEndTime();
            if ( isComplexAttribute( namedDefinition ) == false )
            {
                ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinition );
            }

            namedDefinition = timelineItemOptions.getDescription() instanceof NamedDefinition ? (NamedDefinition)timelineItemOptions.getDescription() : null;
            if ( isComplexAttribute( namedDefinition ) == false )
            {
                ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinition );
            }

            namedDefinition = timelineItemOptions.getTitle() instanceof NamedDefinition ? (NamedDefinition)timelineItemOptions.getTitle() : null;
            if ( isComplexAttribute( namedDefinition ) == false )
            {
                ADFmUtilsCore.updateAttrNames( ctrlHier, ctrlHierTypeBinding, namedDefinition );
            }

        } //endif
    }
    /**
     * Entry point of the write path. It creates the timeline under the bind root if none exists,
     * applies the timeline options, then binds series, the time axis and the overview in that
     * order. The order matters because binding series removes all timeline children, so the axis
     * and overview must be rebuilt after the new series. It returns OK without checking the
     * results of the individual steps.
     */
    public static BinderResult bind( BinderParams<? extends TimelineOptions> binderParams )
    {

        TimelineOptions timelineOptions = binderParams.getOptions();

        Document document = binderParams.getOwnerDocument();

        // get the bindRoots node
        Node  node = binderParams.getBindRoots();

        // Cleared once per pass, before any element ID is generated for this bind.
        DvtDataBindingDtCoreUtils.setExistingNames( null );

        // timeline
        Element timeline = TimelineUtils.findTimeline( binderParams );
        if( timeline == null )
        {
            // The timeline is created only when the bind root has none; an existing one is reused
            // with its ID.
            // The technology is taken from the bind root that the new timeline is placed in.
            Element elementRoot = node instanceof Element ? (Element)node : null;
            timeline = document.createElementNS( CommonTimelineHelper.getNamespace( elementRoot ), "timeline" );
            timeline.setPrefix( CommonTimelineHelper.getPrefix( elementRoot ) );
            String strID = TimelineBindingUtilsCore.makeTimelineID( timeline, DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams )  ); 
            // The timeline's ID is written straight onto the element, whereas the child elements
            // built here store theirs on extended properties.
            setAttribute( timeline, "id", strID ); 
            node.appendChild( timeline );
        }

        timelineOptions.applyChanges( binderParams );

        bindTimelineSeries( binderParams );

        bindTimeAxis( binderParams );

        bindTimelineOverview( binderParams  );

        return BinderResult.OK;

    } // end bind


    void parsePropertiesAndChildTags( Element timeline, TimelineOptions options)
    {
        NamedNodeMap attributes = timeline.getAttributes();

        for (int i=0; i<attributes.getLength(); i++)
        {
            options.getExtendedProperties();
        } //endfor
    }
    /**
     * Builds a new TimelineModelProvider for the given accessor, using the design-time context and
     * the data control of the binder's current model provider. ctrlValue ties the provider to an
     * existing control binding and may be null. Returns null only when params is null.
     */
    static DvtCoreProvider makeProvider( BinderParams<? extends TimelineOptions> binderParams,  AccessorDefinition accessorDefinition, CtrlValue  ctrlValue )
    {
        DvtCoreProvider dvtCoreProvider = null;
        if( binderParams != null )
        {
            ADFDesignTimeContext adfDesignTimeContext = DvtDataBindingDtCoreUtils.getADFDesignTimeContext( binderParams );
            dvtCoreProvider = (DvtCoreProvider)binderParams.getModelProvider();
            DataControl dataControl = getDataControl( dvtCoreProvider );
            dvtCoreProvider = new TimelineModelProvider( adfDesignTimeContext, dataControl, accessorDefinition, ctrlValue );
        }
        return dvtCoreProvider;
    }
    /**
     * Reads an existing timelineSeries element back into series options. The change event policy
     * of its hierarchy binding is mapped onto the options; an unknown non-null value becomes ppr,
     * and a null one leaves the options unchanged. Extended properties are then filled from the
     * element's attributes and child tags, looked up in the two listed packages. Finally the
     * series accessor is recovered: the binding ID from the value EL names a nodeDefinition, whose
     * DefName and Name select the accessor among all accessors of the hierarchy's data control.
     */
    public static TimelineSeriesOptions populateOptions( BinderParams<? extends TimelineSeriesOptions> binderParams, TimelineSeriesOptions timelineSeriesOptions, Element elementTimelineSeries  )
    {
        List<String> timelinePackages = new ArrayList<String>();
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.timeline" );
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.common" );

        CtrlHier ctrlHier = getCtrlHier( elementTimelineSeries, binderParams );
        String policy = ctrlHier.getChangeEventPolicy();
        if(policy != null) 
        {    
            if (policy.equals(BindingOptions.ChangeEventPolicy.ppr.toString())) 
            {    
                timelineSeriesOptions.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.ppr); 
            }    
            else if (policy.equals(BindingOptions.ChangeEventPolicy.none.toString())) 
            {    
                timelineSeriesOptions.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.none);    
            }    
            else if (policy.equals(BindingOptions.ChangeEventPolicy.push.toString())) 
            {    
                timelineSeriesOptions.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.push);    
            }    
            else 
            {    
                timelineSeriesOptions.getBindingOptions().setChangeEventPolicy(BindingOptions.ChangeEventPolicy.ppr);    
            }    
        }
        TimelineSeriesExtendedProperties timelineSeriesExtendedProperties = timelineSeriesOptions.getExtendedProperties();
        if( timelineSeriesExtendedProperties != null )
        {
            timelineSeriesExtendedProperties.populateAttributesAndChildTags( elementTimelineSeries, timelinePackages );
            if( timelineSeriesOptions != null )
            {
                String strValue = timelineSeriesExtendedProperties.getValue();
                // For example, a value of #{bindings.tl1.collectionModel} gives tl1, which is then
                // matched against the Name attribute of a nodeDefinition.
                String strSeriesValue = getSeriesValue( strValue );

                if( strSeriesValue != null )
                {
                    DataControl dataControl = ctrlHier.getDataControl();
                    List<AccessorDefinition> listAccessorDefinitions = ADFmUtilsCore.getAllAccessors(dataControl);
                    Element elementNodeDefinition = findNodeDefinition( ctrlHier, strSeriesValue ); 
                    // A missing nodeDefinition or no matching accessor sets the series accessor to
                    // null.
                    AccessorDefinition accessorDefinition = findAccessorDefinition( listAccessorDefinitions, elementNodeDefinition );
                    timelineSeriesOptions.setSeriesValue( accessorDefinition ); 
                }
            }
        }
        return timelineSeriesOptions;
    }
    /**
     * Returns the first nodeDefinition element among the hierarchy's descendants, in document
     * order, whose Name attribute equals strName; null inputs or no match give null.
     */
    static Element findNodeDefinition( CtrlHier ctrlHier, String strName  )
    {
        Element elementFound = null;
        if( ctrlHier != null && strName  != null )
        {
            Element element;
            NodeList nodeList = ctrlHier.getElementsByTagName( "nodeDefinition" ); 
            for (int nIndex = 0; nIndex < nodeList.getLength(); nIndex++) 
            {
                element = (Element)nodeList.item(nIndex);
                if( strName.equals( element.getAttribute( "Name" ) ) == true )
                {
                    elementFound = element;
                    break;
                }
            }
        }
        return elementFound;
    }
    /**
     * Returns the first accessor whose structure full name equals the nodeDefinition's DefName and
     * whose own name equals its Name; for example, DefName model.EmpView with Name tl1 selects the
     * accessor named tl1 over model.EmpView. A null node, a null or empty list, or no match gives
     * null.
     */
    static AccessorDefinition findAccessorDefinition( List<AccessorDefinition> listAccessorDefinitions, Element elementNodeDefinition )
    {
        AccessorDefinition accessorDefinitionFound = null;
        if( elementNodeDefinition != null )
        {
            String strDefName  = elementNodeDefinition.getAttribute( "DefName" );
            String  strName = elementNodeDefinition.getAttribute( "Name" );
            if( strDefName != null && listAccessorDefinitions != null && listAccessorDefinitions.isEmpty() == false )
            {
                Iterator<AccessorDefinition> iterator = listAccessorDefinitions.iterator();
                AccessorDefinition accessorDefinition = null;

                if( iterator != null )
                {
                    while(  iterator.hasNext() == true )
                    {
                        accessorDefinition = iterator.next();
                        if( accessorDefinition != null )
                        { 
                            if( strDefName.equals( accessorDefinition.getStructure().getFullName() ) == true )
                            {
                                if( accessorDefinition.getName().equals( strName ) == true )
                                {
                                    accessorDefinitionFound = accessorDefinition;
                                    break;
                                }
                            }
                        }
                    }//endwhile
                }
            }
        }
        return accessorDefinitionFound;
    }
    /**
     * Fills the timeline extended properties from the element's attributes and child tags,
     * resolving them in the timeline and common pattern packages; null extended properties leave
     * the options as they are.
     */
    public static TimelineOptions populateOptions( BinderParams<? extends TimelineOptions> binderParams, TimelineOptions timelineOptions, Element elementTimeline  )
    {
        List<String> timelinePackages = new ArrayList<String>();
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.timeline" );
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.common" );
        TimelineExtendedProperties timelineExtendedProperties  = timelineOptions.getExtendedProperties();
        if( timelineExtendedProperties != null )
        {
            timelineExtendedProperties.populateAttributesAndChildTags( elementTimeline, timelinePackages );
        }
        return timelineOptions;
    }
    /**
     * Does for the overview's extended properties what the timeline overload does for the
     * timeline's.
     */
    static TimelineOverviewOptions populateOptions( BinderParams<? extends TimelineOverviewOptions> binderParams, TimelineOverviewOptions timelineOverviewOptions, Element elementTimelineOverview )
    {
        List<String> timelinePackages = new ArrayList<String>();
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.timeline" );
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.common" );
        TimelineOverviewExtendedProperties timelineOverviewExtendedProperties = timelineOverviewOptions.getExtendedProperties();
        if( timelineOverviewExtendedProperties != null  )
        {   
            NamedDefinition namedDefinition = null;
            timelineOverviewExtendedProperties.populateAttributesAndChildTags( elementTimelineOverview, timelinePackages );
        }
        return timelineOverviewOptions;
    } 
    /**
     * Reads a timelineItem back into item options, first its EL-bound fields and then its image
     * and attribute outputs. Nothing is read when the item options have no extended properties.
     */
    public static TimelineItemOptions populateOptions( BinderParams<? extends TimelineItemOptions> binderParams, DvtCoreProvider provider,TimelineItemOptions    timelineItemOptions, Element elementTimelineItem  )
    {
        List<String> timelinePackages = new ArrayList<String>();
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.timeline" );
        timelinePackages.add( "oracle.adfdt.view.dvt.binding.pattern.common" );
        TimelineItemExtendedProperties timelineItemExtendedProperties = timelineItemOptions.getExtendedProperties();
        if( timelineItemExtendedProperties != null )
        {
            populateTimelineItem( binderParams, provider, timelineItemOptions, elementTimelineItem );
            populateTimelineItemAttributes( binderParams, provider, timelineItemOptions, elementTimelineItem );
        }
        return timelineItemOptions;
    }

    /**
     * Resolves the item's value, group, startTime, endTime, description and title attributes: each
     * attribute name is parsed from the EL and looked up among the attributes of the series
     * binding. Value and the two times take the definition or null. Group, description and title
     * fall back to the raw attribute text when no definition matches, so literal text and
     * unrelated EL survive a read and a later rebind. A missing attribute arrives as null through
     * getAttribute.
     */
    static void populateTimelineItem( BinderParams<? extends TimelineItemOptions> binderParams, DvtCoreProvider provider, TimelineItemOptions timelineItemOptions, Element elementTimelineItem )
    {
        if( timelineItemOptions != null && elementTimelineItem != null )
        {

            String strValue = getAttribute( elementTimelineItem, "value" );
            String strItemName = ADFmUtilsCore.parseELExpressionForAttrName( strValue );
            String strItemGroup = getAttribute( elementTimelineItem, "group" );
            String strItemGroupName= ADFmUtilsCore.parseELExpressionForAttrName( strItemGroup );
            NamedDefinition namedDefinition = findNamedDefinition( binderParams, provider , elementTimelineItem, strItemName );
            timelineItemOptions.setValue( namedDefinition );
            namedDefinition = findNamedDefinition( binderParams, provider , elementTimelineItem, strItemGroupName );
            if( namedDefinition != null )
            {
                timelineItemOptions.setGroup( namedDefinition );
            }
            else
            {
                timelineItemOptions.setGroup( strItemGroup );
            }
            String strStartTime = getAttribute( elementTimelineItem, "startTime" );
            String strEndTime = getAttribute( elementTimelineItem, "endTime" );
            String strDescription = getAttribute( elementTimelineItem, "description" );
            String strTitle = getAttribute( elementTimelineItem, "title" );
            strItemName = ADFmUtilsCore.parseELExpressionForAttrName( strStartTime );
            namedDefinition = findNamedDefinition( binderParams, provider, elementTimelineItem, strItemName );
            timelineItemOptions.setStartTime( namedDefinition );
            strItemName = ADFmUtilsCore.parseELExpressionForAttrName( strEndTime );
            namedDefinition = findNamedDefinition( binderParams, provider, elementTimelineItem, strItemName );
            timelineItemOptions.setEndTime( namedDefinition );
            strItemName = ADFmUtilsCore.parseELExpressionForAttrName( strDescription );
            namedDefinition = findNamedDefinition( binderParams, provider, elementTimelineItem, strItemName );
            if( namedDefinition != null )
            {
                timelineItemOptions.setDescription( namedDefinition );
            }
            else
            {
                timelineItemOptions.setDescription( strDescription );
            }
            strItemName = ADFmUtilsCore.parseELExpressionForAttrName( strTitle );
            namedDefinition = findNamedDefinition( binderParams, provider, elementTimelineItem, strItemName );
            if( namedDefinition != null )
            {
                timelineItemOptions.setTitle( namedDefinition );
            }
            else
            {
                timelineItemOptions.setTitle( strTitle );
            }
        }
    }
    /**
     * Takes the item's parent node as its series element, gets that series' hierarchy binding from
     * its value EL, and looks strAttrName up among the attribute definitions of the binding's
     * iterator. Returns null for a null item or an unmatched name.
     */
    static NamedDefinition findNamedDefinition( BinderParams<? extends TimelineItemOptions> binderParams, DvtCoreProvider provider, Element elementTimelineItem, String strAttrName )
    {
        NamedDefinition namedDefinition = null;
        if( elementTimelineItem != null )
        {
            Element elementTimelineSeries = (Element)elementTimelineItem.getParentNode();
            CtrlHier ctrlHier = getCtrlHier( elementTimelineSeries, binderParams );
            getStructureDefinition( provider );
            namedDefinition = ADFmUtilsCore.findNamedDefinition( getAttributeDefinitionList( ctrlHier ), strAttrName );
        }
        return namedDefinition;
    }
    /**
     * Lists all attribute definitions of the structure behind a binding's iterator, using type
     * ALL; null when the binding, its iterator or the iterator's definition is null.
     */
    static List<AttributeDefinition> getAttributeDefinitionList( ControlBinding controlBinding )
    {
        List<AttributeDefinition> attributes  = null;
        if( controlBinding != null )
        {
            StructureDefinition structureDefinition = null;
            IteratorBinding iteratorBinding =  controlBinding.getIteratorBinding();
            if( iteratorBinding != null )
            {
                structureDefinition = iteratorBinding.getDefinition();
                if( structureDefinition != null )
                {
                    attributes = ADFmUtilsCore.getAttributeDefinitions( structureDefinition, true, ADFmUtilsCore.AttributeDefinitionTypes.ALL );
                }
            }
        }
        return attributes;
    }
    /**
     * Sets the item's image and attribute outputs from the element; a null element sets both to
     * null, clearing any earlier values.
     */
    static void populateTimelineItemAttributes( BinderParams<? extends TimelineItemOptions> binderParams, DvtCoreProvider provider, TimelineItemOptions timelineItemOptions, Element elementTimelineItem )
    {
        if( timelineItemOptions != null )
        {
            String strImage = null;
            List<AttributeValues> listAttributeValues = null;
            if( elementTimelineItem != null )
            {
                strImage = getImage( elementTimelineItem  );
                listAttributeValues = makeAttributeValues( binderParams,  provider, elementTimelineItem );
            }
            timelineItemOptions.setImage( strImage );
            timelineItemOptions.setAttributes( listAttributeValues );
        }
    }
    /**
     * Finds the horizontal layout in the item subtree, then the first of its direct children from
     * which findNode locates an af:image, and returns that child's source attribute. Returns null
     * when there is no such layout or image.
     */
    static String getImage( Element elementTimelineItem )
    {
        String strImage = null;
        if( elementTimelineItem != null )
        {
            Node nodeImageParent = findImageParent( elementTimelineItem, null );
            if( nodeImageParent != null && nodeImageParent.hasChildNodes() == true )
            {
                NodeList nodeList = nodeImageParent.getChildNodes();
                Node node = null;
                Node nodeFound = null;
                if( nodeList != null )
                {
                    int nLength = nodeList.getLength();
                    for( int nIndex = 0; nIndex < nLength ; nIndex++ )
                    {
                        node = nodeList.item( nIndex );
                        nodeFound = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "image" ), null );
                        if( nodeFound != null )
                        {
                            // The source is read from the layout's direct child, the position in
                            // which makePanelGroupLayout places the image.
                            strImage = DvtPatternOptionsUtils.getAttribute( (Element)node, "source" );
                            break;
                        }
                    }
                }
            }
        }
        return strImage;
    }
    /**
     * Rebuilds the attribute list from the vertical layout in the item subtree, in child order.
     * Each child is tried as outputText, then as outputFormatted, and if neither matches, as a
     * panelLabelAndMessage wrapping one of them; children that yield nothing are dropped. Never
     * returns null: a null item or a missing vertical layout gives an empty list.
     */
    public static  List<AttributeValues> makeAttributeValues( BinderParams<? extends TimelineItemOptions>  binderParams, DvtCoreProvider provider, Element elementTimelineItem )
    {
        List<AttributeValues> listAttributeValues  = new ArrayList<AttributeValues>();
        if( elementTimelineItem != null )
        {
            // get the parent node
            Node nodeAttributeValuesParent = findAttributeValuesParent( elementTimelineItem ,  null );
            if( nodeAttributeValuesParent != null )
            {
                // Widgets are loaded once per item, so each entry can be matched to its widget by
                // name.
                List<Widget> listWidgets =  TimelineBindingUtilsCore.initWidgets( binderParams );
                if( nodeAttributeValuesParent.hasChildNodes() == true )
                {
                    NodeList nodeList = nodeAttributeValuesParent.getChildNodes();
                    Node node = null;
                    Node nodeFound = null;
                    AttributeValues attributeValues = null;
                    if( nodeList != null )
                    {
                        int nLength = nodeList.getLength();
                        for( int nIndex = 0; nIndex < nLength ; nIndex++ )
                        {
                            attributeValues = null;
                            node = nodeList.item( nIndex );
                            nodeFound = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "outputText" ), null );
                            if( nodeFound != null )
                            {
                                attributeValues = makeAttributesValue( binderParams, provider, elementTimelineItem, node, listWidgets, "outputtext_adf_faces"  );
                            }
                            else
                            {
                                nodeFound = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "outputFormatted" ), null);
                                if( nodeFound != null )
                                {
                                    attributeValues = makeAttributesValue( binderParams, provider, elementTimelineItem, node, listWidgets, "outputformatted_adf_faces"  );
                                }
                            }
                            // Reached only when neither output kind matched the child directly.
                            if( nodeFound == null )
                            {
                                // possibly panelLabelAndMesssage->outputText
                                attributeValues = makeAttributeValuesWithLabel( binderParams, provider, elementTimelineItem, listWidgets, node );
                            }

                            // Add this AttributeValues object to the list
                            if( attributeValues != null )
                            {
                                listAttributeValues.add( attributeValues );
                            }
                        }//end for

                    }
                }
            }
        }
        return listAttributeValues;
    }
    /**
     * Returns an entry only when findNode locates a panelLabelAndMessage from nodeRoot. The
     * children of nodeRoot are then scanned for outputText or outputFormatted, each match
     * producing an entry with the matching with-label widget. The loop does not stop at a match,
     * so with several outputs inside one panel the last one wins; no match gives null.
     */
    protected static AttributeValues makeAttributeValuesWithLabel(  BinderParams<? extends TimelineItemOptions> binderParams, DvtCoreProvider provider, Element elementTimelineItem, List<Widget> listWidgets, Node nodeRoot )
    {
        AttributeValues attributeValues = null;
        if( nodeRoot != null )
        {
            Node nodeWithLabel = DvtDataBindingDtCoreUtils.findNode( nodeRoot, TimelineUtils.addAfPrefix( "panelLabelAndMessage" ), null );
            if( nodeWithLabel != null )
            {
                if( nodeRoot.hasChildNodes() == true )
                {
                    NodeList nodeList = nodeRoot.getChildNodes();
                    Node node = null;
                    Node nodeFound = null;
                    if( nodeList != null )
                    {
                        int nLength = nodeList.getLength();
                        for( int nIndex = 0; nIndex < nLength ; nIndex++ )
                        {
                            node = nodeList.item( nIndex );
                            nodeFound = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "outputText" ), null );
                            if( nodeFound != null )
                            {
                                attributeValues = makeAttributesValue( binderParams, provider, elementTimelineItem, node, listWidgets,"outputtext_with_label_adf_faces" );
                            }
                            else
                            {
                                nodeFound = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "outputFormatted" ), null);
                                if( nodeFound != null )
                                {
                                    attributeValues = makeAttributesValue( binderParams, provider, elementTimelineItem, node, listWidgets, "outputformatted_with_label_adf_faces" );
                                }
                            }
                        }
                    }
                }
            }
        }
        return attributeValues;
    }
    /**
     * Builds one AttributeValues from an output node, as an inner object of the params' item
     * options, or of a fresh TimelineItemOptions when there are none. A value that is EL is
     * resolved to a definition (null when the name does not resolve), while plain text is kept as
     * the label. Example: outputText value=Due gives label Due and no definition; an EL value
     * inside a panel labelled Start gives the definition and the label Start. Null params, item or
     * node give null.
     */
    protected static AttributeValues makeAttributesValue( BinderParams<? extends TimelineItemOptions> binderParams, DvtCoreProvider provider, Element elementTimelineItem,  Node node, List<Widget> listWidgets, String strWidgetName )
    {
        AttributeValues  attributeValues = null;
        if( binderParams != null && elementTimelineItem != null )
        {
            TimelineItemOptions timelineItemOptions = binderParams.getOptions() != null ? binderParams.getOptions() : new TimelineItemOptions();
            if( timelineItemOptions != null )
            {
                if( node != null )
                {
                    attributeValues = timelineItemOptions.new AttributeValues();
                    Widget widget = TimelineBindingUtilsCore.findWidget( listWidgets, strWidgetName );
                    attributeValues.setComponent( widget  );
                    String strLabel = null;
                    String strValue = DvtPatternOptionsUtils.getAttribute( (Element)node,"value" );
                    if( strValue != null )
                    {
                        // strValue contains a EL expression
                        if( TimelineBindingUtilsCore.isELExpression( strValue ) == true ) 
                        {
                            NamedDefinition namedDefinition = null;
                            String strAttrName = TimelineBindingUtilsCore.parseELExpressionForAttrName( strValue );
                            if( strAttrName != null )
                            {
                                namedDefinition = findNamedDefinition( binderParams, provider, elementTimelineItem, strAttrName );
                            }
                            attributeValues.setValue( namedDefinition );  
                        }
                        else
                        {
                            // assume a label
                            strLabel = strValue; 
                        }
                    }
                    if( widget != null )
                    {
                        if( "outputformatted_with_label_adf_faces".equals( strWidgetName ) ||
                        "outputtext_with_label_adf_faces".equals( strWidgetName ) ) 
                        {
                            Node nodeParent = node.getParentNode();
                            if( nodeParent != null )
                            {
                                if( "panelLabelAndMessage".equals( nodeParent.getLocalName() )  == true )
                                {
                                    // For the two with-label widgets, the parent panel's label
                                    // replaces any plain-text value read from the inner output.
                                    strLabel = DvtPatternOptionsUtils.getAttribute( (Element)nodeParent, "label" );
                                }
                            }
                        }
                    }
                    attributeValues.setLabel(  strLabel );
                }
            }
        }
        return attributeValues;
    }
    protected static Widget makeWidgetOutputText()
    {
        Widget widget = null;
        return widget;
    }  

    /**
     * Depth-first search for the horizontal panelGroupLayout, testing the node itself before its
     * children in order. A non-null nodeFound short-circuits every level and the child loop stops
     * at the first hit, so the first match in pre-order is returned, or null when there is none.
     */
    static Node findImageParent( Node node, Node nodeFound )
    {
        if( nodeFound != null )
        {
            return nodeFound;
        }
        if( node != null )
        {
            nodeFound = isImageParent( node );
            if( null != nodeFound )
            {
                return nodeFound;
            }
            else if( node.hasChildNodes() == true )
            {
                NodeList nodeList = node.getChildNodes();
                if( nodeList != null )
                {
                    int nLength = nodeList.getLength();
                    for( int nIndex = 0; nIndex < nLength && nodeFound == null; nIndex++ )
                    {
                        node = nodeList.item( nIndex );
                        nodeFound = isImageParent( node );
                        nodeFound = findImageParent( node, nodeFound );
                    }
                }
            }
        }
        return nodeFound;     
    }
    /**
     * Same search as findImageParent, but for the vertical layout; a node that is not accepted,
     * including a horizontal layout, is searched further through its children.
     */
    static Node findAttributeValuesParent( Node node, Node nodeFound )
    {
        if( nodeFound != null )
        {
            return nodeFound;
        }
        if( node != null )
        {
            nodeFound = isAttributeValuesParent( node );
            if( null != nodeFound )
            {
                return nodeFound;
            }
            else if( node.hasChildNodes() == true )
            {
                NodeList nodeList = node.getChildNodes();
                if( nodeList != null )
                {
                    int nLength = nodeList.getLength();
                    for( int nIndex = 0; nIndex < nLength && nodeFound == null; nIndex++ )
                    {
                        node = nodeList.item( nIndex );
                        nodeFound = isAttributeValuesParent( node );
                        nodeFound = findAttributeValuesParent( node, nodeFound );
                    }
                }
            }
        }
        return nodeFound;     
    }
    /**
     * Accepts the panelGroupLayout that findNode locates from this node only when its layout
     * attribute is horizontal; otherwise returns null.
     */
    static Node isImageParent( Node node )
    {
        Node nodeFound = null;
        node = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "panelGroupLayout" ), null );
        if( node != null )
        {
            if( CommonTimelineHelper.LAYOUT_HORIZONTAL.equals( DvtPatternOptionsUtils.getAttribute( (Element)node,"layout" ) ) == true )
            {
                nodeFound = node;
            } 
        }
        return nodeFound;
    }
    /**
     * Accepts the panelGroupLayout that findNode locates from this node only when its layout
     * attribute is vertical; otherwise returns null.
     */
    static Node isAttributeValuesParent( Node node )
    {
        Node nodeFound = null;
        node = DvtDataBindingDtCoreUtils.findNode( node, TimelineUtils.addAfPrefix( "panelGroupLayout" ), null );
        if( node != null )
        {
            if( CommonTimelineHelper.LAYOUT_VERTICAL.equals( DvtPatternOptionsUtils.getAttribute( (Element)node,"layout" ) ) == true )
            {
                nodeFound = node;
            } 
        }
        return nodeFound;
    }
    /**
     * Fills the time axis extended properties from the axis element's attributes and child tags,
     * using the timeline and common pattern packages.
     */
    static public TimeAxisOptions populateOptions( BinderParams<? extends TimeAxisOptions> binderParams, TimeAxisOptions timeAxisOptions, Element elementTimeAxis )
    {
        List<String> timeAxisPackages = new ArrayList<String>();
        timeAxisPackages.add( "oracle.adfdt.view.dvt.binding.pattern.timeline" );
        timeAxisPackages.add( "oracle.adfdt.view.dvt.binding.pattern.common" );

        TimeAxisExtendedProperties timeAxisExtendedProperties = timeAxisOptions.getExtendedProperties();
        if( timeAxisExtendedProperties != null )
        {
            timeAxisExtendedProperties.populateAttributesAndChildTags( elementTimeAxis, timeAxisPackages );
        }
        return timeAxisOptions;
    }
    /**
     * A null value removes the attribute instead of writing it, so clearing an option also removes
     * an attribute left from an earlier bind; in DOM, removing an absent attribute has no effect.
     */
    static void setAttribute( Element element, String attributeName, String attributeValue )
    {
        if( element != null )
        {
            if ( attributeValue == null )
            {
                element.removeAttribute( attributeName); 
            }
            else
            {
                element.setAttribute( attributeName, attributeValue );
            }
        }
    }
    /**
     * DOM getAttribute gives an empty string for a missing attribute; that and an explicitly empty
     * value both become null here, so callers need only test for null.
     */
    static String getAttribute( Element element, String attributeName )
    {
        String strValue = null;
        if( element != null  && attributeName !=  null )
        {
            strValue = element.getAttribute( attributeName );
            if( "".equals( strValue ) )
            {
                strValue = null;
            }
        }
        return strValue;
    }
    /**
     * Raw-typed variant of findCtrlHier: hierarchy binding of the series TimelineUtils finds, or
     * null.
     */
    static CtrlHier getCtrlHier( BinderParams binderParams )
    {
        CtrlHier ctrlHier = null;
        Element timelineSeries = TimelineUtils.findTimelineSeries( binderParams );
        if( timelineSeries != null )
        {
            ctrlHier = getCtrlHier( timelineSeries, binderParams );
        }
        return ctrlHier;
    }

    // get AccessorDefinition from NamedDefinition
    static AccessorDefinition getAccessorDefinition( NamedDefinition namedDefinition )
    {
        // Returns the definition's parent as an AccessorDefinition when the parent's type is 40;
        // null otherwise, or for a null definition or parent.
        AccessorDefinition accessorDefinition= null;
        if( namedDefinition != null )
        {
            Definition definitionParent = namedDefinition.getDefinitionParent();
            if( definitionParent != null )
            {
                if( 40 == definitionParent.getDefinitionType() )
                {
                    accessorDefinition = (AccessorDefinition)definitionParent;
                }
            }
        }
        return accessorDefinition;
    }
    // get StructureDefinition from the DvtCoreProvider
    static  StructureDefinition getStructureDefinition( DvtCoreProvider provider )
    {
        // Structure of the accessor behind the provider, or null when the provider's definition
        // resolves to no accessor.
        StructureDefinition structureDefinition = null;
        AccessorDefinition accessorDefinition = getAccessorDefinition( provider ); 
        if( accessorDefinition != null )
        {
            structureDefinition = accessorDefinition.getStructure();
        }
        return structureDefinition;
    }
    // get AccessorDefinition from DvtCoreProvider
    static AccessorDefinition getAccessorDefinition( DvtCoreProvider dvtCoreProvider )
    {
        // Type 20 resolves through the parent definition, type 40 is the definition itself, and
        // any other type gives null; a null provider gives null.
        AccessorDefinition accessorDefinition = null;      
        if( dvtCoreProvider != null )
        {
            int nDefinitionType = dvtCoreProvider.getDefinition().getDefinitionType();
            switch( nDefinitionType )
            {
            case 20:
                accessorDefinition = CommonTimelineHelper.getAccessorDefinition( dvtCoreProvider.getDefinition() );
                break;
            case 40:
                accessorDefinition = (AccessorDefinition) dvtCoreProvider.getDefinition();
                break;
            default:
                break;
            }
        }
        return accessorDefinition;
    }
    /**
     * Finds the hierarchy binding named in the series' value EL through the page definition that
     * findOrCreatePageDefinition returns; the result is cast to CtrlHier.
     */
    static CtrlHier getCtrlHier( Element timelineSeries, CreatorParams params )
    {
        String  valueExpression  = getAttribute( timelineSeries, "value" );
        String bindingId = JSFExpressionUtils.getBindingIdFromExpression( valueExpression );
        return (CtrlHier)params.getDtContext().findOrCreatePageDefinition().findControlBinding( bindingId );
    }
    private static TimelineBindingOptions getTimelineBindingOptions( TimelineOptions timelineOptions  )
    {
        return timelineOptions != null ? timelineOptions.getBindingOptions() : null;
    }
    /**
     * Formats the inputValue pattern with the var and the definition's name; null when the
     * definition or its name is null. Example: var item and attribute Status give
     * #{item.bindings.Status.inputValue}.
     */
    private static String makeBindingOutputFormattedValue( String strVar, NamedDefinition namedDefinition  )
    {
        String strValue = null;
        if( namedDefinition != null  )
        {
            String strItemName = namedDefinition.getName();
            if( strItemName != null  )
            {
                strValue = MessageFormat.format( CommonTimelineHelper.BINDING_OUTPUT_FORMATTED_VALUE, strVar, strItemName );
            }
        }
        return strValue;
    }

    /**
     * Parses a series value against BINDING_VALUE_TIMELINE_SERIES and returns the middle segment,
     * the binding ID, so #{bindings.tl1.collectionModel} gives tl1. Text that cannot be parsed
     * raises a ParseException, which is caught and yields null, as does a null value.
     */
    private static String getSeriesValue( String strValue  )
    {
        String strItemName = null;
        if( strValue != null )
        {
            MessageFormat messageFormat = new MessageFormat( CommonTimelineHelper.BINDING_VALUE_TIMELINE_SERIES );
            if( messageFormat != null )
            {    
                try 
                {
                    Object[] objects = messageFormat.parse( strValue );
                    if( objects !=  null && objects.length == 3 )
                    {
                        // objects[1] is the text between the first and second dots; text after the
                        // second dot, even with further dots, all goes into objects[2].
                        strItemName = (String)objects[1];
                    }
                }
                catch( ParseException parseException )
                {
                    // value does not match the series pattern
                }
            }
        }
        return strItemName;
    }
    /**
     * Casts the binder's model provider to TimelineModelProvider; null params give null.
     */
    protected static TimelineModelProvider getTimelineModelProvider( BinderParams<? extends TimelineOptions> binderParams )
    {
        return binderParams != null ? (TimelineModelProvider)binderParams.getModelProvider() : null;
    }
    protected static DataControl getDataControl( DvtCoreProvider dvtCoreProvider )
    {
        return  dvtCoreProvider != null ? dvtCoreProvider.getDataControl() : null;
    }
    /**
     * Data control of the timeline model provider, or null when the provider is missing.
     */
    protected DataControl getDataControl( BinderParams<? extends TimelineOptions> binderParams )
    {
        return getTimelineModelProvider( binderParams ) != null ? getTimelineModelProvider( binderParams ).getDataControl() : null;
    }
    /**
     * Structure of the data control's definition, the root whose accessors getDefinitionContainer
     * exposes; null when the data control or its definition is missing.
     */
    protected final StructureDefinition getBaseStructureDefinition( BinderParams<? extends TimelineOptions> binderParams )
    {
        StructureDefinition structureDefinition = null;
        if(    getDataControl( binderParams )  != null  
        && getDataControl( binderParams ).getDataControlDefinition() != null )
        {
            structureDefinition = (StructureDefinition) getDataControl( binderParams ).getDataControlDefinition().getStructure();
        }
        return structureDefinition;
    }
    /**
     * Accessor definitions of the data control's root structure, or null when there is no such
     * structure.
     */
    public DefinitionContainer getDefinitionContainer( BinderParams<? extends TimelineOptions> binderParams )
    {
        StructureDefinition structureDef = getBaseStructureDefinition( binderParams );
        return structureDef != null ? structureDef.getAccessorDefinitions() : null;
    }
    /**
     * Copies the non-null accessors of the data control's root structure into a new list; never
     * null, and empty when there is no container or it is empty.
     */
    public List<AccessorDefinition> getAccessors( BinderParams<? extends TimelineOptions> binderParams )
    {
        List<AccessorDefinition> listAccessors = new ArrayList<AccessorDefinition>();
        DefinitionContainer definitionContainer = getDefinitionContainer( binderParams );
        if(  definitionContainer != null )
        {
            if( definitionContainer.isEmpty() == false )
            {
                Iterator iteratorAccessors = definitionContainer.iterator();
                AccessorDefinition accessorDefinition = null;
                if( iteratorAccessors != null )
                {
                    while(  iteratorAccessors.hasNext() == true )
                    {
                        accessorDefinition = (AccessorDefinition)iteratorAccessors.next();
                        if( accessorDefinition != null )
                        {
                            listAccessors.add( accessorDefinition );
                        }  
                    }
                }
            }
        }
        return listAccessors;
    }
    /**
     * Format hint EL for a binding and attribute, or null when either is null; addConverter uses
     * it as the converter pattern.
     */
    static String makeFormatHintPattern( String strBindingID, String strItemName )
    {
        String strFormatHintPattern = null;
        if( strBindingID  != null  && strItemName != null )
        {
            strFormatHintPattern = MessageFormat.format( CommonTimelineHelper.BINDING_HINT_FORMAT, strBindingID, strItemName );
        }
        return strFormatHintPattern;
    }
    /**
     * Label hint EL, or null when either part is null; makePanelLabelAndMessage uses it as the
     * label when no literal label is given.
     */
    static String makeFormatHintLabel( String strBindingID, String strItemName )
    {
        String strFormatHintLabel = null;
        if( strBindingID  != null  && strItemName != null )
        {
            strFormatHintLabel = MessageFormat.format( BINDING_HINT_LABEL, strBindingID, strItemName );
        }
        return strFormatHintLabel;
    }

    // mobile pages use the dvtm prefix and the AMX namespace
    static String getPrefix( Element elementRoot )
    {
       // The technology is judged from the element passed in: the bind root for a new timeline,
       // and the timeline for its children.
       return ADFmUtilsCore.isMobileTechnology( elementRoot ) ? "dvtm" : "dvt";
    }

    /**
     * Must agree with getPrefix for the same element, since each created element takes both its
     * namespace and its prefix from the same root.
     */
    static String getNamespace( Element elementRoot )
    {
       return ADFmUtilsCore.isMobileTechnology( elementRoot ) ? CommonTimelineHelper.AMX_NS : CommonTimelineHelper.DATA_PRES_FACES_TAGS_NS;
    }
}
