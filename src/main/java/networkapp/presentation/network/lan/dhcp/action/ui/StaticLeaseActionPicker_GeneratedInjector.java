/*
 * Empty marker type; Hilt_StaticLeaseActionPicker casts its component to it.
 */
package networkapp.presentation.network.lan.dhcp.action.ui;

public interface StaticLeaseActionPicker_GeneratedInjector {
}
