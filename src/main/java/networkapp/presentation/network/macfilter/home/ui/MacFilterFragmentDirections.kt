/*
 * Builds the navigation actions that leave the MAC filter screen. Each companion factory wraps its
 * arguments in a NavDirections object. The object's actionId names the destination, and its
 * arguments getter packs the values into a new Bundle each time it is read. The MacFilterType
 * value is stored as Parcelable or Serializable, whichever that type implements. Each Bundle also
 * carries a fixed string under resultKey or deviceCountKey.
 */
package networkapp.presentation.network.macfilter.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

/**
 * The private constructor means this outer class is never instantiated, and only its nested
 * classes and companion are used.
 */
class MacFilterFragmentDirections private constructor() {
    data class ActionToMacFilterTypePicker(val initialType: MacFilterType) : NavDirections {

        override val actionId = R.id.actionToMacFilterTypePicker

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                    result.putParcelable("initialType", this.initialType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                    result.putSerializable("initialType", this.initialType as Serializable)
                } else {
                    // This check runs inside the getter, so an unsupported type fails only when
                    // arguments is read, not when the action is built.
                    throw UnsupportedOperationException(MacFilterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", "x-mac-filter-pick-type")
                return result
            }

        /**
         * Only initialType varies here, which matches the data-class equals, so equal actions get
         * equal hashes.
         */
        override fun hashCode(): Int = initialType.hashCode() * 31 + 214974532

        override fun toString(): String =
            "ActionToMacFilterTypePicker(initialType=$initialType, resultKey=x-mac-filter-pick-type)"
    }

    data class ActionToMacFilteredDevices(
        val boxId: String,
        val macFilterType: MacFilterType
    ) : NavDirections {

        override val actionId = R.id.actionToMacFilteredDevices

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                    result.putParcelable("macFilterType", this.macFilterType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                    result.putSerializable("macFilterType", this.macFilterType as Serializable)
                } else {
                    throw UnsupportedOperationException(MacFilterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("deviceCountKey", "x-MacFilterFragment-refresh")
                return result
            }

        /**
         * This mixes both constructor properties with the factor 31, so actions equal by boxId and
         * macFilterType hash alike.
         */
        override fun hashCode(): Int = (macFilterType.hashCode() + boxId.hashCode() * 31) * 31 + 1670044400

        override fun toString(): String =
            "ActionToMacFilteredDevices(boxId=$boxId, macFilterType=$macFilterType, deviceCountKey=x-MacFilterFragment-refresh)"
    }

    companion object {
        /**
         * The argument initToPick becomes the action's initialType.
         */
        fun actionToMacFilterTypePicker(initToPick: MacFilterType): NavDirections =
            ActionToMacFilterTypePicker(initToPick)

        fun actionToMacFilteredDevices(boxId: String, macFilterType: MacFilterType): NavDirections =
            ActionToMacFilteredDevices(boxId, macFilterType)
    }
}
