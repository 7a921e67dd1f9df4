/*
 * Builds the player panel shown under a voicemail: duration and elapsed-time texts, a progress
 * value, and play and speaker button states. The playing message, the audio output and whether the
 * output can change are fixed at construction. One instance therefore reflects a single playback
 * snapshot and is reused for each message passed in.
 */
package networkapp.presentation.home.details.phone.message.mapper

import java.util.concurrent.TimeUnit
import networkapp.presentation.home.details.phone.message.model.PhoneMessage
import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState
import networkapp.presentation.home.details.phone.message.model.PhonePlayingMessage

internal class MessageToPlayUi(
        private val playingMessage: PhonePlayingMessage?,
        private val audioOutput: PhoneMessageAudioOutput,
        private val canChangeOutput: Boolean
) : (PhoneMessage) -> Any {

    private val timeMapper = TimeToUi()
    private val progressMapper = PlayingMessageToProgress()
    private val playButtonMapper = PlayingMessageToPlayButtonUiImpl()
    private val speakerButtonMapper = PlayingMessageToSpeakerButtonUiImpl()

    override fun invoke(message: PhoneMessage): Any {
        // With nothing playing, position defaults to 0 ms, so the elapsed text shows zero and the
        // play button state becomes Init(0). Position is in milliseconds while durationSec is in
        // seconds. For example, 90500 ms becomes 90 s in the elapsed text, because toSeconds
        // truncates.
        val position = playingMessage?.positionMillis ?: 0
        val duration = message.durationSec
        return PhoneMessageListItem.PlayUi(
                duration = timeMapper(duration),
                progressText = timeMapper(TimeUnit.MILLISECONDS.toSeconds(position.toLong())),
                progress = progressMapper(position, message.durationSec),
                playButton = playButtonMapper(playingMessage?.state ?: PhoneMessagePlayingState.Init(position)),
                speakerButton = speakerButtonMapper(audioOutput, canChangeOutput),
                isTransparent = false
        )
    }
}
