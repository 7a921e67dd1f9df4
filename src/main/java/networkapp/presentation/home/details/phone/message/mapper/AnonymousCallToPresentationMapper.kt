/*
 * Copies an anonymous domain voicemail into its presentation form by passing the id, date,
 * duration in seconds and read flag through unchanged. Nothing else is mapped.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.domain.equipment.model.Voicemail
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

class AnonymousCallToPresentationMapper : (Voicemail.Anonymous) -> PhoneMessage.Anonymous {

    override fun invoke(call: Voicemail.Anonymous): PhoneMessage.Anonymous {
        return with(call) {
            PhoneMessage.Anonymous(
                id = id,
                date = date,
                durationSec = durationSec,
                isRead = isRead,
            )
        }
    }
}
