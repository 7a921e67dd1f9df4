/*
 * Empty interface that the Hilt component is cast to during attach.
 */
package common.presentation.pairing.help.wifi.confirm.ui;

public interface WifiHelpBoxConfirmationFragment_GeneratedInjector {
}
