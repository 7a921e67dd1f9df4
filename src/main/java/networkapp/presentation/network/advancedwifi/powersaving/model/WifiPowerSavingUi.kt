/*
 * Immutable screen state: checked and enabled flags plus warning visibility.
 */
package networkapp.presentation.network.advancedwifi.powersaving.model

class WifiPowerSavingUi(
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val showWarning: Boolean,
)
