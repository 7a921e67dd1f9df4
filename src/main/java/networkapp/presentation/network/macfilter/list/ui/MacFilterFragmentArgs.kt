/*
 * Holds the two string arguments the MAC filter screen needs and rebuilds them from a Bundle,
 * failing fast when either is absent or null.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MacFilterFragmentArgs(
    val boxId: String,
    val refreshParentKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MacFilterFragmentArgs {
            // Makes the bundle unmarshal with this class's loader before any key is read.
            bundle.setClassLoader(MacFilterFragmentArgs::class.java.classLoader)
            // A key that is present but maps to null is refused just like a missing key, so both
            // fields always end up non-null.
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __refreshParentKey : String?
            if (bundle.containsKey("refreshParentKey")) {
                __refreshParentKey = bundle.getString("refreshParentKey")
                if (__refreshParentKey == null) {
                    throw IllegalArgumentException("Argument \"refreshParentKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refreshParentKey\" is missing and does not have an android:defaultValue")
            }
            // Both strings were found by this point; for example, boxId "a" and refreshParentKey
            // "b" give MacFilterFragmentArgs("a", "b").
            return MacFilterFragmentArgs(__boxId, __refreshParentKey)
        }
    }
}
