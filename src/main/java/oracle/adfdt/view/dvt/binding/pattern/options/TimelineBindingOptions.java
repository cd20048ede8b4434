package oracle.adfdt.view.dvt.binding.pattern.options;

/**
 * The binding options of a timeline series.
 */
public class TimelineBindingOptions extends BindingOptions {
}
