package networkapp.presentation.home.details.server.storage.list.ui;

/**
 * Empty; the cast in onAttach only checks that the component implements it.
 */
public interface StorageListFragment_GeneratedInjector {
}
