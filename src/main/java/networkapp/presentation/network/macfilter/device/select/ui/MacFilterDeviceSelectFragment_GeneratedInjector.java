/*
 * Interface the fragment's component is cast to once during attach.
 */
package networkapp.presentation.network.macfilter.device.select.ui;

public interface MacFilterDeviceSelectFragment_GeneratedInjector {
}
