/*
 * Declares nothing; the fragment's Hilt component is cast to it on attach.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui;

public interface DeviceListFragment_GeneratedInjector {

}
