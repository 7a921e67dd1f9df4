/*
 * Interface the fragment's component is cast to once during attach.
 */
package networkapp.presentation.network.macfilter.device.list.ui;

public interface MacFilteredDevicesFragment_GeneratedInjector {
}
