/*
 * Converts any domain phone call into its presentation model by dispatching on its subtype to the
 * anonymous, contact or unknown-number mapper.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCall

internal class PhoneCallToPresentationMapper :
    (PhoneCall) -> networkapp.presentation.home.details.phone.common.model.PhoneCall {
    private val anonymousMapper = AnonymousCallToPresentationMapper()
    private val unknownCallMapper = UnknownCallToPresentationMapper()
    private val contactCallMapper = ContactCallToPresentationMapper()

    /**
     * There is no else branch, so every subtype must be listed, and a new call subtype fails
     * compilation here.
     */
    override fun invoke(call: PhoneCall) = when (call) {
        is PhoneCall.Anonymous -> anonymousMapper(call)
        is PhoneCall.Identified.Contact -> contactCallMapper(call)
        is PhoneCall.Identified.Unknown -> unknownCallMapper(call)
    }
}
