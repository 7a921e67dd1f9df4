/*
 * Gathers the startup router's navigation actions into companion factories that return each
 * concrete action as a plain NavDirections. The private constructor leaves the companion as the
 * only entry point.
 */
package networkapp.presentation.start.router.ui

import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import common.presentation.pairing.password.prompt.model.PasswordAction

/**
 * The router's directions; each factory builds the action of the same name.
 */
class StartupRouterFragmentDirections private constructor() {
    companion object {
        fun actionRouterToMain(boxId: String): NavDirections = ActionRouterToMain(boxId)

        fun actionRouterToTimeout(boxId: String): NavDirections = ActionRouterToTimeout(boxId)

        /**
         * Nothing is checked here. A Box that is neither Parcelable nor Serializable throws only
         * when the action's arguments are read.
         */
        fun actionRouterToWakeBox(box: Box): NavDirections = ActionRouterToWakeBox(box)

        fun actionRouterToPassword(boxId: String, passwordAction: PasswordAction.Login): NavDirections =
            ActionRouterToPassword(boxId, passwordAction)

        /**
         * This route takes no resultKey because ActionRouterToUpdate always adds a fixed one. The
         * firmware factory below passes the caller's key through instead.
         */
        fun actionRouterToUpdate(box: Box): NavDirections = ActionRouterToUpdate(box)

        fun actionRouterToFirmware(boxId: String, resultKey: String): NavDirections =
            ActionRouterToFirmware(boxId, resultKey)

        fun actionRouterToDeviceDetails(boxId: String, deviceId: String, lanInterface: String): NavDirections =
            ActionRouterToDeviceDetails(boxId, deviceId, lanInterface)

        fun actionRouterToDeviceEdit(boxId: String, deviceId: String, lanInterface: String): NavDirections =
            ActionRouterToDeviceEdit(boxId, deviceId, lanInterface)
    }
}
