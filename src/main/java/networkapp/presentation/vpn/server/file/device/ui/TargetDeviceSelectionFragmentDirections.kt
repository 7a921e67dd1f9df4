/*
 * Describes the two navigation actions leaving the target-device selection screen: one to download
 * a file and one to send a file. Each action pairs a fixed action id with userName and resultKey.
 * Both values are written under the same keys that TargetDeviceSelectionFragmentArgs.fromBundle
 * reads.
 */
package networkapp.presentation.vpn.server.file.device.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

object TargetDeviceSelectionFragmentDirections {

    data class ActionTargetDeviceSelectionFragmentToDownloadFile(
        val userName: String,
        val resultKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_targetDeviceSelectionFragment_to_downloadFile

        /**
         * A new Bundle is built on every read, so changes a caller makes to one returned Bundle
         * never show up in the next one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userName", this.userName)
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    data class ActionTargetDeviceSelectionFragmentToSendFile(
        val userName: String,
        val resultKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_targetDeviceSelectionFragment_to_sendFile

        /**
         * Same keys and order as the download action, so the two destinations receive identically
         * shaped arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userName", this.userName)
                result.putString("resultKey", this.resultKey)
                return result
            }
    }
}
