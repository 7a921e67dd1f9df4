/*
 * Rebuilds the Wi-Fi settings screen arguments from a navigation Bundle, reading four keys in
 * order and stopping at the first missing or invalid one. Every key must be present, and boxId,
 * page and refreshParentKey must also be non-null, while wifiConfiguration may hold null. Missing
 * keys and nulls raise IllegalArgumentException, and a configuration or page type that is neither
 * Parcelable nor Serializable raises UnsupportedOperationException.
 */
package networkapp.presentation.network.wifisettings.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiSettingsTargetPage

internal data class WifiSettingsFragmentArgs(
	val boxId: String,
	val wifiConfiguration: WifiConfiguration?,
	val page: WifiSettingsTargetPage,
	val refreshParentKey: String
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): WifiSettingsFragmentArgs {
			// The class loader is set first so that the later get calls can unmarshal Parcelable
			// or Serializable values of app classes.
			bundle.setClassLoader(WifiSettingsFragmentArgs::class.java.getClassLoader())
			val __boxId : String?
			if (bundle.containsKey("boxId")) {
				__boxId = bundle.getString("boxId")
				if (__boxId == null) {
					throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
			}
			val __wifiConfiguration : WifiConfiguration?
			if (bundle.containsKey("wifiConfiguration")) {
				if (Parcelable::class.java.isAssignableFrom(WifiConfiguration::class.java) ||
						Serializable::class.java.isAssignableFrom(WifiConfiguration::class.java)) {
					// Unlike the other keys, a present key that holds null is accepted here and
					// passed on as a null configuration.
					__wifiConfiguration = bundle.get("wifiConfiguration") as WifiConfiguration?
				} else {
					throw UnsupportedOperationException(WifiConfiguration::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"wifiConfiguration\" is missing and does not have an android:defaultValue")
			}
			val __page : WifiSettingsTargetPage?
			if (bundle.containsKey("page")) {
				if (Parcelable::class.java.isAssignableFrom(WifiSettingsTargetPage::class.java) ||
						Serializable::class.java.isAssignableFrom(WifiSettingsTargetPage::class.java)) {
					__page = bundle.get("page") as WifiSettingsTargetPage?
				} else {
					throw UnsupportedOperationException(WifiSettingsTargetPage::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// Presence alone is not enough, because a key that explicitly holds null is
				// rejected.
				if (__page == null) {
					throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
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
			// Each non-null argument has been checked by this point, so the nullable vals
			// smart-cast to the constructor's non-null parameters.
			return WifiSettingsFragmentArgs(__boxId, __wifiConfiguration, __page, __refreshParentKey)
		}
	}
}
