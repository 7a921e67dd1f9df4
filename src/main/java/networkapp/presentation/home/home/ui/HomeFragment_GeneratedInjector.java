package networkapp.presentation.home.home.ui;

/**
 * Has no methods, so the attach-time cast injects no fields.
 */
public interface HomeFragment_GeneratedInjector {
}
