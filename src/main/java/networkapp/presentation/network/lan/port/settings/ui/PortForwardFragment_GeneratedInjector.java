/*
 * Declares no members; Hilt_PortForwardFragment casts its component to this type.
 */
package networkapp.presentation.network.lan.port.settings.ui;

public interface PortForwardFragment_GeneratedInjector {
}
