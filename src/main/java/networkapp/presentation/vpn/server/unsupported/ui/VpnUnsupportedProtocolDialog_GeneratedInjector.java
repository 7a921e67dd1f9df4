/*
 * Empty marker type that the dialog's component is cast to on attach.
 */
package networkapp.presentation.vpn.server.unsupported.ui;

public interface VpnUnsupportedProtocolDialog_GeneratedInjector {
}
