/*
 * Describes the three navigation actions that leave the wifi planning screen, each pairing a
 * destination action id with the Bundle of arguments that destination needs. Callers use the
 * companion factory methods, which return the NavDirections interface, and the navigation
 * controller then reads actionId and arguments. Object arguments are stored as Parcelable or
 * Serializable, chosen at run time by checking the declared class.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.wifiplanning.help.message.model.WifiPlanningMessage
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest

/**
 * The private constructor means the class only serves as a namespace for the nested actions and
 * the companion factories.
 */
class WifiPlanningFragmentDirections private constructor() {
    data class ActionWifiPlanningToWifiPlanningHelp(
        val message: WifiPlanningMessage
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_wifiPlanning_to_wifiPlanningHelp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both is stored with
                // putParcelable. A type that implements neither fails only when arguments is read,
                // not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(WifiPlanningMessage::class.java)) {
                    result.putParcelable("message", this.message as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WifiPlanningMessage::class.java)) {
                    result.putSerializable("message", this.message as Serializable)
                } else {
                    throw UnsupportedOperationException(WifiPlanningMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * resultKey defaults to a fixed string naming this screen's standby mode picker result. The
     * companion factory never passes it, so actions built that way always carry the default.
     */
    data class ActionWifiPlanningToStandbyModePicker(
        val resultKey: String = "x-WifiPlanningFragment-standbyModePickerResult",
        val boxId: String,
        val request: StandbyModePickerRequest
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_wifiPlanning_to_standbyModePicker

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key strings must match the argument names the picker destination reads
                // back.
                result.putString("resultKey", this.resultKey)
                result.putString("boxId", this.boxId)
                // The same Parcelable-then-Serializable choice as in the help action applies, and
                // it fails in the same way.
                if (Parcelable::class.java.isAssignableFrom(StandbyModePickerRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StandbyModePickerRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(StandbyModePickerRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionWifiPlanningToStandbyModeAdviceDialogFragment(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_wifiPlanning_to_standbyModeAdviceDialogFragment

        /**
         * Only a string is stored here, so no type check is needed.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    companion object {
        @JvmStatic
        fun actionWifiPlanningToWifiPlanningHelp(message: WifiPlanningMessage): NavDirections =
                ActionWifiPlanningToWifiPlanningHelp(message)

        /**
         * Named arguments skip resultKey so that its default applies. That lets the fragment
         * listen under one known key.
         */
        @JvmStatic
        fun actionWifiPlanningToStandbyModePicker(boxId: String, request: StandbyModePickerRequest):
                NavDirections = ActionWifiPlanningToStandbyModePicker(boxId = boxId, request = request)

        @JvmStatic
        fun actionWifiPlanningToStandbyModeAdviceDialogFragment(boxId: String): NavDirections =
                ActionWifiPlanningToStandbyModeAdviceDialogFragment(boxId)
    }
}
