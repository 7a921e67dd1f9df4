package networkapp.presentation.network.lan.port.device.ui;

/**
 * Empty interface; onAttach casts the component to it and injects nothing.
 */
public interface PortForwardingDeviceSelectionFragment_GeneratedInjector {
}
