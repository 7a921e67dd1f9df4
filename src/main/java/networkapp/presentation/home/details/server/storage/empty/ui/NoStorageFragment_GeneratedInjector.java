/*
 * Marker type the fragment component must implement for the attach cast.
 */
package networkapp.presentation.home.details.server.storage.empty.ui;

public interface NoStorageFragment_GeneratedInjector {
}
