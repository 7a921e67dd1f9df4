/*
 * Gives each remote app the colour resource for its tile background: the three EVLEVEL apps and
 * CANAL_VOD get the black variant, NETFLIX and YOUTUBE the plain one.
 */
package networkapp.presentation.remote.apps.mapper

import fr.evlevel.network.R
import networkapp.presentation.remote.apps.model.RemoteApp

class AppToBgColor : (RemoteApp) -> Int {
    override fun invoke(app: RemoteApp): Int {
        return when (app) {
            RemoteApp.EVLEVEL_TV,
            RemoteApp.EVLEVEL_REPLAY,
            RemoteApp.EVLEVEL_RECORDS,
            -> R.color.remote_app_bg_black

            RemoteApp.NETFLIX,
            RemoteApp.YOUTUBE,
            -> R.color.remote_app_bg

            RemoteApp.CANAL_VOD -> R.color.remote_app_bg_black
        }
    }
}
