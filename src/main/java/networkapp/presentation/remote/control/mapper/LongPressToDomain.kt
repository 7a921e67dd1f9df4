/*
 * Turns a presentation long-press key into a domain key. Seek, channel and volume keys become
 * Consumer keys, and the four arrows become Keyboard keys.
 */
package networkapp.presentation.remote.control.mapper

import networkapp.domain.remote.model.RemoteKey as DomainRemoteKey
import networkapp.domain.remote.model.RemoteKey.Consumer
import networkapp.domain.remote.model.RemoteKey.Keyboard
import networkapp.presentation.remote.control.model.RemoteKey

object LongPressToDomain : (RemoteKey.LongPress) -> DomainRemoteKey {
    /**
     * The subtype alone picks the result, and the key's action is dropped. There is no else
     * branch, so a new LongPress subtype needs a branch here.
     */
    override fun invoke(key: RemoteKey.LongPress): DomainRemoteKey = when (key) {
        is RemoteKey.LongPress.Forward -> Consumer.MediaForward
        is RemoteKey.LongPress.ProgDown -> Consumer.ProgDown
        is RemoteKey.LongPress.ProgUp -> Consumer.ProgUp
        is RemoteKey.LongPress.Rewind -> Consumer.MediaRewind
        is RemoteKey.LongPress.VolumeDown -> Consumer.VolumeDown
        is RemoteKey.LongPress.VolumeUp -> Consumer.VolumeUp
        is RemoteKey.LongPress.DpadUp -> Keyboard.DpadUp
        is RemoteKey.LongPress.DpadDown -> Keyboard.DpadDown
        is RemoteKey.LongPress.DpadLeft -> Keyboard.DpadLeft
        is RemoteKey.LongPress.DpadRight -> Keyboard.DpadRight
    }
}
