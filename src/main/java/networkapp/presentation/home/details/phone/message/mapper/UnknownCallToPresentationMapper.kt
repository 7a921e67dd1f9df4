/*
 * Converts an unknown-caller voicemail into its presentation form by copying the shared fields and
 * formatting the phone number when one is present.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.domain.equipment.model.Voicemail
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToPresentation
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

class UnknownCallToPresentationMapper : (Voicemail.Identified.Unknown) -> PhoneMessage.Identified.Unknown {

    override fun invoke(call: Voicemail.Identified.Unknown): PhoneMessage.Identified.Unknown {
        // A new PhoneNumberToPresentation is created on each call that has a number.
        // ContactCallToPresentationMapper, by contrast, keeps one as a field.
        return with(call) {
            PhoneMessage.Identified.Unknown(
                id = id,
                date = date,
                durationSec = durationSec,
                isRead = isRead,
                phoneNumber = phoneNumber?.let(PhoneNumberToPresentation()),
            )
        }
    }
}
