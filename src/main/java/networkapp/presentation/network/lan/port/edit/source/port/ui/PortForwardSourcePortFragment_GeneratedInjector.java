/*
 * Empty marker type the component is cast to on attach.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui;

public interface PortForwardSourcePortFragment_GeneratedInjector {
}
