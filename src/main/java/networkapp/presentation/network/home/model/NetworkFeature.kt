/*
 * Network home features as parcelized singletons, so any of them can be passed through a Bundle.
 */
package networkapp.presentation.network.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NetworkFeature : Parcelable {
    @Parcelize
    data object EditSsid : NetworkFeature
    @Parcelize
    data object Planning : NetworkFeature
    @Parcelize
    data object WifiDiagnostic : NetworkFeature
}
