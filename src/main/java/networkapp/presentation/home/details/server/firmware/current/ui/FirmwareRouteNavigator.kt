/*
 * Maps each firmware view model route to a navigation action and performs it from the fragment.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import androidx.navigation.NavDirections
import fr.evlevel.presentation.StartUpDirections
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel

internal class FirmwareRouteNavigator(
    private val receiver: FirmwareFragment,
) : (FirmwareViewModel.Route) -> Unit {

    override fun invoke(route: FirmwareViewModel.Route) {
        val action: NavDirections = with(receiver) {
            when (route) {
                is FirmwareViewModel.Route.History ->
                    FirmwareFragmentDirections.ActionFirmwareFragmentToHistory(route.server)
                is FirmwareViewModel.Route.Update ->
                    FirmwareFragmentDirections.ActionFirmwareFragmentToUpdate(route.box, "x-update-result")
                // Startup leaves this screen through the global router action, not a
                // fragment-specific direction.
                FirmwareViewModel.Route.Startup -> StartUpDirections.actionGlobalRouter()
                is FirmwareViewModel.Route.MultiboxMessage ->
                    FirmwareFragmentDirections.ActionFirmwareFragmentToMultiboxNotificationsMessage(route.boxId)
                FirmwareViewModel.Route.EnableNotificationMessage ->
                    FirmwareFragmentDirections.ActionFirmwareFragmentToUpdateNotificationMessage()
            }
        }

        // The when above is an expression over Route, so it must cover every route; navigateSafe
        // then runs the chosen action.
        receiver.navigateSafe(action)
    }
}
