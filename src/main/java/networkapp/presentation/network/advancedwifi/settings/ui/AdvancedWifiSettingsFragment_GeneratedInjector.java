/*
 * Empty interface that Hilt_AdvancedWifiSettingsFragment casts its component to.
 */
package networkapp.presentation.network.advancedwifi.settings.ui;

public interface AdvancedWifiSettingsFragment_GeneratedInjector {
}
