/*
 * Empty type; the component is cast to it on attach.
 */
package networkapp.presentation.remote.apps.ui;

public interface RemoteControlAppPickerFragment_GeneratedInjector {
}
