/*
 * Turns a voicemail from an unknown number into a contact voicemail by attaching the given contact
 * info.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Voicemail
import networkapp.domain.system.model.ContactInfo

class VoiceMailUnknownToContactMapper : (ContactInfo, Voicemail.Identified.Unknown) -> Voicemail.Identified.Contact {
    /**
     * Only contactInfo is new. The id, date, duration, read flag and the possibly null phone
     * number are all copied unchanged from the log.
     */
    override fun invoke(contactInfo: ContactInfo, log: Voicemail.Identified.Unknown): Voicemail.Identified.Contact =
            Voicemail.Identified.Contact(
                    id = log.id,
                    date = log.date,
                    durationSec = log.durationSec,
                    isRead = log.isRead,
                    phoneNumber = log.phoneNumber,
                    contactInfo = contactInfo
            )
}
