/*
 * Empty marker type the component is cast to on attach.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.ui;

public interface PortForwardSourceIpFragment_GeneratedInjector {
}
