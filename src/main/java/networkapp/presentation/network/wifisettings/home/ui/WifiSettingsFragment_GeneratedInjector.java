/*
 * Empty type that the fragment's Hilt component must implement for attach to succeed.
 */
package networkapp.presentation.network.wifisettings.home.ui;

public interface WifiSettingsFragment_GeneratedInjector {}
