/*
 * Empty interface that the fragment base casts its Hilt component to on attach.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui;

public interface DhcpSettingsFragment_GeneratedInjector {
}
