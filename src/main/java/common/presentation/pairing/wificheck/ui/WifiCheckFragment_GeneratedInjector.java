/*
 * Empty type that Hilt_WifiCheckFragment casts its component to; declares no injection methods.
 */
package common.presentation.pairing.wificheck.ui;

public interface WifiCheckFragment_GeneratedInjector {
}
