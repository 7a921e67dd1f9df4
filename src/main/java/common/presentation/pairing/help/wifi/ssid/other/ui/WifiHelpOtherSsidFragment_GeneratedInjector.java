/*
 * Empty type the resolved component is cast to; declares no members.
 */
package common.presentation.pairing.help.wifi.ssid.other.ui;

public interface WifiHelpOtherSsidFragment_GeneratedInjector {
}
