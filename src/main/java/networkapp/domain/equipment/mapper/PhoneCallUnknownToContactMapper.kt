/*
 * Turns an unknown-caller call log entry into a contact entry by attaching the given contact info.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.PhoneCall
import networkapp.domain.system.model.ContactInfo

class PhoneCallUnknownToContactMapper : (ContactInfo, PhoneCall.Identified.Unknown) -> PhoneCall.Identified.Contact {
    /**
     * Only contactInfo is new. The id, date, duration, type, new flag and phone number are all
     * copied unchanged from the log.
     */
    override fun invoke(contactInfo: ContactInfo, log: PhoneCall.Identified.Unknown): PhoneCall.Identified.Contact =
            PhoneCall.Identified.Contact(
                    id = log.id,
                    date = log.date,
                    durationInSecond = log.durationInSecond,
                    type = log.type,
                    isNew = log.isNew,
                    phoneNumber = log.phoneNumber,
                    contactInfo = contactInfo
            )


}
