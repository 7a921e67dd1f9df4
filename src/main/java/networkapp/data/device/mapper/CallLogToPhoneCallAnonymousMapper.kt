/*
 * Builds an anonymous phone-call domain record from one API call-log entry, turning its seconds
 * timestamp into a Date and its type through CallTypeToDomainMapper.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.CallLog
import networkapp.domain.equipment.model.PhoneCall
import java.util.Date
import java.util.concurrent.TimeUnit

class CallLogToPhoneCallAnonymousMapper : (@JvmSuppressWildcards CallLog) -> PhoneCall.Anonymous {

    private val callTypeMapper = CallTypeToDomainMapper

    override fun invoke(
        callLog: CallLog
    ): PhoneCall.Anonymous {
        return PhoneCall.Anonymous(
            id = callLog.id,
            date = Date(TimeUnit.SECONDS.toMillis(callLog.datetime)),
            durationInSecond = if (callLog.type == CallLog.Type.missed) 0 else (callLog.duration ?: 0),
            type = callTypeMapper(callLog.type),
            isNew = callLog.new
        )
    }
}
