/*
 * Empty marker type the component is cast to on attach.
 */
package networkapp.presentation.network.lan.port.edit.target.port.ui;

public interface PortForwardTargetPortFragment_GeneratedInjector {
}
