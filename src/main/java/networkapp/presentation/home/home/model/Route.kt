/*
 * Sealed set of navigation destinations reachable from the home screen. Data objects need no
 * arguments, while data classes carry the equipment, box ID or device identifiers their target
 * needs. Because Route is sealed, a when over it must cover every case.
 */
package networkapp.presentation.home.home.model

import networkapp.presentation.common.model.Equipment

sealed interface Route {

    // Equipment details destinations
    sealed interface Details : Route {
        data class Server(val equipment: Equipment.Server) : Details
        data class Repeater(val equipment: Equipment.Repeater) : Details
        data class Camera(val equipment: Equipment.Camera) : Details
        data class Player(val equipment: Equipment.Player) : Details
        data class Phone(val equipment: Equipment.Phone) : Details
    }

    data class WifiSharing(val action: HomeFeature? = null): Route

    data object RepeaterAdvice : Route

    data object RepeaterTooCloseMessage : Route

    data object AutofixRepeater : Route

    /**
     * With no argument, the ID falls back to the fixed main changelog value.
     */
    data class Changelog(val id: String = "Main changelog") : Route

    data object AllEquipment : Route

    data object WanState : Route

    data class DeviceList(val boxId : String) : Route


    data class DeviceDetails(
        val boxId: String,
        val deviceId: String,
        val lanInterface: String
    ) : Route

    data class PasswordNotificationSubscription(val boxId : String) : Route

    data class MultiBoxNotificationSubscription(val boxId : String) : Route


}
