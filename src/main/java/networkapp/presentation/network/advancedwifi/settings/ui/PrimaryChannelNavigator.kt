/*
 * Opens the shared channel picker with the primary channel choices. It tags the request with
 * x-request-primary-channel, so the pick comes back to onPrimaryChannelPicked through the results
 * observer.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

class PrimaryChannelNavigator(private val receiver: AdvancedWifiSettingsFragment) :
    (RadioChannelConfigurationChoices) -> Unit {
    override fun invoke(choices: RadioChannelConfigurationChoices) {
        receiver.navigateSafe(
            AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToChannelPicker(
                choices,
                "x-request-primary-channel"
            )
        )
    }
}
