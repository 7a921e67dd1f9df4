/*
 * Empty interface that the Hilt component is cast to during attach.
 */
package common.presentation.pairing.help.wifi.connect.ui;

public interface WifiHelpConnectFragment_GeneratedInjector {
}
