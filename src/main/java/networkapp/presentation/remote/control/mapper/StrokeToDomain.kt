/*
 * Turns a presentation stroke into its domain key. Most strokes become Consumer keys, including
 * the app launch strokes built by RemoteAppToKeyPress. The centre and digit keys become Keyboard
 * keys, and Menu is the only one that becomes a SysCtl key.
 */
package networkapp.presentation.remote.control.mapper

import networkapp.domain.remote.model.RemoteKey as DomainRemoteKey
import networkapp.domain.remote.model.RemoteKey.Consumer
import networkapp.domain.remote.model.RemoteKey.Keyboard
import networkapp.domain.remote.model.RemoteKey.Keyboard.Numpad
import networkapp.domain.remote.model.RemoteKey.SysCtl
import networkapp.presentation.remote.control.model.RemoteKey

/**
 * An object with no state, so one instance serves every call, which is how RemoteKeyToDomain uses
 * it.
 */
object StrokeToDomain : (RemoteKey.Stroke) -> DomainRemoteKey {
    /**
     * The result depends only on the stroke's subtype and drops its action, so PRESS and RELEASE
     * of Numpad7 both give Numpad._7. There is no else branch, so a new Stroke subtype must be
     * added here.
     */
    override fun invoke(key: RemoteKey.Stroke): DomainRemoteKey = when (key) {
        is RemoteKey.Stroke.Free -> Consumer.Free
        is RemoteKey.Stroke.Info -> Consumer.Info
        is RemoteKey.Stroke.Menu -> SysCtl.Menu
        is RemoteKey.Stroke.Search -> Consumer.Search
        is RemoteKey.Stroke.Back -> Consumer.Back
        is RemoteKey.Stroke.DpadCenter -> Keyboard.DpadCenter
        is RemoteKey.Stroke.Power -> Consumer.Power
        is RemoteKey.Stroke.Mute -> Consumer.Mute
        is RemoteKey.Stroke.Record -> Consumer.Record
        is RemoteKey.Stroke.PlayPause -> Consumer.MediaPlayPause
        is RemoteKey.Stroke.Numpad9 -> Numpad._9
        is RemoteKey.Stroke.Numpad8 -> Numpad._8
        is RemoteKey.Stroke.Numpad7 -> Numpad._7
        is RemoteKey.Stroke.Numpad6 -> Numpad._6
        is RemoteKey.Stroke.Numpad5 -> Numpad._5
        is RemoteKey.Stroke.Numpad4 -> Numpad._4
        is RemoteKey.Stroke.Numpad3 -> Numpad._3
        is RemoteKey.Stroke.Numpad2 -> Numpad._2
        is RemoteKey.Stroke.Numpad1 -> Numpad._1
        is RemoteKey.Stroke.Numpad0 -> Numpad._0
        is RemoteKey.Stroke.Netflix -> Consumer.Netflix
        is RemoteKey.Stroke.Youtube -> Consumer.Youtube
        is RemoteKey.Stroke.CanalVod -> Consumer.CanalVod
        is RemoteKey.Stroke.EvlevelTv -> Consumer.EvlevelTv
        is RemoteKey.Stroke.EvlevelReplay -> Consumer.EvlevelReplay
        is RemoteKey.Stroke.EvlevelRecords -> Consumer.EvlevelRecords
    }
}
