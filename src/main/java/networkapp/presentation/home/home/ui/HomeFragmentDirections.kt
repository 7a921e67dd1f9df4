/*
 * Gathers the home screen's destinations in the companion of a class with a private constructor,
 * so callers use only the factories. Every factory but the repeater advice one builds a new action
 * object per call; that one relies on a resource id alone.
 */
package networkapp.presentation.home.home.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeFeature

/**
 * The home screen's actions: each factory returns its action class; the repeater advice action carries no argument.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeToWanState(boxId: String): NavDirections = ActionHomeToWanState(boxId)

        /**
         * action may be null and is forwarded unchanged.
         */
        fun actionHomeToWifiSharing(boxId: String, action: HomeFeature?): NavDirections =
            ActionHomeToWifiSharing(boxId, action)

        fun actionHomeToEquipmentList(boxId: String): NavDirections = ActionHomeToEquipmentList(boxId)

        fun actionHomeScreenToSetupRepeater(boxId: String): NavDirections = ActionHomeScreenToSetupRepeater(boxId)

        /**
         * ActionOnlyNavDirections holds only this action id and an empty argument bundle. The id
         * must name an action the graph knows from home, or navigating with it fails.
         */
        fun actionHomeToRepeaterAdvice(): NavDirections = ActionOnlyNavDirections(R.id.actionHomeToRepeaterAdvice)

        fun actionHomeScreenToRepeaterTooCloseMessage(): NavDirections = ActionHomeScreenToRepeaterTooCloseMessage()

        fun actionHomeToChangelog(): NavDirections = ActionHomeToChangelog()

        fun actionHomeToPasswordChangeNotification(boxId: String): NavDirections =
            ActionHomeToPasswordChangeNotification(boxId)

        fun actionHomeToMultiBoxNotification(boxId: String): NavDirections = ActionHomeToMultiBoxNotification(boxId)

        fun actionHomeScreenToDeviceDetails(boxId: String, deviceId: String, lanInterface: String): NavDirections =
            ActionHomeScreenToDeviceDetails(boxId, deviceId, lanInterface)
    }
}
