/*
 * Turns a domain unknown-caller call into the presentation Unknown model. Id, date, duration and
 * the new flag are copied as they are, while the call type and phone number are converted by other
 * mappers.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCall
import networkapp.presentation.home.details.phone.common.mapper.PhoneNumberToPresentation
import networkapp.presentation.home.details.phone.common.model.PhoneCall.Identified

class UnknownCallToPresentationMapper : (PhoneCall.Identified.Unknown) -> Identified.Unknown {

    override fun invoke(call: PhoneCall.Identified.Unknown): Identified.Unknown {
        val type = CallTypeToUiMapper(call.type)
        val contact = PhoneNumberToPresentation()(call.phoneNumber)
        // The name is null when defaultName is empty, so an empty default name reaches the UI as a
        // missing name rather than as blank text.
        return Identified.Unknown(
            id = call.id,
            date = call.date,
            durationInSecond = call.durationInSecond,
            type = type,
            isNew = call.isNew,
            phoneNumber = contact,
            name = call.defaultName.takeIf { it.isNotEmpty() }
        )
    }

}
