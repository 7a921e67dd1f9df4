/*
 * Empty marker type that the picker's component is cast to on attach.
 */
package networkapp.presentation.vpn.server.user.configure.ip.ui;

public interface IpSelectionPicker_GeneratedInjector {
}
