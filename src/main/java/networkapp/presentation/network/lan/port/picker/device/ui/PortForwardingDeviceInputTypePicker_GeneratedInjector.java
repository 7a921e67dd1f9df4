/*
 * Empty interface that the picker's Hilt component is cast to on attach.
 */
package networkapp.presentation.network.lan.port.picker.device.ui;

public interface PortForwardingDeviceInputTypePicker_GeneratedInjector {
}
