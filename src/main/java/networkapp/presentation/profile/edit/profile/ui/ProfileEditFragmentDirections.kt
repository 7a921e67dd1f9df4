/*
 * Builds the navigation action from profile edit to the profile device edit screen. The factory
 * creates an action whose arguments bundle holds boxId, profileId, isFromCreate and preSelectedId
 * under those key names.
 */
package networkapp.presentation.profile.edit.profile.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

/**
 * The private constructor allows no instances, so the companion factory is the only entry point.
 */
class ProfileEditFragmentDirections private constructor() {
    data class ActionProfileEditToProfileDeviceEdit(
        val boxId: String,
        val profileId: Long,
        val isFromCreate: Boolean = true,
        val preSelectedId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileEdit_to_profile_device_edit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putLong("profileId", this.profileId)
                result.putBoolean("isFromCreate", this.isFromCreate)
                // The key is written even when preSelectedId is null, so the bundle always
                // contains it.
                result.putString("preSelectedId", this.preSelectedId)
                return result
            }
    }

    companion object {
        /**
         * Takes profileId before boxId, unlike the data class, and always leaves isFromCreate at
         * its default of true.
         */
        fun actionProfileEditToProfileDeviceEdit(
            profileId: Long,
            boxId: String,
            preSelectedId: String? = null
        ): NavDirections = ActionProfileEditToProfileDeviceEdit(
            boxId = boxId,
            profileId = profileId,
            preSelectedId = preSelectedId
        )
    }
}
