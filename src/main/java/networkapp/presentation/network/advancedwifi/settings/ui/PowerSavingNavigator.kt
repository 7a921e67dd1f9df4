/*
 * Turns a Route event from the view model into navigation to the power saving screen. It uses the
 * box id from the fragment's arguments and the power saving value the route carries.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel.Route

class PowerSavingNavigator(private val receiver: AdvancedWifiSettingsFragment) :
    (Route) -> Unit {
    override fun invoke(route: Route) {
        when (route) {
            is Route.PowerSaving -> {
                // The box id is taken from the fragment, not the route, which is why this
                // navigator holds the fragment.
                receiver.navigateSafe(
                    AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToWifiPowerSaving(
                        receiver.args.boxId,
                        route.powerSaving
                    )
                )
            }
        }
    }
}
