/*
 * Describes the navigation action from the profile device edit screen to the details screen,
 * packing boxId and profileId into a Bundle under the keys "boxId" and "profileId".
 */
package networkapp.presentation.profile.edit.devices.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ProfileDeviceEditFragmentDirections private constructor() {
    data class ActionProfileDeviceEditToDetails(
        public val boxId: String,
        public val profileId: Long,
    ) : NavDirections {
        override public val actionId: Int
            get() = R.id.actionProfileDeviceEditToDetails

        override public val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val __result = Bundle()
                __result.putString("boxId", this.boxId)
                __result.putLong("profileId", this.profileId)
                return __result
            }
    }
}
