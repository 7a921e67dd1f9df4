/*
 * Declares the closed set of routes as a sealed interface, so a `when` over MoreRoute must handle
 * every case. Some routes carry data: an Intent, a box name or a feature value.
 */
package networkapp.presentation.more.list.model

import android.content.Intent
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.home.model.NetworkFeature

sealed interface MoreRoute {
    data object Apps : MoreRoute
    data class Rate(val intent: Intent) : MoreRoute

    data object Support : MoreRoute
    data object About : MoreRoute
    data object Security : MoreRoute
    data object NotificationSettings : MoreRoute

    /**
     * Each Network object fixes its NetworkFeature in the constructor, so callers can read
     * `feature` without matching the subtype.
     */
    sealed class Network(val feature: NetworkFeature) : MoreRoute {
        data object WifiDiagnostic : Network(NetworkFeature.WifiDiagnostic)
        data object Planning : Network(NetworkFeature.Planning)
        data object EditSsid : Network(NetworkFeature.EditSsid)
    }

    sealed class Home(val feature: HomeFeature.GuestAccess) : MoreRoute {
        data object WifiSharing : Home(HomeFeature.GuestAccess)
    }

    data class DebugBox(val name: String) : MoreRoute
    data object DebugGeneral : MoreRoute
    data object BoxSelection : MoreRoute

    data class FilesApp(val intent: Intent) : MoreRoute
}
