/*
 * Once the player is prepared, it seeks to the requested position and starts playback and progress
 * reports through the message player.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.media.MediaPlayer

class PhoneMessagePlayerPreparedListener(private val position: Int, private val messagePlayer: PhoneMessagePlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.seekTo(position)
        messagePlayer.play()
    }
}
