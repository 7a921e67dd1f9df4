/*
 * Holds the home screen's navigation arguments and rebuilds them from a Bundle: boxId is required
 * and must be non-null, while action is optional and defaults to null.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.home.model.HomeFeature

data class HomeFragmentArgs(
    val boxId: String,
    val action: HomeFeature? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The bundle needs an app class loader to unmarshal the HomeFeature value stored under
            // action.
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val __boxId : String
            // A missing boxId key and a boxId key holding null both throw
            // IllegalArgumentException.
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                    ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __action: HomeFeature?
            if (bundle.containsKey("action")) {
                // The type check runs only when the key is present; if HomeFeature is neither
                // Parcelable nor Serializable, UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(HomeFeature::class.java) || Serializable::class.java.isAssignableFrom(
                        HomeFeature::class.java)) {
                    __action = bundle.get("action") as HomeFeature?
                } else {
                    throw UnsupportedOperationException(HomeFeature::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __action = null
            }
            return HomeFragmentArgs(
                __boxId,
                __action
            )
        }
    }
}
