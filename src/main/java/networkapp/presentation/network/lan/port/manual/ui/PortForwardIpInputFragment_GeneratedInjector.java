/*
 * Empty marker type the component is cast to on attach.
 */
package networkapp.presentation.network.lan.port.manual.ui;

public interface PortForwardIpInputFragment_GeneratedInjector {
}
