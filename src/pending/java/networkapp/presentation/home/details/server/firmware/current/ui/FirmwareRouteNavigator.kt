package networkapp.presentation.home.details.server.firmware.current.ui

import androidx.navigation.NavDirections
import com.google.android.gms.internal.measurement.GlobalRouterActions
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel

internal class FirmwareRouteNavigator(
    private val receiver: FirmwareFragment,
) : (FirmwareViewModel.Route) -> Unit {

    override fun invoke(route: FirmwareViewModel.Route) {
        val action: NavDirections = with(receiver) {
            // The when is an expression over Route, so every route needs a branch here.
            when (route) {
                is FirmwareViewModel.Route.History ->
                    FirmwareFragmentDirections.actionFirmwareFragmentToHistory(route.server)
                is FirmwareViewModel.Route.Update ->
                    FirmwareFragmentDirections.actionFirmwareFragmentToUpdate(route.box, "x-update-result")
                // Startup leaves this graph through the global router action.
                FirmwareViewModel.Route.Startup -> GlobalRouterActions.actionGlobalRouter()
                is FirmwareViewModel.Route.MultiboxMessage ->
                    FirmwareFragmentDirections.actionFirmwareFragmentToMultiboxNotificationsMessage(route.boxId)
                FirmwareViewModel.Route.EnableNotificationMessage ->
                    FirmwareFragmentDirections.actionFirmwareFragmentToUpdateNotificationMessage()
            }
        }

        // All routes go through navigateSafe.
        receiver.navigateSafe(action)
    }
}
