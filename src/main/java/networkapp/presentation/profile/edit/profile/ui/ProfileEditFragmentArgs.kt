/*
 * Reads the profile edit screen's navigation arguments from a Bundle. boxId must be present and
 * non-null, or fromBundle throws IllegalArgumentException. profileId and selectedDeviceId become
 * null when their keys are absent.
 */
package networkapp.presentation.profile.edit.profile.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import common.presentation.common.model.LongWrapper

import java.io.Serializable

data class ProfileEditFragmentArgs(
    val boxId: String,
    val profileId: LongWrapper? = null,
    val selectedDeviceId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
            // Sets the class loader before any read so that a stored LongWrapper can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(ProfileEditFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId: String? = bundle.getString("boxId")
            if (boxId == null) {
                throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            }
            val profileId: LongWrapper? = if (bundle.containsKey("profileId")) {
                // LongWrapper must be Parcelable or Serializable for the read below; otherwise
                // UnsupportedOperationException is thrown.
                if (!Parcelable::class.java.isAssignableFrom(LongWrapper::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LongWrapper::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LongWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast lets a stored null pass through, while a value of another type
                // throws ClassCastException.
                bundle.get("profileId") as LongWrapper?
            } else {
                null
            }
            val selectedDeviceId: String? = if (bundle.containsKey("selectedDeviceId")) {
                // A key that is present but holds null also yields null here.
                bundle.getString("selectedDeviceId")
            } else {
                null
            }
            return ProfileEditFragmentArgs(
                boxId, profileId, selectedDeviceId
            )
        }
    }
}
