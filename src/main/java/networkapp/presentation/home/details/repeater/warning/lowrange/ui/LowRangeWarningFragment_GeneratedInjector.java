package networkapp.presentation.home.details.repeater.warning.lowrange.ui;

/**
 * Generated Hilt injector for LowRangeWarningFragment.
 */
public interface LowRangeWarningFragment_GeneratedInjector {
}
