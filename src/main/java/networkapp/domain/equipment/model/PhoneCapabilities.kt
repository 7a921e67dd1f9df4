/*
 * Three boolean capability flags, with the audio output kinds nested alongside.
 */
package networkapp.domain.equipment.model

data class PhoneCapabilities(
        val canCall: Boolean,
        val canReadContact: Boolean,
        val canChangeAudioOutput: Boolean,
) {
    enum class AudioOutput {
        BLUETOOTH,
        PHONE,
        HEADSET
    }
}
