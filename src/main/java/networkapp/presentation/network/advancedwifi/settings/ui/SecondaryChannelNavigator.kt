/*
 * Opens the shared channel picker with the secondary channel choices. It tags the request with
 * x-request-secondary-channel, so the pick comes back to onSecondaryChannelPicked through the
 * results observer.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

class SecondaryChannelNavigator(private val receiver: AdvancedWifiSettingsFragment) :
    (RadioChannelConfigurationChoices) -> Unit {
    override fun invoke(choices: RadioChannelConfigurationChoices) {
        receiver.navigateSafe(
            AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToChannelPicker(
                choices,
                "x-request-secondary-channel"
            )
        )
    }
}
