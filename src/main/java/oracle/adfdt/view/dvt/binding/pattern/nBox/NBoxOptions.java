/*
 * The nBox dialog's top-level options. It owns the row and column lists and the single node, all
 * final, so callers edit them in place. applyChanges sets the id, writes the raw titles and then
 * the extended properties over them. The rows, the columns and the node each have their own
 * applyChanges, which this class does not call.
 */
package oracle.adfdt.view.dvt.binding.pattern.nBox;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.view.common.binding.creator.v2.BinderParams;
import oracle.adfdt.view.dvt.binding.pattern.nBox.extension.NBoxExtendedProperties;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtDataBindingDtCoreUtils;
import oracle.adfdtinternal.view.dvt.binding.pattern.options.utils.DvtPatternOptionsUtils;

import org.w3c.dom.Element;

/**
 * What the nBox dialog edits: the rows and columns titles as entered, the rows, the columns and
 * the node. The value, the var and the EL form of the titles go on the extended properties.
 */
public class NBoxOptions {

    /**
     * Holds the value, the var and the titles' EL form, and is written last so that it wins.
     */
    private final NBoxExtendedProperties _nboxExtendedProperties = new NBoxExtendedProperties();
    private String _strRowsTitle;
    private String _strColumnsTitle;
    /**
     * Both lists start empty and are filled through their getters; the example adds two entries to
     * each.
     */
    private final List<NBoxRowOptions> _listNBoxRowOptions = new ArrayList<NBoxRowOptions>();
    private final List<NBoxColumnOptions> _listNBoxColumnOptions =
        new ArrayList<NBoxColumnOptions>();
    /**
     * Created once, so getNBoxNodeOptions always returns the same node, with its icon and
     * indicator markers already present.
     */
    private final NBoxNodeOptions _nboxNodeOptions = new NBoxNodeOptions();

    public NBoxExtendedProperties getExtendedProperties() {
        return _nboxExtendedProperties;
    }

    public String getRowsTitle() {
        return _strRowsTitle;
    }

    public void setRowsTitle(String strRowsTitle) {
        _strRowsTitle = strRowsTitle;
    }

    public String getColumnsTitle() {
        return _strColumnsTitle;
    }

    public void setColumnsTitle(String strColumnsTitle) {
        _strColumnsTitle = strColumnsTitle;
    }

    public List<NBoxRowOptions> getNBoxRowOptions() {
        return _listNBoxRowOptions;
    }

    public List<NBoxColumnOptions> getNBoxColumnOptions() {
        return _listNBoxColumnOptions;
    }

    public NBoxNodeOptions getNBoxNodeOptions() {
        return _nboxNodeOptions;
    }

    /**
     * Writes the titles as entered, then the extended properties over them, so the nBox gets the
     * EL form of a title once updateNBox has put it on the extended properties. An nBox that the
     * host placed without an id gets one here; an id it has is kept.
     * @param params
     * @param elementNBox
     */
    public void applyChanges(BinderParams<?> params, Element elementNBox) {
        String strID =
            CommonNBoxHelper.makeNBoxID(elementNBox,
                                        DvtDataBindingDtCoreUtils.getADFDesignTimeContext(params));
        // The id is written before the extended properties, so an id attribute they carry would
        // replace it.
        DvtPatternOptionsUtils.setAttribute(elementNBox, "id", strID);
        // Raw titles such as LastName stay unless the extended properties carry rowsTitle or
        // columnsTitle.
        DvtPatternOptionsUtils.setAttribute(elementNBox, "rowsTitle", _strRowsTitle);
        DvtPatternOptionsUtils.setAttribute(elementNBox, "columnsTitle", _strColumnsTitle);
        _nboxExtendedProperties.applyChanges(params, elementNBox);
    }
}
