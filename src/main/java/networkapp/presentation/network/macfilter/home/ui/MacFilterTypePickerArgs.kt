/*
 * Holds the two navigation arguments for the MAC filter type picker and rebuilds them from a
 * Bundle. fromBundle checks and reads initialType first, then resultKey, and throws
 * IllegalArgumentException when either key is absent or holds null.
 */
package networkapp.presentation.network.macfilter.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

data class MacFilterTypePickerArgs(
    val resultKey: String,
    val initialType: MacFilterType
) : NavArgs {
    /**
     * Combines initialType then resultKey with the usual factor of 31, so two args with the same
     * fields hash the same, matching the data class equals.
     */
    override fun hashCode(): Int = initialType.hashCode() * 31 + resultKey.hashCode()

    override fun toString(): String =
        "MacFilterTypePickerArgs(initialType=$initialType, resultKey=$resultKey)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MacFilterTypePickerArgs {
            // Set before any read so a stored MacFilterType can be unmarshalled with this app's
            // classes.
            bundle.classLoader = MacFilterTypePickerArgs::class.java.classLoader
            if (!bundle.containsKey("initialType")) {
                throw IllegalArgumentException("Required argument \"initialType\" is missing and does not have an android:defaultValue")
            }
            // Java enums are Serializable, so an enum MacFilterType always passes this check.
            if (!Parcelable::class.java.isAssignableFrom(MacFilterType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MacFilterType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MacFilterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of a different type under this key fails the cast with ClassCastException
            // rather than IllegalArgumentException.
            val initialType = bundle.get("initialType") as MacFilterType?
                ?: throw IllegalArgumentException("Argument \"initialType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            return MacFilterTypePickerArgs(resultKey, initialType)
        }
    }
}
