/*
 * Two parcelable home feature singletons, so they can travel in Android bundles; each overrides
 * toString to return its own simple name.
 */
package networkapp.presentation.home.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface HomeFeature : Parcelable {

    @Parcelize
    data object GuestAccess : HomeFeature {
        override fun toString(): String {
            return "GuestAccess"
        }
    }

    @Parcelize
    data object MainWifiSharing : HomeFeature {
        override fun toString(): String {
            return "MainWifiSharing"
        }
    }
}
