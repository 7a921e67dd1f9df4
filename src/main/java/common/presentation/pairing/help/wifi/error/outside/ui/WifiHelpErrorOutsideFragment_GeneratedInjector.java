/*
 * Empty interface that the Hilt component is cast to during attach.
 */
package common.presentation.pairing.help.wifi.error.outside.ui;

public interface WifiHelpErrorOutsideFragment_GeneratedInjector {
}
