/*
 * Rebuilds the name dialog's navigation arguments from a Bundle. Both the current name and the key
 * for the returned result are required non-null strings, and any failure stops construction with
 * an exception.
 */
package networkapp.presentation.network.wifisettings.modify.name.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeNameFragmentArgs(
    val name: String,
    val resultKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeNameFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ChangeNameFragmentArgs::class.java.classLoader
            val __name: String
            // A missing key and a key mapped to null both throw IllegalArgumentException, each
            // with its own message. The resultKey check below follows the same rule.
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return ChangeNameFragmentArgs(__name, __resultKey)
        }
    }
}
