/*
 * Wraps the view model's reset handler as a plain function that the toolbar's destructive menu can
 * call.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel

class ResetSettingsAction(private val receiver: AdvancedWifiSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onResetSettingsClicked()
    }
}
