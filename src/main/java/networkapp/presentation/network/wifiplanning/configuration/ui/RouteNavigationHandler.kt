/*
 * Turns each route emitted by WifiPlanningViewModel into a generated navigation direction, then
 * navigates from the fragment with navigateSafe. The box id comes from the fragment's navigation
 * arguments.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel

internal class RouteNavigationHandler(
    private val receiver: WifiPlanningFragment
) : Function1<WifiPlanningViewModel.Route, Unit> {
    override fun invoke(route: WifiPlanningViewModel.Route) {
        // Because this when is an expression, every Route case must yield a direction, so a new
        // route cannot be added without a branch here.
        val direction = when (route) {
            WifiPlanningViewModel.Route.StandbyModeAdvice -> {
                WifiPlanningFragmentDirections.actionWifiPlanningToStandbyModeAdviceDialogFragment(receiver.args.boxId)
            }

            is WifiPlanningViewModel.Route.StandbyModePicker -> {
                // The picker receives both the box id and the route's request.
                WifiPlanningFragmentDirections.actionWifiPlanningToStandbyModePicker(
                    boxId = receiver.args.boxId,
                    request = route.request
                )
            }

            is WifiPlanningViewModel.Route.HelpMessage ->  {
                // The help screen receives only the message, with no box id.
                WifiPlanningFragmentDirections.actionWifiPlanningToWifiPlanningHelp(route.message)
            }
        }
        receiver.navigateSafe(direction)
    }
}
