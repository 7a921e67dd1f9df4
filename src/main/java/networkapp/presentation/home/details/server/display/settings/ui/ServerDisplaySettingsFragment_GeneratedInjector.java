/*
 * Empty interface that onAttach casts this fragment's component to.
 */
package networkapp.presentation.home.details.server.display.settings.ui;

public interface ServerDisplaySettingsFragment_GeneratedInjector {
}
