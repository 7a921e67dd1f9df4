/*
 * Converts an API call-log type into the domain call type.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.CallLog

import networkapp.domain.equipment.model.PhoneCall

internal object CallTypeToDomainMapper : (CallLog.Type) -> PhoneCall.Type {

    /**
     * The when has no else branch, so a new API call type stops compilation until it is mapped
     * here.
     */
    override fun invoke(type: CallLog.Type): PhoneCall.Type = when (type) {
        CallLog.Type.missed -> PhoneCall.Type.MISSED
        CallLog.Type.accepted -> PhoneCall.Type.ACCEPTED
        CallLog.Type.outgoing -> PhoneCall.Type.OUTGOING
    }
}
