/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle reads each key in turn and
 * throws IllegalArgumentException when a required key is missing or when boxId is null. boxId,
 * profileId and holidaysEnabled are required, while pauseId is optional and becomes null when its
 * key is absent.
 */
package networkapp.presentation.profile.editpause.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.LongWrapper
import java.io.Serializable

data class ProfilePauseEditFragmentArgs(
    val boxId: String,
    val profileId: Long,
    val holidaysEnabled: Boolean,
    val pauseId: LongWrapper?
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "LongMethod", "MaxLineLength", "StringLiteralDuplication")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilePauseEditFragmentArgs {
            // The class loader is set before any read so that a parcelled LongWrapper stored under
            // pauseId can be unmarshalled.
            bundle.classLoader = ProfilePauseEditFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // getString returns null for a key that is present but holds null, and boxId is
                // non-null, so that case is rejected here.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __profileId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // otherwise pass silently as a real profile id.
            if (bundle.containsKey("profileId")) {
                __profileId = bundle.getLong("profileId")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            val __holidaysEnabled : Boolean
            if (bundle.containsKey("holidaysEnabled")) {
                __holidaysEnabled = bundle.getBoolean("holidaysEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"holidaysEnabled\" is missing and does not have an android:defaultValue")
            }
            val __pauseId : LongWrapper?
            if (bundle.containsKey("pauseId")) {
                // This test is on LongWrapper's class rather than on the stored value, so it takes
                // the same branch for every bundle. A present key that holds null gives a null
                // pauseId.
                if (Parcelable::class.java.isAssignableFrom(LongWrapper::class.java) ||
                        Serializable::class.java.isAssignableFrom(LongWrapper::class.java)) {
                    __pauseId = bundle.get("pauseId") as LongWrapper?
                } else {
                    throw UnsupportedOperationException(LongWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pauseId = null
            }
            return ProfilePauseEditFragmentArgs(__boxId, __profileId, __holidaysEnabled,
                    __pauseId)
        }
    }
}
