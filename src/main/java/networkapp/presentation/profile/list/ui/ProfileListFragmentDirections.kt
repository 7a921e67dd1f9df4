/*
 * Describes the four navigation actions out of the profile list: profile details, its device list,
 * a duration picker and profile editing. Each action class pairs a fixed action id with a Bundle
 * built on demand from its constructor values, under the keys the destinations read back.
 * Value-based equals and hashCode make directions with equal arguments compare equal. The
 * companion's factories return them typed as NavDirections.
 */
package networkapp.presentation.profile.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.profile.common.model.DurationPickerRequest

class ProfileListFragmentDirections {
    class ActionProfileListToProfileDetails(
        val boxId: String,
        val profileId: Long
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_profileList_to_profileDetails

        /**
         * A new Bundle is built on every read, so changing a returned Bundle never affects the
         * action; boxId is stored as a String and profileId as a Long under these exact keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putLong("profileId", this.profileId)
                return result
            }

        /**
         * Equality needs the same concrete class and equal boxId and profileId; the javaClass
         * check stops a match with the device-list action, which carries the same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionProfileListToProfileDetails

            if (boxId != other.boxId) return false
            if (profileId != other.profileId) return false

            return true
        }

        /**
         * Fields are combined with the multiply-by-31 scheme, e.g. a boxId hash h and profileId 5
         * give 31*h + 5, so equal objects always hash equal.
         */
        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + profileId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionProfileListToProfileDetails(boxId=$boxId, profileId=$profileId)"
        }
    }

    class ActionProfileListToProfileDeviceList(
        val boxId: String,
        val profileId: Long
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_profileList_to_profileDeviceList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putLong("profileId", this.profileId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionProfileListToProfileDeviceList

            if (boxId != other.boxId) return false
            if (profileId != other.profileId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + profileId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionProfileListToProfileDeviceList(boxId=$boxId, profileId=$profileId)"
        }
    }

    class ActionProfileListToProfileDurationPicker(
        /** Request to pick duration. */
        val duration: DurationPickerRequest
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_profileList_to_profileDurationPicker

        /**
         * Besides duration, the Bundle always gets a fixed resultKey that is not a constructor
         * field, so every Bundle from this action carries the same resultKey whatever the
         * duration.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey", "x-profile-list-pick-duration")
                // The storage form is picked at run time from the interfaces DurationPickerRequest
                // implements: Parcelable wins when both apply, Serializable is the fallback, and a
                // type with neither makes reading arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DurationPickerRequest::class.java)) {
                    result.putParcelable("duration", this.duration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DurationPickerRequest::class.java)) {
                    result.putSerializable("duration", this.duration as Serializable)
                } else {
                    throw UnsupportedOperationException(DurationPickerRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionProfileListToProfileDurationPicker

            // Only duration is compared, since the fixed resultKey is the same for every instance
            // and cannot tell two apart.
            if (duration != other.duration) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is duration's hash offset by a constant, so equal durations still hash
            // equal.
            var result = duration.hashCode() + 1014755670
            return result
        }

        override fun toString(): String {
            return "ActionProfileListToProfileDurationPicker(resultKey=x-profile-list-pick-duration, duration=$duration)"
        }
    }

    class ActionProfileListToProfileEdit(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_profileList_to_profile_edit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }

        /**
         * Equality rests on boxId alone, the only argument this action carries.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionProfileListToProfileEdit

            if (boxId != other.boxId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionProfileListToProfileEdit(boxId=$boxId)"
        }
    }

    /**
     * Each factory returns the declared type NavDirections, hiding the concrete class, and passes
     * its arguments through unchanged without checks.
     */
    companion object {
        fun actionProfileListToProfileDetails(boxId: String, profileId: Long): NavDirections =
            ActionProfileListToProfileDetails(boxId, profileId)

        fun actionProfileListToProfileDeviceList(boxId: String, profileId: Long): NavDirections =
            ActionProfileListToProfileDeviceList(boxId, profileId)

        fun actionProfileListToProfileDurationPicker(duration: DurationPickerRequest): NavDirections =
            ActionProfileListToProfileDurationPicker(duration)

        fun actionProfileListToProfileEdit(boxId: String): NavDirections = ActionProfileListToProfileEdit(boxId)
    }
}
