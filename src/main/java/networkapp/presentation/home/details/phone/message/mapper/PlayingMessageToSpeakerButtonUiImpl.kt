package networkapp.presentation.home.details.phone.message.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem

/**
 * The icon shows the current output. Only the phone's own speakers can be switched, and only when the phone
 * can change its output.
 */
internal class PlayingMessageToSpeakerButtonUiImpl : PlayingMessageToSpeakerButtonUi {
    override fun invoke(output: PhoneMessageAudioOutput, canChangeOutput: Boolean): PhoneMessageListItem.PlayUi.Button =
        PhoneMessageListItem.PlayUi.Button(
            icon = when (output) {
                PhoneMessageAudioOutput.PHONE_SPEAKER -> R.drawable.ic_phone
                PhoneMessageAudioOutput.LOUD_SPEAKER -> R.drawable.ic_speaker_loud
                PhoneMessageAudioOutput.BLUETOOTH -> R.drawable.ic_speaker_bluetooth
                PhoneMessageAudioOutput.HEADSET -> R.drawable.ic_speaker_headset
            },
            isLoading = false,
            isEnabled = canChangeOutput &&
                (output == PhoneMessageAudioOutput.PHONE_SPEAKER || output == PhoneMessageAudioOutput.LOUD_SPEAKER),
        )
}
