/*
 * Handles the end of playback: it stops progress reports, marks the message completed and reports
 * it once more, Paused at position 0.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.media.MediaPlayer

class PhoneMessagePlayerCompletionListener(private val messagePlayer: PhoneMessagePlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        messagePlayer.updateJob?.cancel()
        messagePlayer.completed = true
        messagePlayer.notifyUpdate()
    }
}
