/*
 * A DvtCoreProvider whose definition is always an accessor, so getCtrlObject binds the series
 * directly to that accessor rather than to an attribute's parent accessor.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.binding.meta.AccessorDefinition;

/**
 * The model side of a timeline series: the accessor the series is bound to.
 */
public class TimelineModelProvider extends DvtCoreProvider {
  public TimelineModelProvider(ADFDesignTimeContext dtContext, DataControl dataControl,
                               AccessorDefinition accessorDefinition, CtrlValue ctrlValue) {
    super(dtContext, dataControl, accessorDefinition, ctrlValue);
  }
}
