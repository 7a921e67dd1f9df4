/*
 * Empty interface that Hilt_WifiPowerSavingFragment casts its component to.
 */
package networkapp.presentation.network.advancedwifi.powersaving.ui;

public interface WifiPowerSavingFragment_GeneratedInjector {
}
