/*
 * Turns a button event from the remote control screen into a presentation key by reading its view
 * id and its action. The id decides both the button and whether it becomes a Stroke or a
 * LongPress, and that kind decides which downstream mapper handles it.
 */
package networkapp.presentation.remote.control.mapper

import fr.evlevel.network.R

import networkapp.presentation.remote.control.model.RemoteKey
import networkapp.presentation.remote.control.model.RemoteKeyUi

object RemoteKeyUiToPresentation : (RemoteKeyUi) -> RemoteKey {
    override fun invoke(keyUi: RemoteKeyUi): RemoteKey {
        // Only PRESS stays a press; every other UI action becomes RELEASE.
        val action = when (keyUi.action) {
            RemoteKeyUi.Action.PRESS -> RemoteKey.Action.PRESS
            else -> RemoteKey.Action.RELEASE
        }
        // For example, up_button with PRESS gives LongPress.DpadUp(PRESS), which RemoteKeyToDomain
        // sends through LongPressToDomain to Keyboard.DpadUp. An id not listed here throws
        // IllegalArgumentException naming the id, so a new button needs its own branch.
        return when (val viewId = keyUi.viewId) {
            R.id.power_button -> RemoteKey.Stroke.Power(action)
            R.id.info_button -> RemoteKey.Stroke.Info(action)
            R.id.menu_button -> RemoteKey.Stroke.Menu(action)
            R.id.search_button -> RemoteKey.Stroke.Search(action)
            R.id.back_button -> RemoteKey.Stroke.Back(action)
            R.id.free_button -> RemoteKey.Stroke.Free(action)
            // The centre key is a Stroke while the four arrows below are LongPress keys, so it
            // maps through StrokeToDomain instead.
            R.id.ok_button -> RemoteKey.Stroke.DpadCenter(action)
            R.id.right_button -> RemoteKey.LongPress.DpadRight(action)
            R.id.left_button -> RemoteKey.LongPress.DpadLeft(action)
            R.id.down_button -> RemoteKey.LongPress.DpadDown(action)
            R.id.up_button -> RemoteKey.LongPress.DpadUp(action)
            R.id.rewind_button -> RemoteKey.LongPress.Rewind(action)
            R.id.forward_button -> RemoteKey.LongPress.Forward(action)
            R.id.channel_down_button -> RemoteKey.LongPress.ProgDown(action)
            R.id.channel_up_button -> RemoteKey.LongPress.ProgUp(action)
            R.id.volume_down_button -> RemoteKey.LongPress.VolumeDown(action)
            R.id.volume_up_button -> RemoteKey.LongPress.VolumeUp(action)
            R.id.mute_button -> RemoteKey.Stroke.Mute(action)
            R.id.rec_button -> RemoteKey.Stroke.Record(action)
            R.id.playpause_button -> RemoteKey.Stroke.PlayPause(action)
            R.id.num_button_9 -> RemoteKey.Stroke.Numpad9(action)
            R.id.num_button_8 -> RemoteKey.Stroke.Numpad8(action)
            R.id.num_button_7 -> RemoteKey.Stroke.Numpad7(action)
            R.id.num_button_6 -> RemoteKey.Stroke.Numpad6(action)
            R.id.num_button_5 -> RemoteKey.Stroke.Numpad5(action)
            R.id.num_button_4 -> RemoteKey.Stroke.Numpad4(action)
            R.id.num_button_3 -> RemoteKey.Stroke.Numpad3(action)
            R.id.num_button_2 -> RemoteKey.Stroke.Numpad2(action)
            R.id.num_button_1 -> RemoteKey.Stroke.Numpad1(action)
            R.id.num_button_0 -> RemoteKey.Stroke.Numpad0(action)
            else -> throw IllegalArgumentException("Unsupported view ID $viewId")
        }
    }
}
