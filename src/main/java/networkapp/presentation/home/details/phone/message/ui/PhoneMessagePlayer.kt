/*
 * Plays one phone message at a time through a single MediaPlayer and reports its progress to the
 * page as PhonePlayingMessage values through the callback. The page drives it through update. A
 * Seek or Init builds a new player in prepare, which releases the old one with stop first. The
 * prepared listener then seeks and calls play, and play starts a loop that reports progress every
 * 500 ms while the owner is resumed. The completion listener cancels that loop and sets completed,
 * and both listeners share the id, uri, player, flags and job kept here.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState
import networkapp.presentation.home.details.phone.message.model.PhonePlayingMessage

class PhoneMessagePlayer(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val callBack: Function1<PhonePlayingMessage, Unit>
) {

    var player: MediaPlayer? = null
    var playingMessageId: String? = null
    var playingMessageUri: Uri? = null
    /**
     * Set by setLoading after it sends a Loading state, so repeated calls send it only once; only
     * prepare clears it.
     */
    var isLoading: Boolean = false
    /**
     * Starts true and is set again on completion; while it is true, notifyUpdate reports position
     * 0 instead of the player's position.
     */
    var completed: Boolean = true
    var updateJob: Job? = null

    init {
        // Stopping when the owner is destroyed releases the player together with the page.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stop()
            }

        })
    }

    fun notifyUpdate() {
        val playingMessageId = playingMessageId
        val playingMessageUri = playingMessageUri ?: return
        // Nothing is reported until prepare has set both the id and the uri.
        if (playingMessageId == null) return
        val player = player
        // After stop the player is null while the id and uri remain, so the message is reported as
        // NeedRestart at position 0.
        if (player == null) {
            callBack(
                PhonePlayingMessage(
                    id = playingMessageId,
                    fileUri = playingMessageUri,
                    positionMillis = 0,
                    state = PhoneMessagePlayingState.NeedRestart
                )
            )
            return
        }
        // A completed message reports position 0 and, as the player is no longer playing, Paused.
        callBack(
            PhonePlayingMessage(
                id = playingMessageId,
                fileUri = playingMessageUri,
                positionMillis = if (!completed) player.currentPosition else 0,
                state = if (this.player?.isPlaying == true) PhoneMessagePlayingState.Playing.Play else PhoneMessagePlayingState.Paused
            )
        )
    }

    /**
     * Sends a Loading state once per prepared message, and only when an id and uri are set.
     */
    fun setLoading(position: Int) {
        val playingMessageId = playingMessageId
        val playingMessageUri = playingMessageUri ?: return
        if (isLoading) return
        if (playingMessageId == null) return
        callBack(
            PhonePlayingMessage(
                id = playingMessageId,
                fileUri = playingMessageUri,
                positionMillis = position,
                state = PhoneMessagePlayingState.Loading(position)
            )
        )
        isLoading = true
    }

    fun play() {
        val player = player
        // Does nothing while already playing, so a second loop is never started; with no player it
        // still starts the loop, which then reports NeedRestart.
        if (player?.isPlaying != true) {
            completed = false
            player?.start()
            updateJob?.cancel()
            // Publish the playback progress every 500 ms while the view is resumed
            updateJob = lifecycleOwner.launchWhenResumed {
                // Each tick waits on the IO dispatcher and switches to Main to send its report.
                withContext(Dispatchers.IO) {
                    while (true) {
                        withContext(Dispatchers.Main) {
                            notifyUpdate()
                        }
                        delay(500)
                    }
                }
            }
        }
    }

    /**
     * Cancels progress reports and releases the player, but keeps the id and uri.
     */
    fun stop() {
        updateJob?.cancel()
        player?.apply {
            stop()
            release()
        }
        player = null
    }

    /**
     * Follows the page's playing message: a Seek (the file is downloaded, or the seekbar released) plays the
     * file from its position, preparing it first when it is another file; Play resumes and Paused pauses; Init
     * (the audio output changed) prepares the file again on the new output. No playing message stops.
     */
    fun update(message: PhonePlayingMessage?, audioOutput: PhoneMessageAudioOutput) {
        if (message == null) {
            stop()
            playingMessageId = null
            playingMessageUri = null
            return
        }
        // A message without a file uri is ignored.
        val uri = message.fileUri ?: return
        // For example, a Seek to 3000 with a live player on the same uri seeks to 3000 and plays;
        // on another uri it prepares, and the prepared listener seeks to 3000.
        when (val state = message.state) {
            is PhoneMessagePlayingState.Playing.Seek ->
                if (player == null || uri != playingMessageUri) prepare(message.id, uri, state.position, audioOutput)
                else {
                    player?.seekTo(state.position)
                    play()
                }
            is PhoneMessagePlayingState.Init -> prepare(message.id, uri, state.position, audioOutput)
            PhoneMessagePlayingState.Playing.Play -> play()
            // Pausing cancels the loop, so no progress is sent until play starts it again.
            PhoneMessagePlayingState.Paused -> if (player?.isPlaying == true) {
                updateJob?.cancel()
                player?.pause()
            }
            is PhoneMessagePlayingState.Loading, PhoneMessagePlayingState.NeedRestart -> Unit
        }
    }

    private fun prepare(id: String, uri: Uri, position: Int, audioOutput: PhoneMessageAudioOutput) {
        // Releases any previous player before this one is built.
        stop()
        playingMessageId = id
        playingMessageUri = uri
        isLoading = false
        player = MediaPlayer().apply {
            // The loud speaker plays as media; the phone's own speaker as a call.
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(
                    if (audioOutput == PhoneMessageAudioOutput.PHONE_SPEAKER) AudioAttributes.USAGE_VOICE_COMMUNICATION
                    else AudioAttributes.USAGE_MEDIA
                ).build()
            )
            setDataSource(context, uri)
            setOnPreparedListener(PhoneMessagePlayerPreparedListener(position, this@PhoneMessagePlayer))
            setOnCompletionListener(PhoneMessagePlayerCompletionListener(this@PhoneMessagePlayer))
            // Preparation is asynchronous; playback starts only in the prepared listener.
            prepareAsync()
        }
    }
}
