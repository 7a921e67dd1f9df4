/*
 * Gives each remote app the string resource naming it, which the view holder sets as the tile
 * image's content description; the exhaustive when won't compile until every RemoteApp entry is
 * mapped.
 */
package networkapp.presentation.remote.apps.mapper

import fr.evlevel.network.R
import networkapp.presentation.remote.apps.model.RemoteApp

class AppToDescription : (RemoteApp) -> Int {
    override fun invoke(app: RemoteApp): Int {
        return when (app) {
            RemoteApp.EVLEVEL_TV -> R.string.remote_app_freeboxtv
            RemoteApp.EVLEVEL_REPLAY -> R.string.remote_app_freeboxreplay
            RemoteApp.EVLEVEL_RECORDS -> R.string.remote_app_freeboxrecords
            RemoteApp.NETFLIX -> R.string.remote_app_netflix
            RemoteApp.YOUTUBE -> R.string.remote_app_youtube
            RemoteApp.CANAL_VOD -> R.string.remote_app_canalvod
        }
    }
}
