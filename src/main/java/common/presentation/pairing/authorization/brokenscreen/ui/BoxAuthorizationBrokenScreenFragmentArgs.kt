/*
 * Reads the broken-screen fragment's navigation arguments from a Bundle. Its single required
 * value, resultKey, must be present and non-null.
 */
package common.presentation.pairing.authorization.brokenscreen.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 *  Data class to allow safe passing of navArgs
 */
data class BoxAuthorizationBrokenScreenFragmentArgs(val resultKey: String) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): BoxAuthorizationBrokenScreenFragmentArgs {
			bundle.setClassLoader(BoxAuthorizationBrokenScreenFragmentArgs::class.java.classLoader)
			// An absent key and a key mapped to null fail with different IllegalArgumentException
			// messages, so the two cases can be told apart.
			if (!bundle.containsKey("resultKey")) {
				throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
			}
			val resultKey = bundle.getString("resultKey")
				?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
			return BoxAuthorizationBrokenScreenFragmentArgs(resultKey)
		}
	}
}
