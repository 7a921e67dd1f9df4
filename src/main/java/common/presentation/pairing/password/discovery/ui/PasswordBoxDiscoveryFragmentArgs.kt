/*
 * Rebuilds this screen's navigation arguments from a Bundle, requiring a non-null String stored
 * under "boxId". A missing key or a key mapped to null stops construction with an
 * IllegalArgumentException, and each case gives its own message.
 */
package common.presentation.pairing.password.discovery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordBoxDiscoveryFragmentArgs(
	val boxId: String,
) : NavArgs
{
	@Suppress("UNCHECKED_CAST")
	companion object
	{
		@JvmStatic
		fun fromBundle(bundle: Bundle): PasswordBoxDiscoveryFragmentArgs
		{
			// The bundle's class loader is set to this class's loader before any value is read
			// from it.
			bundle.classLoader = PasswordBoxDiscoveryFragmentArgs::class.java.classLoader

			val __boxId : String?
			if (bundle.containsKey("boxId"))
			{
				__boxId = bundle.getString("boxId")
				if (__boxId == null)
				{
					throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
				}
			}
			else
			{
				throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
			}

			return PasswordBoxDiscoveryFragmentArgs(__boxId)
		}
	}
}
