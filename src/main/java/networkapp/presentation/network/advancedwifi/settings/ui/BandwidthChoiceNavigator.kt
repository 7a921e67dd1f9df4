/*
 * Opens the bandwidth picker with the choices the view model emitted. Unlike the channel
 * navigators it passes no result key, and the observer listens for the pick under
 * x-request-bandwidth.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices

class BandwidthChoiceNavigator(private val receiver: AdvancedWifiSettingsFragment) :
    (RadioBandwidthConfigurationChoices) -> Unit {
    override fun invoke(choices: RadioBandwidthConfigurationChoices) {
        receiver.navigateSafe(
            AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToBandwidthPicker(
                choices
            )
        )
    }
}
