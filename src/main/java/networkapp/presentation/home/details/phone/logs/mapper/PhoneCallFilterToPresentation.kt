/*
 * Converts the domain call filter chosen for the log into the filter shown on the call list.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.domain.equipment.model.PhoneCallFilter
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList

class PhoneCallFilterToPresentation : (PhoneCallFilter) -> PhoneCallList.Filter {
    override fun invoke(filter: PhoneCallFilter) = when (filter) {
        PhoneCallFilter.ALL -> PhoneCallList.Filter.ALL
        PhoneCallFilter.MISSED -> PhoneCallList.Filter.MISSED
        // ACCEPTED becomes INCOMING, which matches how CallTypeToUiMapper names accepted calls.
        PhoneCallFilter.ACCEPTED -> PhoneCallList.Filter.INCOMING
        PhoneCallFilter.OUTGOING -> PhoneCallList.Filter.OUTGOING
    }
}
