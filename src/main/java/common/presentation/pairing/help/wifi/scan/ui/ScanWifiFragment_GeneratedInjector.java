/*
 * Empty interface; attach casts the Hilt component to it and injects nothing.
 */
package common.presentation.pairing.help.wifi.scan.ui;

public interface ScanWifiFragment_GeneratedInjector {
}
