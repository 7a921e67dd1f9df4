/*
 * Empty marker type; Hilt_StaticLeaseDeviceSelectionFragment casts its component to it on attach.
 */
package networkapp.presentation.network.lan.dhcp.device.ui;

public interface StaticLeaseDeviceSelectionFragment_GeneratedInjector {
}
