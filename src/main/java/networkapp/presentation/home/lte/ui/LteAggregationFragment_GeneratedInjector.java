package networkapp.presentation.home.lte.ui;

/**
 * Has no methods, so the attach-time cast injects no fields.
 */
public interface LteAggregationFragment_GeneratedInjector {
}
