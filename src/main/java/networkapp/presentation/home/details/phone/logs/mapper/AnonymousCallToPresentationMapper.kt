/*
 * Converts a domain anonymous call into its presentation form: id, date, duration and the new flag
 * are copied unchanged, and only the call type is translated.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCall

internal class AnonymousCallToPresentationMapper :
    (PhoneCall.Anonymous) -> networkapp.presentation.home.details.phone.common.model.PhoneCall.Anonymous {
    override fun invoke(call: PhoneCall.Anonymous) = with(call) {
        networkapp.presentation.home.details.phone.common.model.PhoneCall.Anonymous(
            id = id,
            date = date,
            durationInSecond = durationInSecond,
            type = CallTypeToUiMapper(type),
            isNew = isNew
        )
    }
}
