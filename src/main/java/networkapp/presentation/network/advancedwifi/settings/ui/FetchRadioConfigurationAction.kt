/*
 * Retry action that puts the view model into loading first, then fetches the radio configuration
 * again.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel

class FetchRadioConfigurationAction(private val receiver: AdvancedWifiSettingsViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.setLoading()
        receiver.fetchRadioConfiguration()
    }
}
