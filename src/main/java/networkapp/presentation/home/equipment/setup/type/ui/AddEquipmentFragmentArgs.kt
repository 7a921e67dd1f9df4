/*
 * Holds the single required navigation argument boxId and rebuilds it from a Bundle; fromBundle
 * throws IllegalArgumentException rather than returning an instance without a box id.
 */
package networkapp.presentation.home.equipment.setup.type.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddEquipmentFragmentArgs(
    val boxId: String,
) : NavArgs {

        companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEquipmentFragmentArgs {
            bundle.setClassLoader(AddEquipmentFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return AddEquipmentFragmentArgs(__boxId)
        }
    }
}
