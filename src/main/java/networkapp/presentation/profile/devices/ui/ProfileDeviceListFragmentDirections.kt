/*
 * Builds the navigation action from the device list to the device edit screen.
 */
package networkapp.presentation.profile.devices.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

object ProfileDeviceListFragmentDirections {
    data class ActionProfileDeviceListToProfileDeviceEdit(
        val boxId: String,
        val profileId: Long,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_profileDeviceList_to_profile_device_edit
        /**
         * Builds a fresh Bundle on each read, holding both ids under the keys boxId and profileId.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxId", this.boxId)
            bundle.putLong("profileId", this.profileId)
            return bundle
        }
    }
}
