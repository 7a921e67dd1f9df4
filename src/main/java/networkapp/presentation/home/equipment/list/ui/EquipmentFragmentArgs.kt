/*
 * Reads the required boxId string from a navigation argument Bundle into an immutable args object,
 * and throws IllegalArgumentException when the key is absent or holds null.
 */
package networkapp.presentation.home.equipment.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EquipmentFragmentArgs(
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentFragmentArgs {
            bundle.setClassLoader(EquipmentFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // A key that is present but null is rejected like a missing key, so boxId is never
                // null in the returned object.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return EquipmentFragmentArgs(__boxId)
        }
    }
}
