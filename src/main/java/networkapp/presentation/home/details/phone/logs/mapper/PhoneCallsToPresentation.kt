/*
 * Assembles the call-list screen model from the domain calls and the device's phone capabilities,
 * mapping the active filter, each call and the capabilities separately.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCalls
import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.presentation.home.details.phone.common.mapper.PhoneCapabilitiesToUiMapper
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList

class PhoneCallsToPresentation : (PhoneCalls, PhoneCapabilities) -> PhoneCallList {
    private val callMapper = PhoneCallToPresentationMapper()
    private val filterMapper = PhoneCallFilterToPresentation()
    /**
     * Calls keep their order through map, an empty domain list gives an empty list, and a new
     * capabilities mapper is created on each invoke.
     */
    override fun invoke(phoneCalls: PhoneCalls, phoneCapabilities: PhoneCapabilities) = PhoneCallList(
        filter = filterMapper(phoneCalls.filter),
        list = phoneCalls.calls.map(callMapper),
        deviceCapabilities = PhoneCapabilitiesToUiMapper()(phoneCapabilities)
    )
}
