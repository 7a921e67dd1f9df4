/*
 * Rebuilds this screen's navigation arguments from a Bundle, checking the three keys in the order
 * boxId, macFilterType, refreshKey. Each argument must be both present and non-null. Otherwise an
 * IllegalArgumentException names the first argument that fails, in that order.
 */
package networkapp.presentation.network.macfilter.device.select.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

data class MacFilterDeviceSelectFragmentArgs(
    val boxId: String,
    val macFilterType: MacFilterType,
    val refreshKey: String,
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): MacFilterDeviceSelectFragmentArgs {
            // Setting the class loader lets the bundle resolve the stored MacFilterType object
            // when it is read back.
            bundle.classLoader = MacFilterDeviceSelectFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // A key can be present yet map to null, so this value gets its own null check.
            val boxId: String? = bundle.getString("boxId")
            if (boxId == null) {
                throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("macFilterType")) {
                throw IllegalArgumentException("Required argument \"macFilterType\" is missing and does not have an android:defaultValue")
            }

            // A MacFilterType can only be read back from a Bundle if it is Parcelable or
            // Serializable, and enums pass because they are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(MacFilterType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MacFilterType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MacFilterType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The untyped get is cast to a nullable type, so a stored null reaches the check below
            // instead of failing the cast.
            val macFilterType = bundle.get("macFilterType") as MacFilterType?
            if (macFilterType == null) {
                throw IllegalArgumentException("Argument \"macFilterType\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("refreshKey")) {
                throw IllegalArgumentException("Required argument \"refreshKey\" is missing and does not have an android:defaultValue")
            }
            val refreshKey: String? = bundle.getString("refreshKey")
            if (refreshKey == null) {
                throw IllegalArgumentException("Argument \"refreshKey\" is marked as non-null but was passed a null value.")
            }
            return MacFilterDeviceSelectFragmentArgs(
                boxId,
                macFilterType,
                refreshKey
            )
        }
    }
}
