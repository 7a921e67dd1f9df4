/*
 * Sends a domain voicemail to the presentation mapper for its concrete kind. Anonymous voicemails
 * are built inline. Unknown and contact voicemails go to dedicated mappers that each instance
 * creates once.
 */
package networkapp.presentation.home.details.phone.message.mapper

import networkapp.domain.equipment.model.Voicemail
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

internal class MessageToPresentation : (Voicemail) -> PhoneMessage {

    private val unknownCallMapper = UnknownCallToPresentationMapper()
    private val contactCallMapper = ContactCallToPresentationMapper()

    /**
     * This is an exhaustive when with no else, so every new Voicemail subtype needs a branch here
     * before the code compiles.
     */
    override fun invoke(voicemail: Voicemail): PhoneMessage = when (voicemail) {
        is Voicemail.Anonymous -> PhoneMessage.Anonymous(
            id = voicemail.id,
            date = voicemail.date,
            durationSec = voicemail.durationSec,
            isRead = voicemail.isRead,
        )

        is Voicemail.Identified.Unknown -> unknownCallMapper(voicemail)

        is Voicemail.Identified.Contact -> contactCallMapper(voicemail)
    }
}
