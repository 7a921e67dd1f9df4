/*
 * Turns an app picked from the app list into the remote key that launches it, always as a single
 * press stroke.
 */
package networkapp.presentation.remote.control.mapper

import networkapp.presentation.remote.apps.model.RemoteApp
import networkapp.presentation.remote.control.model.RemoteKey

class RemoteAppToKeyPress : (RemoteApp) -> RemoteKey {
    /**
     * Only PRESS is produced here, never RELEASE. For example, NETFLIX yields
     * Stroke.Netflix(PRESS), which StrokeToDomain maps to Consumer.Netflix.
     */
    override fun invoke(remoteApp: RemoteApp): RemoteKey = when (remoteApp) {
        RemoteApp.NETFLIX -> RemoteKey.Stroke.Netflix(RemoteKey.Action.PRESS)
        RemoteApp.YOUTUBE -> RemoteKey.Stroke.Youtube(RemoteKey.Action.PRESS)
        RemoteApp.CANAL_VOD -> RemoteKey.Stroke.CanalVod(RemoteKey.Action.PRESS)
        RemoteApp.EVLEVEL_TV -> RemoteKey.Stroke.EvlevelTv(RemoteKey.Action.PRESS)
        RemoteApp.EVLEVEL_REPLAY -> RemoteKey.Stroke.EvlevelReplay(RemoteKey.Action.PRESS)
        RemoteApp.EVLEVEL_RECORDS -> RemoteKey.Stroke.EvlevelRecords(RemoteKey.Action.PRESS)
    }
}
