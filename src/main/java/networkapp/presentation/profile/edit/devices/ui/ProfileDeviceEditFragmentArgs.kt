/*
 * Holds the navigation arguments for the profile device edit screen and rebuilds them from a
 * Bundle. fromBundle requires boxId and profileId and throws IllegalArgumentException when either
 * is missing or boxId is null, while isFromCreate defaults to false. Equality and hashing cover
 * all three fields.
 */
package networkapp.presentation.profile.edit.devices.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class ProfileDeviceEditFragmentArgs internal constructor(
    public val boxId: String,
    public val profileId: Long,
    public val isFromCreate: Boolean,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDeviceEditFragmentArgs) return false

        if (this.boxId != other.boxId) return false
        if (this.profileId != other.profileId) return false
        if (this.isFromCreate != other.isFromCreate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        result = 31 * result + profileId.hashCode()
        // The Boolean adds 1 or 0. For example, a boxId hash h, profileId 5 and true give
        // 31*(31*h+5)+1, which is 961*h+156.
        result = 31 * result + (if (isFromCreate) 1 else 0)
        return result
    }

    override fun toString(): String = "ProfileDeviceEditFragmentArgs(boxId=$boxId, profileId=$profileId, isFromCreate=$isFromCreate)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProfileDeviceEditFragmentArgs {
            bundle.setClassLoader(ProfileDeviceEditFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // A key that is present but holds null is rejected with its own message, separate
                // from a missing key.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __profileId : Long
            if (bundle.containsKey("profileId")) {
                // getLong returns 0 for an absent key, so the containsKey check is what tells a
                // missing profileId apart from a real 0.
                __profileId = bundle.getLong("profileId")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            val __isFromCreate : Boolean
            if (bundle.containsKey("isFromCreate")) {
                __isFromCreate = bundle.getBoolean("isFromCreate")
            } else {
                __isFromCreate = false
            }
            return ProfileDeviceEditFragmentArgs(__boxId, __profileId, __isFromCreate)
        }
    }
}
