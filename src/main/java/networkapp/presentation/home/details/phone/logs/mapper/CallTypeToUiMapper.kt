/*
 * Translates domain call types into the call-list display types.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCall
import networkapp.presentation.home.details.phone.logs.model.PhoneCallType

internal object CallTypeToUiMapper : (PhoneCall.Type) -> PhoneCallType {
    /**
     * The domain ACCEPTED type is shown as INCOMING; the when has no else branch, so a new domain
     * type breaks compilation until it is mapped here.
     */
    override fun invoke(type: PhoneCall.Type) = when (type) {
        PhoneCall.Type.MISSED -> PhoneCallType.MISSED
        PhoneCall.Type.ACCEPTED -> PhoneCallType.INCOMING
        PhoneCall.Type.OUTGOING -> PhoneCallType.OUTGOING
    }
}
