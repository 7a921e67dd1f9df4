/*
 * Empty interface that the picker base casts its Hilt component to on attach.
 */
package networkapp.presentation.network.lan.dhcp.picker.type.ui;

public interface StaticLeaseInputTypePicker_GeneratedInjector {
}
