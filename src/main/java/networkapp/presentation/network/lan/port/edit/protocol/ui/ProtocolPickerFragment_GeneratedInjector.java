/*
 * Empty interface that onAttach casts the picker's component to before injecting.
 */
package networkapp.presentation.network.lan.port.edit.protocol.ui;

public interface ProtocolPickerFragment_GeneratedInjector {
}
