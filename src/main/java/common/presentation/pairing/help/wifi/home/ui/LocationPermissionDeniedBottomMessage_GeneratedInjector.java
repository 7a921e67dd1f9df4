/*
 * Empty interface; onAttach casts the Hilt component to it and injects nothing.
 */
package common.presentation.pairing.help.wifi.home.ui;

public interface LocationPermissionDeniedBottomMessage_GeneratedInjector {
}
