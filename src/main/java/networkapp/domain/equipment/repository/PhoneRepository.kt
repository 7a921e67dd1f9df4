/*
 * Declares phone operations keyed by uid: call logs and their filter, the contact-permission flag,
 * the phone account, voicemails and wired-phone display. Suspend members must be called from a
 * coroutine, while the plain ones can be called directly.
 */
package networkapp.domain.equipment.repository

import networkapp.domain.equipment.model.PhoneAccount
import networkapp.domain.equipment.model.PhoneCall
import networkapp.domain.equipment.model.PhoneCallFilter
import networkapp.domain.equipment.model.Voicemail

interface PhoneRepository {

    // Call logs
    fun setPhoneCallFilter(uid: String, filter: PhoneCallFilter)
    /**
     * The return type is non-null, so callers always get a filter back, even before any call to
     * setPhoneCallFilter.
     */
    fun getPhoneCallFilter(uid: String): PhoneCallFilter
    suspend fun fetchPhoneLogs(uid: String): List<PhoneCall>
    suspend fun deleteCall(uid: String, callId: Long)
    suspend fun markEveryCallLogAsRead(uid: String)
    suspend fun clearPhoneLogs(uid: String)

    // Contacts
    fun contactPermissionAsked(uid: String): Boolean
    /**
     * Returns Unit? rather than Unit, so callers may receive null here, as with addWiredPhone and
     * removeWiredPhone.
     */
    fun setContactPermissionAsked(uid: String): Unit?

    // Configuration
    suspend fun getPhoneAccount(uid: String): PhoneAccount?

    // Voicemails
    suspend fun getVoicemails(uid: String): List<Voicemail>
    /**
     * Voicemails are addressed by a String messageId, whereas deleteCall takes a Long callId.
     */
    suspend fun setMessageReadStatus(uid: String, messageId: String, read: Boolean)
    suspend fun deleteMessage(uid: String, messageId: String)

    // Add unknown phone
    fun addWiredPhone(uid: String): Unit?
    fun removeWiredPhone(uid: String): Unit?
    fun isPhoneDisplayed(uid: String): Boolean
}
