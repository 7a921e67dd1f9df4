/*
 * Memberless type that Hilt_LanSettingsFragment's component lookup casts to once.
 */
package networkapp.presentation.network.lan.settings.ui;

public interface LanSettingsFragment_GeneratedInjector {
}
