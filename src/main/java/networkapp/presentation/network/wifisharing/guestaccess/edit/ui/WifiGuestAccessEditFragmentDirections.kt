/*
 * Describes the three navigation moves out of the guest access edit screen: to a duration picker,
 * an access type picker and a note screen. Callers get a NavDirections from a companion factory
 * and pass it to NavController, which reads actionId and arguments. Each arguments bundle holds
 * the passed value plus a fixed resultKey string, a different one per action. Equality and hashing
 * depend only on the passed value, so two actions built from the same value are interchangeable.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class WifiGuestAccessEditFragmentDirections private constructor() {
    /**
     * Action to the duration picker. Equality uses only duration, since resultKey is the same
     * constant for every instance.
     */
    private class ActionWifiGuestAccessEditToDurationPicker(
            val duration: WifiGuestAccessEdit.Duration
    ) : NavDirections {
        override val actionId: Int = R.id.action_wifiGuestAccessEdit_to_durationPicker

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                // Builds a new Bundle on every read. It holds the fixed resultKey plus the
                // duration, stored as Parcelable if its class implements Parcelable, otherwise as
                // Serializable; a class that is neither makes every read throw.
                val result = Bundle()
                result.putString("resultKey", "x-guest-edit-pick-duration")
                // The check is on the declared class, not the instance, so every duration takes
                // the same branch.
                if (Parcelable::class.java.isAssignableFrom(WifiGuestAccessEdit.Duration::class.java)) {
                    result.putParcelable("duration", this.duration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WifiGuestAccessEdit.Duration::class.java)) {
                    result.putSerializable("duration", this.duration as Serializable)
                } else {
                    throw UnsupportedOperationException(WifiGuestAccessEdit.Duration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWifiGuestAccessEditToDurationPicker) return false

            if (duration != other.duration) return false

            return true
        }

        /**
         * Derived only from duration, so actions that are equal under equals always get equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = duration.hashCode()
            result += 478671833
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder("ActionWifiGuestAccessEditToDurationPicker(")
            // Lists resultKey even though it is not a field, so the text matches what the bundle
            // contains.
            sb.append("resultKey=")
            sb.append("x-guest-edit-pick-duration")
            sb.append(", ")
            sb.append("duration=")
            sb.append(duration)
            sb.append(")")
            return sb.toString()
        }
    }

    /**
     * Follows the same pattern as the duration action, for the access type picker, with its own
     * action id and resultKey.
     */
    private class ActionWifiGuestAccessEditToAccessTypePicker(
            val accessType: WifiGuestAccessEdit.AccessType
    ) : NavDirections {
        override val actionId: Int = R.id.action_wifiGuestAccessEdit_to_accessTypePicker

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putString("resultKey", "x-guest-edit-pick-access-type")
                if (Parcelable::class.java.isAssignableFrom(WifiGuestAccessEdit.AccessType::class.java)) {
                    result.putParcelable("accessType", this.accessType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WifiGuestAccessEdit.AccessType::class.java)) {
                    result.putSerializable("accessType", this.accessType as Serializable)
                } else {
                    throw UnsupportedOperationException(WifiGuestAccessEdit.AccessType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWifiGuestAccessEditToAccessTypePicker) return false

            if (accessType != other.accessType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = accessType.hashCode()
            result -= 610864048
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder("ActionWifiGuestAccessEditToAccessTypePicker(")
            sb.append("resultKey=")
            sb.append("x-guest-edit-pick-access-type")
            sb.append(", ")
            sb.append("accessType=")
            sb.append(accessType)
            sb.append(")")
            return sb.toString()
        }
    }

    private class ActionWifiGuestAccessEditToGuestAccessNote(
            val note: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_wifiGuestAccessEdit_to_guestAccessNote

        override val arguments: Bundle
            get() {
                // The note is a String, so it goes into the bundle directly, with no Parcelable or
                // Serializable check, and this getter has no throwing branch.
                val result = Bundle()
                result.putString("note", this.note)
                result.putString("resultKey", "x-guest-edit-note")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWifiGuestAccessEditToGuestAccessNote) return false

            if (note != other.note) return false

            return true
        }

        override fun hashCode(): Int {
            // Unlike the other two actions, the note's hash is multiplied by 31 before the
            // constant is added; any overflow wraps, as Int arithmetic does.
            var result = note.hashCode()
            result = 31 * result + 1559579851
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder("ActionWifiGuestAccessEditToGuestAccessNote(")
            // Lists note before resultKey, the same order in which the bundle is filled.
            sb.append("note=")
            sb.append(note)
            sb.append(", ")
            sb.append("resultKey=")
            sb.append("x-guest-edit-note")
            sb.append(")")
            return sb.toString()
        }
    }

    /**
     * These factories are the only way to create the actions. Each wraps its argument and returns
     * it as plain NavDirections, so callers never depend on the private classes.
     */
    companion object {
        fun actionWifiGuestAccessEditToDurationPicker(duration: WifiGuestAccessEdit.Duration): NavDirections = ActionWifiGuestAccessEditToDurationPicker(duration)

        fun actionWifiGuestAccessEditToAccessTypePicker(accessType: WifiGuestAccessEdit.AccessType): NavDirections = ActionWifiGuestAccessEditToAccessTypePicker(accessType)

        fun actionWifiGuestAccessEditToGuestAccessNote(note: String): NavDirections = ActionWifiGuestAccessEditToGuestAccessNote(note)
    }
}
