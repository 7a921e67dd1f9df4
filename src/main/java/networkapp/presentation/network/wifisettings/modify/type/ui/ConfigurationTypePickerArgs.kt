/*
 * Holds the three navigation arguments for the configuration type picker and rebuilds them from a
 * Bundle. fromBundle reads resultKey, pickerUi and configuration in that order and throws
 * IllegalArgumentException at the first key that is absent or holds null, so a returned instance
 * always carries three non-null values.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiConfiguration

data class ConfigurationTypePickerArgs(
    val resultKey: String,
    val pickerUi: PickerUi<*>,
    val configuration: WifiConfiguration
) : NavArgs {
    companion object {
        /**
         * Static, so Java code can call it as ConfigurationTypePickerArgs.fromBundle(bundle); no
         * key has a default, so all three must be present.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigurationTypePickerArgs {
            // Set before any read so Parcelable values in the bundle are unmarshalled with this
            // class's loader.
            bundle.setClassLoader(ConfigurationTypePickerArgs::class.java.classLoader)
            // containsKey separates a missing key from a key stored with null, which gets its own
            // message below.
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("pickerUi")) {
                throw IllegalArgumentException("Required argument \"pickerUi\" is missing and does not have an android:defaultValue")
            }
            // Tests the declared PickerUi class, not the stored value, so the outcome is the same
            // on every call.
            if (!Parcelable::class.java.isAssignableFrom(PickerUi::class.java) &&
                !Serializable::class.java.isAssignableFrom(PickerUi::class.java)
            ) {
                throw UnsupportedOperationException(
                    PickerUi::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value that is not a PickerUi makes the cast throw ClassCastException rather
            // than IllegalArgumentException.
            val pickerUi = bundle.get("pickerUi") as PickerUi<*>?
                ?: throw IllegalArgumentException("Argument \"pickerUi\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("configuration")) {
                throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(WifiConfiguration::class.java) &&
                !Serializable::class.java.isAssignableFrom(WifiConfiguration::class.java)
            ) {
                throw UnsupportedOperationException(
                    WifiConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val configuration = bundle.get("configuration") as WifiConfiguration?
                ?: throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value.")
            // Reached only after all three values passed their checks.
            return ConfigurationTypePickerArgs(resultKey, pickerUi, configuration)
        }
    }
}
