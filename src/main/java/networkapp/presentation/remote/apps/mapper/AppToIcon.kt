/*
 * Gives each remote app the drawable resource shown on its tile, one per entry; because the when
 * has no else branch, adding a RemoteApp value stops compilation until it gets an icon here.
 */
package networkapp.presentation.remote.apps.mapper

import fr.evlevel.network.R
import networkapp.presentation.remote.apps.model.RemoteApp

class AppToIcon : (RemoteApp) -> Int {
    override fun invoke(app: RemoteApp): Int {
        return when (app) {
            RemoteApp.EVLEVEL_TV -> R.drawable.img_remote_app_freeboxtv
            RemoteApp.EVLEVEL_REPLAY -> R.drawable.img_remote_app_freeboxreplay
            RemoteApp.EVLEVEL_RECORDS -> R.drawable.img_remote_app_records
            RemoteApp.NETFLIX -> R.drawable.img_remote_app_netflix
            RemoteApp.YOUTUBE -> R.drawable.img_remote_app_youtube
            RemoteApp.CANAL_VOD -> R.drawable.img_remote_app_canalvod
        }
    }
}
