/*
 * Empty interface checked by cast against the component on first attach.
 */
package networkapp.presentation.profile.devices.ui;

public interface ProfileDeviceListFragment_GeneratedInjector {
}
