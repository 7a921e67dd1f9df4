/*
 * Converts an API voicemail plus a caller number into a domain voicemail from an unknown caller,
 * with the number parsed into a phone number.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Voicemail

import java.util.Date
import java.util.concurrent.TimeUnit

import networkapp.domain.equipment.model.Voicemail as DomainVoicemail

class FbxVoicemailToDomainUnknownMapper : (Voicemail, String) -> DomainVoicemail.Identified.Unknown {

    private val phoneNumberParser = PhoneNumberParser()

    /**
     * A non-empty country code is prefixed as "+code". For example, code "33" and number "612"
     * give "+33612". An empty code passes the number through unchanged.
     */
    override fun invoke(callLog: Voicemail, number: String) = DomainVoicemail.Identified.Unknown(
        id = callLog.id,
        date = Date(TimeUnit.SECONDS.toMillis(callLog.date)),
        durationSec = callLog.duration,
        isRead = callLog.read,
        phoneNumber = (callLog.countryCode.takeIf(String::isNotEmpty)?.let { "+$it$number" } ?: number)
            .let(phoneNumberParser::invoke)
    )
}
