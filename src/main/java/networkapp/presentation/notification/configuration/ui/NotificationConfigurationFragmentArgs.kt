/*
 * Holds the single required boxId navigation argument and converts it to and from a Bundle under
 * the key "boxId".
 */
package networkapp.presentation.notification.configuration.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationConfigurationFragmentArgs(
    val boxId: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("boxId", boxId) }

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationConfigurationFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = NotificationConfigurationFragmentArgs::class.java.classLoader
            // Both a missing key and a null value throw IllegalArgumentException, so every
            // returned instance has a non-null boxId.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId: String? = bundle.getString("boxId")
            if (boxId == null) {
                throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            }
            return NotificationConfigurationFragmentArgs(boxId)
        }
    }
}
