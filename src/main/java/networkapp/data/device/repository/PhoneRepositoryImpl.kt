/*
 * Reads a box's phone account, call log and voicemails through the box OS API and keeps per-box
 * phone display settings in the app's preferences. Each network method builds a client with getApi
 * from the stored box configuration, runs one call with exec, and maps the raw entities to domain
 * models. Calls and voicemails with no number become Anonymous variants. The settings methods read
 * the current PhoneSettings, copy them with one field changed and write all four fields back
 * through savePhoneSettings, so changing one flag keeps the others.
 */
package networkapp.data.device.repository

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.entity.CallLog
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import java.util.Date
import java.util.concurrent.TimeUnit

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.mapper.CallLogToPhoneCallUnknownMapper
import networkapp.data.device.mapper.CallTypeToDomainMapper
import networkapp.data.device.mapper.FbxVoicemailToDomainUnknownMapper
import networkapp.data.equipment.entity.PhoneSettings
import networkapp.domain.equipment.model.PhoneAccount
import networkapp.domain.equipment.model.PhoneCall
import networkapp.domain.equipment.model.PhoneNumber

class PhoneRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
    internal val appPreferences: AppConfigurationRepository
) {
    fun getApi(boxId: String) = EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))

    /**
     * "FR" is the default region, so a number written without a leading + is read as a French
     * national number. It is then formatted for dialing from a mobile, and an empty result falls
     * back to the raw number. The flag is true when the country calling code is 33.
     */
    suspend fun getPhoneAccount(boxId: String) = with(PhoneNumberUtil.getInstance()) {
        val phoneAccount = getApi(boxId).getCallAccount().exec()
        val parsedNumber = try {
            parse(phoneAccount.phoneNumber, "FR").let {
                PhoneNumber(formatNumberForMobileDialing(it, "FR", false).takeIf { number -> number.isNotEmpty() }
                    ?: phoneAccount.phoneNumber, it.countryCode == 33)
            }
        } catch (e: NumberParseException) {
            // A number libphonenumber cannot parse is kept unformatted and still flagged as
            // 33-region, the same as a parsed French number.
            PhoneNumber(phoneAccount.phoneNumber, true)
        }
        PhoneAccount(parsedNumber)
    }

    suspend fun fetchPhoneLogs(boxId: String) = getApi(boxId).getCallLogs().exec().let { callLogs ->
        val mapper = CallLogToPhoneCallUnknownMapper()
        callLogs.map { phoneCall ->
            val number = phoneCall.number
            // A null or blank number gives an Anonymous call. The datetime is in seconds and is
            // scaled to milliseconds, for example 1700000000 becomes 1700000000000. Missed calls
            // always report a duration of 0, and so does a null duration.
            if (number.isNullOrBlank()) PhoneCall.Anonymous(phoneCall.id,
                Date(TimeUnit.SECONDS.toMillis(phoneCall.datetime)),
                (if (phoneCall.type == CallLog.Type.missed) null else phoneCall.duration)
                    ?: 0,
                CallTypeToDomainMapper.invoke(phoneCall.type),
                phoneCall.new)
            else mapper.invoke(phoneCall, number)
        }
    }

    /**
     * A voicemail with a blank number becomes Anonymous, with its date converted from seconds to
     * milliseconds. Any other voicemail goes through the mapper, which is given its number.
     */
    suspend fun getVoicemails(boxId: String) = getApi(boxId).getVoicemails().exec().let { voicemails ->
        val mapper = FbxVoicemailToDomainUnknownMapper()
        voicemails.map { voicemail ->
            if (voicemail.phoneNumber.isBlank()) networkapp.domain.equipment.model.Voicemail.Anonymous(
                voicemail.id,
                Date(TimeUnit.SECONDS.toMillis(voicemail.date)),
                voicemail.duration,
                voicemail.read
            )
            else mapper.invoke(voicemail, voicemail.phoneNumber)
        }
    }

    fun isPhoneDisplayed(boxId: String) = appPreferences.getPhoneSettings(boxId).displayPhone

    /**
     * All four fields go through one editor and are committed together by apply, which updates the
     * preferences in memory at once and writes them to disk in the background.
     */
    fun savePhoneSettings(boxId: String, settings: PhoneSettings) = with(appPreferences.getBoxPreferences(boxId).edit()) {
        putBoolean("phoneStatus", settings.displayPhone)
        putBoolean("phonePermAsked", settings.contactPermissionAsked)
        putString("phoneCallFilter", settings.filter)
        putBoolean("phonePluggedSearchDone", settings.isPluggedSearchDone)
        apply()
    }

    fun contactPermissionAsked(boxId: String) = appPreferences.getPhoneSettings(boxId).contactPermissionAsked

    /**
     * This is a read-copy-write with nothing locking it, so two concurrent setting changes for the
     * same box can overwrite each other.
     */
    fun setContactPermissionAsked(boxId: String) =
        savePhoneSettings(boxId, appPreferences.getPhoneSettings(boxId).copy(contactPermissionAsked = true))

    /**
     * The wired phone is an equipment of the app only (no box call removes it): it stops being displayed.
     */
    fun removeWiredPhone(boxId: String) = savePhoneSettings(boxId, appPreferences.getPhoneSettings(boxId).copy(displayPhone = false))

    /**
     * This only changes state on the box, and nothing is written locally.
     */
    suspend fun markEveryCallLogAsRead(boxId: String) = getApi(boxId).markEveryCallLogAsRead().exec()
}
