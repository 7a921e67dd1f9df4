/*
 * Toggles playback between the phone earpiece and the loudspeaker. Headset and Bluetooth output
 * are left unchanged. The playing message is reset to its initial state at its current position,
 * so playback restarts there on the new output.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState

internal fun PhoneMessageListViewModel.onSpeakerButtonClicked() {
    val state = _phoneMessages.value ?: return
    /* Change the state */
    when (state.audioOutput) {
        PhoneMessageAudioOutput.PHONE_SPEAKER -> PhoneMessageAudioOutput.LOUD_SPEAKER
        PhoneMessageAudioOutput.LOUD_SPEAKER -> PhoneMessageAudioOutput.PHONE_SPEAKER
        // These outputs are not switched by this button, so the state is left as it is.
        PhoneMessageAudioOutput.HEADSET, PhoneMessageAudioOutput.BLUETOOTH -> return
    }.let { newAudioOutput ->
        /* Save the current position and ask to change the audio */
        val currentPosition = state.playingMessage?.positionMillis ?: 0
        // For example, a message at 12000 ms becomes Init(12000); with no playing message, the
        // position is 0 and only audioOutput changes.
        val newState = PhoneMessagePlayingState.Init(currentPosition)
        _phoneMessages.value = state.copy(
            audioOutput = newAudioOutput,
            playingMessage = state.playingMessage?.copy(state = newState)
        )
    }
}
