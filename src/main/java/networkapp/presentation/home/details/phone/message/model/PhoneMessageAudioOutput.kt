/*
 * Declares the four audio output choices for phone messages, as plain constants with no behavior.
 */
package networkapp.presentation.home.details.phone.message.model

enum class PhoneMessageAudioOutput { PHONE_SPEAKER, LOUD_SPEAKER, BLUETOOTH, HEADSET }
