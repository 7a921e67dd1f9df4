/*
 * Interface the Hilt fragment base casts its component to on first attach.
 */
package networkapp.presentation.network.macfilter.device.ui;

public interface MacFilterDeviceListFragment_GeneratedInjector {
    void injectMacFilterDeviceListFragment();
}
