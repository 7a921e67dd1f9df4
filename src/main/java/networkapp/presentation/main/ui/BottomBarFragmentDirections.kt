/*
 * Builds one NavDirections value for each navigation action leaving the bottom-bar screen, each
 * pairing a navigation resource id with a freshly built argument Bundle. Every action writes the
 * box id under the key "boxId", the same key BottomBarFragmentArgs.fromBundle reads back. The
 * private constructor leaves the outer class as a namespace only.
 */
package networkapp.presentation.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

class BottomBarFragmentDirections private constructor() {
    data class ActionMainToRemoteControl(val boxId: String, val discoveryResult: RemoteDiscoveryResult?) : NavDirections {
        override val actionId: Int = R.id.action_main_to_remote_control

        /**
         * The getter builds a new Bundle on every access, so changing a returned Bundle does not
         * affect the action.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            // The type check tries Parcelable before Serializable. If RemoteDiscoveryResult is
            // neither, discoveryResult is left out of the Bundle entirely. A null discoveryResult
            // is still stored under its key.
            if (Parcelable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                result.putParcelable("discoveryResult", discoveryResult as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                result.putSerializable("discoveryResult", discoveryResult as Serializable?)
            }
            return result
        }
    }

    /**
     * This action and the later boxId-only actions differ only in their actionId.
     */
    data class ActionMainToWifiDiagnostic(val boxId: String) : NavDirections {
        override val actionId: Int = R.id.action_main_to_wifi_diagnostic

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            return result
        }
    }

    data class ActionMainToDiagnostic(val boxId: String) : NavDirections {
        override val actionId: Int = R.id.action_main_to_diagnostic

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            return result
        }
    }

    data class ActionMainToLanSettings(val boxId: String) : NavDirections {
        override val actionId: Int = R.id.action_main_to_lan_settings

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            return result
        }
    }

    data class ActionMainToSetup(val boxId: String) : NavDirections {
        override val actionId: Int = R.id.actionMainToSetup

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            return result
        }
    }

    data class ActionServerShutdown(val boxId: String) : NavDirections {
        override val actionId: Int = R.id.actionServerShutdown

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            return result
        }
    }

    /**
     * Because toolbarRes and resultKey have defaults, a caller passing only boxId still gets all
     * three entries in the Bundle.
     */
    data class ActionServerReboot(
        val boxId: String,
        val toolbarRes: Int = R.string.reboot_server,
        val resultKey: String = "reboot-result-key"
    ) : NavDirections {
        override val actionId: Int = R.id.actionServerReboot

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", boxId)
            // toolbarRes is stored as a resource id int, not as resolved text.
            result.putInt("toolbarRes", toolbarRes)
            result.putString("resultKey", resultKey)
            return result
        }
    }
}
