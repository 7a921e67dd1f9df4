package networkapp.presentation.network.macfilter.home.ui;

/**
 * Interface the fragment's component is cast to once during attach.
 */
public interface MacFilterFragment_GeneratedInjector {
}
