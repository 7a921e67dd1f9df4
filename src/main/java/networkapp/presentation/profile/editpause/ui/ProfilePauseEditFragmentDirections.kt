/*
 * Defines the navigation action from the pause edit screen to the period picker. The companion
 * factory builds an action that carries the pause and a fixed result key. Its arguments getter
 * packs both into a Bundle under "resultKey" and "pause". The private constructor leaves the
 * companion as the only entry point.
 */
package networkapp.presentation.profile.editpause.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.profile.common.model.ProfilePause

class ProfilePauseEditFragmentDirections private constructor() {
    data class ActionProfilePauseEditToProfilePausePeriodPicker(
        val resultKey: String = "x-profile-pause-edit-pick-holidays-period",
        val pause: ProfilePause
    ) : NavDirections {
        override val actionId: Int = R.id.action_profilePauseEdit_to_profilePausePeriodPicker

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("resultKey", this.resultKey)
                // Parcelable is tried before Serializable, so a ProfilePause that implements both
                // is stored as a Parcelable. One that implements neither throws when arguments is
                // read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(ProfilePause::class.java)) {
                    result.putParcelable("pause", this.pause as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfilePause::class.java)) {
                    result.putSerializable("pause", this.pause as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfilePause::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Callers pass only the pause, so resultKey always keeps its default value here.
         */
        fun actionProfilePauseEditToProfilePausePeriodPicker(pause: ProfilePause): NavDirections =
            ActionProfilePauseEditToProfilePausePeriodPicker(pause = pause)
    }
}
