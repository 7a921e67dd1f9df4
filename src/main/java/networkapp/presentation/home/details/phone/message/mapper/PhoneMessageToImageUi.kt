/*
 * Produces the avatar for a voicemail row, or null when contacts may not be read. When reading is
 * allowed, it pairs an image URI with a name and turns that name into an initials fallback.
 * Contacts supply both values, unknown callers supply only their formatted number, and anonymous
 * calls supply neither.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.presentation.home.details.phone.common.mapper.PhoneNameToFirstLettersMapper
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToUi
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

class PhoneMessageToImageUi(
    private val canReadContact: Boolean,
) : (PhoneMessage) -> PhoneImageUi? {
    private val firstLettersMapper = PhoneNameToFirstLettersMapper()
    private val numberFormatter = PhoneNumberToUi()

    /**
     * canReadContact is fixed when the mapper is built, so a later change in permission needs a
     * new instance.
     */
    override fun invoke(call: PhoneMessage): PhoneImageUi? = if (canReadContact) {
        val (imageUri, name) = when (call) {
            is PhoneMessage.Anonymous -> null to null
            is PhoneMessage.Identified.Unknown -> null to call.phoneNumber?.let(numberFormatter)
            is PhoneMessage.Identified.Contact -> with(call.contactInfo) { uri to name }
        }
        // For anonymous calls and for unknown calls without a number, the name is null, and
        // firstLettersMapper receives that null.
        PhoneImageUi(
            imageUri = imageUri,
            imageFallback = firstLettersMapper(name),
        )
    } else {
        null
    }
}
