/*
 * Empty type that the dialog base class casts its component to during inject.
 */
package networkapp.presentation.vpn.server.help.ui;

public interface VpnServerHelpDialog_GeneratedInjector {
}
