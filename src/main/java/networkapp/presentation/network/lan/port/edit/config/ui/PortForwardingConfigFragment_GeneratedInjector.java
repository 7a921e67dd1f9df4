package networkapp.presentation.network.lan.port.edit.config.ui;

/**
 * Empty interface; onAttach casts the component to it and injects nothing.
 */
public interface PortForwardingConfigFragment_GeneratedInjector {
}
