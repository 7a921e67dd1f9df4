/*
 * Converts an API voicemail with no caller number into an anonymous domain voicemail.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Voicemail

import java.util.Date
import java.util.concurrent.TimeUnit

import networkapp.domain.equipment.model.Voicemail as DomainVoicemail

class FbxVoicemailToDomainAnonymousMapper : (Voicemail) -> DomainVoicemail.Anonymous {

    /**
     * The API date is in seconds and is multiplied to milliseconds for Date.
     */
    override fun invoke(callLog: Voicemail) = DomainVoicemail.Anonymous(
        id = callLog.id,
        date = Date(TimeUnit.SECONDS.toMillis(callLog.date)),
        durationSec = callLog.duration,
        isRead = callLog.read
    )
}
