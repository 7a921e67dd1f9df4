/*
 * Builds the presentation model of a call from a saved contact: common call fields are copied, the
 * call type goes through CallTypeToUiMapper, and the number and contact details go through two
 * dedicated mappers.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCall
import networkapp.presentation.home.details.phone.common.mapper.PhoneContactInfoToPresentation
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToPresentation

internal class ContactCallToPresentationMapper :
    (PhoneCall.Identified.Contact) -> networkapp.presentation.home.details.phone.common.model.PhoneCall.Identified.Contact {
    /**
     * Both sub-mappers are created once per instance and reused on every invoke.
     */
    private val contactInfoMapper = PhoneContactInfoToPresentation()
    private val phoneNumberMapper = PhoneNumberToPresentation()

    /**
     * with(call) lets the constructor arguments read the domain call's properties directly.
     */
    override fun invoke(call: PhoneCall.Identified.Contact) = with(call) {
        networkapp.presentation.home.details.phone.common.model.PhoneCall.Identified.Contact(
            id = id,
            date = date,
            durationInSecond = durationInSecond,
            type = CallTypeToUiMapper(type),
            isNew = isNew,
            phoneNumber = phoneNumberMapper(phoneNumber),
            contactInfo = contactInfoMapper(contactInfo)
        )
    }
}
