/*
 * Builds the whole voicemail screen model from three inputs: the domain list, the phone
 * capabilities and the current audio output. Each voicemail passes through MessageToPresentation
 * in list order. The capabilities go through the shared capabilities mapper. The audio output is
 * translated inline.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.domain.equipment.model.Voicemail
import networkapp.presentation.home.details.phone.common.mapper.PhoneCapabilitiesToUiMapper
import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput
import networkapp.presentation.home.details.phone.message.model.PhoneMessages

class MessagesToPresentation : (
    List<Voicemail>,
    PhoneCapabilities,
    PhoneCapabilities.AudioOutput,
) -> PhoneMessages {
    private val messageMapper = MessageToPresentation()
    private val capabilitiesToUiMapper = PhoneCapabilitiesToUiMapper()

    override fun invoke(
        voicemails: List<Voicemail>,
        capabilities: PhoneCapabilities,
        audioOutput: PhoneCapabilities.AudioOutput,
    ): PhoneMessages {
        // The messages keep the input order and length, so an empty voicemail list yields an empty
        // message list.
        return PhoneMessages(
            messages = voicemails.map(messageMapper),
            capabilities = capabilitiesToUiMapper(capabilities),
            audioOutput = when (audioOutput) {
                // This pairing matches AudioOutputToPresentation, where PHONE also becomes
                // PHONE_SPEAKER, so keep the two mappings in step.
                PhoneCapabilities.AudioOutput.PHONE -> PhoneMessageAudioOutput.PHONE_SPEAKER
                PhoneCapabilities.AudioOutput.HEADSET -> PhoneMessageAudioOutput.HEADSET
                PhoneCapabilities.AudioOutput.BLUETOOTH -> PhoneMessageAudioOutput.BLUETOOTH
            },
        )
    }
}
