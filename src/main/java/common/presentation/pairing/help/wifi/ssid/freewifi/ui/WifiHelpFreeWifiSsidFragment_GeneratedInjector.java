/*
 * Empty interface; attach casts the Hilt component to it and injects nothing.
 */
package common.presentation.pairing.help.wifi.ssid.freewifi.ui;

public interface WifiHelpFreeWifiSsidFragment_GeneratedInjector {
}
