/*
 * Converts an identified-contact voicemail into its presentation form. The shared fields are
 * copied as they are. The phone number and the contact details go through two mappers that each
 * instance creates once and reuses on every call.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.domain.equipment.model.Voicemail
import networkapp.presentation.home.details.phone.common.mapper.PhoneContactInfoToPresentation
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToPresentation
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

class ContactCallToPresentationMapper : (Voicemail.Identified.Contact) -> PhoneMessage.Identified.Contact {

    private val contactInfoMapper = PhoneContactInfoToPresentation()
    private val phoneNumberMapper = PhoneNumberToPresentation()

    override fun invoke(call: Voicemail.Identified.Contact): PhoneMessage.Identified.Contact {
        return with(call) {
            // A null phone number stays null and skips the number mapper. The contact info is
            // handed to its mapper directly, with no null check.
            PhoneMessage.Identified.Contact(
                id = id,
                date = date,
                durationSec = durationSec,
                isRead = isRead,
                phoneNumber = phoneNumber?.let(phoneNumberMapper),
                contactInfo = contactInfoMapper(contactInfo),
            )
        }
    }
}
