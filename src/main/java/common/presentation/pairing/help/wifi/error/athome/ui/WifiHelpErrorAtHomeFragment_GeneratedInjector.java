/*
 * Empty interface that the Hilt component is cast to during attach.
 */
package common.presentation.pairing.help.wifi.error.athome.ui;

public interface WifiHelpErrorAtHomeFragment_GeneratedInjector {
}
