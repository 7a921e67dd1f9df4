/*
 * Builds a domain record of a call from an unknown caller out of an API call-log entry and a
 * separately supplied phone number. The number is parsed by the instance's own parser, and the
 * call type by CallTypeToDomainMapper.
 */
package networkapp.data.device.mapper

import android.text.TextUtils

import fr.evlevel.android.fbxosapi.api.entity.CallLog

import java.util.Date
import java.util.concurrent.TimeUnit

import networkapp.domain.equipment.model.PhoneCall

class CallLogToPhoneCallUnknownMapper : (CallLog, String) -> PhoneCall.Identified.Unknown {

    private val phoneNumberParser = PhoneNumberParser()

    /**
     * A blank name, or one made only of digits after dropping one leading "+", such as "+33612",
     * becomes an empty string. The datetime is in seconds and is scaled to milliseconds. A missed
     * call always reports a duration of 0.
     */
    override fun invoke(callLog: CallLog, number: String) = PhoneCall.Identified.Unknown(
        id = callLog.id,
        defaultName = callLog.name?.takeUnless { it.isBlank() || TextUtils.isDigitsOnly(it.removePrefix("+")) }.orEmpty(),
        date = Date(TimeUnit.SECONDS.toMillis(callLog.datetime)),
        durationInSecond = callLog.duration.takeUnless { callLog.type == CallLog.Type.missed } ?: 0,
        type = CallTypeToDomainMapper(callLog.type),
        isNew = callLog.new,
        phoneNumber = phoneNumberParser(number)
    )
}
