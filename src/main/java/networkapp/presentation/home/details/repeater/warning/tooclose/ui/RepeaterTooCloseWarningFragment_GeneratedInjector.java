package networkapp.presentation.home.details.repeater.warning.tooclose.ui;

/**
 * Generated Hilt injector for RepeaterTooCloseWarningFragment.
 */
public interface RepeaterTooCloseWarningFragment_GeneratedInjector {
}
