/*
 * Translates the domain audio output into the presentation enum, one value to one value. The
 * domain PHONE value becomes PHONE_SPEAKER, and the other two keep their names.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.presentation.home.details.phone.message.model.PhoneMessageAudioOutput

class AudioOutputToPresentation : (PhoneCapabilities.AudioOutput) -> PhoneMessageAudioOutput {

    override fun invoke(output: PhoneCapabilities.AudioOutput): PhoneMessageAudioOutput {
        // The when returns a value and has no else branch, so a new domain output value will not
        // compile until it is mapped here.
        return when (output) {
            PhoneCapabilities.AudioOutput.BLUETOOTH -> PhoneMessageAudioOutput.BLUETOOTH
            PhoneCapabilities.AudioOutput.PHONE -> PhoneMessageAudioOutput.PHONE_SPEAKER
            PhoneCapabilities.AudioOutput.HEADSET -> PhoneMessageAudioOutput.HEADSET
        }
    }
}
