package networkapp.presentation.more.debug.list.ui;

/**
 * Empty marker type; the fragment's component is cast to it when attaching.
 */
public interface DebugFragment_GeneratedInjector {
}
