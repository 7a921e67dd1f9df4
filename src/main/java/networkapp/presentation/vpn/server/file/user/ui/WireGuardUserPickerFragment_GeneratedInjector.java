/*
 * Empty type that the picker base class casts its component to during inject.
 */
package networkapp.presentation.vpn.server.file.user.ui;

public interface WireGuardUserPickerFragment_GeneratedInjector {
}
