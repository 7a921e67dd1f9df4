/*
 * Dispatches navigation results by string key: bandwidth and channel picks go to the view model,
 * and the power saving result goes to the fragment. The channel keys must match the strings the
 * two channel navigators pass, because both open the same picker.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel

class AdvancedWifiSettingsResultsObserver(
    private val model: AdvancedWifiSettingsViewModel,
    private val fragment: AdvancedWifiSettingsFragment,
) : (NavigationResultInit) -> Unit {
    override fun invoke(init: NavigationResultInit) {
        init.key("x-request-bandwidth", model::onBandwidthPicked)
        init.key(
            "x-request-primary-channel",
            model::onPrimaryChannelPicked
        )
        init.key(
            "x-request-secondary-channel",
            model::onSecondaryChannelPicked
        )
        // Routed to the fragment, which refetches only on RESULT_OK.
        init.key("x-request-power-saving", fragment::onPowerSavingResult)
    }
}
