/*
 * Marker interface with no members, so nothing is injected through it.
 */
package common.presentation.pairing.help.wifi.home.ui;

public interface WifiHelpHomeFragment_GeneratedInjector {
}
