/*
 * Rebuilds the picker's navigation arguments from a Bundle, requiring a non-null resultKey string.
 */
package networkapp.presentation.remote.apps.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoteControlAppPickerFragmentArgs(
	val resultKey: String,
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): RemoteControlAppPickerFragmentArgs {
			bundle.setClassLoader(RemoteControlAppPickerFragmentArgs::class.java.classLoader)
			// A missing key and a key mapped to null both throw IllegalArgumentException, each
			// with its own message.
			if (!bundle.containsKey("resultKey")) {
				throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
			}
			val resultKey = bundle.getString("resultKey")
				?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
			return RemoteControlAppPickerFragmentArgs(resultKey)
		}
	}
}
