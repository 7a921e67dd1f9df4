/*
 * Builds the phone screen state for one box by combining the account's phone number, voicemails,
 * the filtered call log and device capabilities into a Phone. getPhone drives the flow and calls
 * getPhoneCalls and getPhoneCapabilities itself. Each coroutineScope block runs its body directly,
 * so the parts load one after another rather than in parallel. Every remote part catches its
 * exceptions and falls back to null or an empty value, so getPhone still returns a Phone when a
 * repository throws.
 */
package networkapp.domain.equipment.usecase

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import networkapp.data.device.repository.PhoneRepositoryImpl
import networkapp.data.system.repository.AudioRepositoryImpl
import networkapp.data.system.repository.ContactProviderRepositoryImpl
import networkapp.data.system.repository.PhoneIntentRepositoryImpl
import networkapp.domain.equipment.mapper.PhoneCallUnknownToContactMapper
import networkapp.domain.equipment.model.Phone
import networkapp.domain.equipment.model.PhoneCall
import networkapp.domain.equipment.model.PhoneCallFilter
import networkapp.domain.equipment.model.PhoneCalls
import networkapp.domain.equipment.model.PhoneCapabilities
import networkapp.domain.equipment.model.PhoneCapabilities.AudioOutput

class PhoneUseCase(
    val phoneRepo: PhoneRepositoryImpl,
    val contactRepository: ContactProviderRepositoryImpl,
    val intentRepository: PhoneIntentRepositoryImpl,
    val audioRepository: AudioRepositoryImpl,
    val voicemailUseCase: VoicemailUseCase,
) {
    /**
     * A missing account only leaves the phone number null. Missing voicemails become an empty
     * list, and the calls already carry their own fallback.
     */
    suspend fun getPhone(boxId: String): Phone {
        // Each part is loaded on its own; a failure only yields a fallback value
        val account = coroutineScope {
            try {
                phoneRepo.getPhoneAccount(boxId)
            } catch (e: Exception) {
                null
            }
        }
        val voicemails = coroutineScope {
            try {
                voicemailUseCase.getVoicemails(boxId)
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()
        val calls = getPhoneCalls(boxId)
        val capabilities = getPhoneCapabilities()

        return Phone(account?.phoneNumber, calls, voicemails, capabilities, true)
    }

    /**
     * The call log, filtered by the stored filter, with unknown callers looked up in the contacts;
     * empty with ALL when loading fails.
     */
    suspend fun getPhoneCalls(boxId: String): PhoneCalls = coroutineScope {
            try {
                // The filtering, contact lookups and sorting run on the Default dispatcher instead
                // of the caller's context.
                withContext(Dispatchers.Default) {
                    // The stored filter is an enum name, and a null setting means ALL. A name that
                    // matches no PhoneCallFilter makes valueOf throw, which the outer catch turns
                    // into an empty ALL list.
                    val filter = phoneRepo.appPreferences.getPhoneSettings(boxId).filter?.let { PhoneCallFilter.valueOf(it) } ?: PhoneCallFilter.ALL
                    val mapper = PhoneCallUnknownToContactMapper()
                    phoneRepo.fetchPhoneLogs(boxId)
                        .filter {
                            when (filter) {
                                PhoneCallFilter.ALL -> true
                                PhoneCallFilter.MISSED -> it.type == PhoneCall.Type.MISSED
                                PhoneCallFilter.ACCEPTED -> it.type == PhoneCall.Type.ACCEPTED
                                PhoneCallFilter.OUTGOING -> it.type == PhoneCall.Type.OUTGOING
                            }
                        }.map {
                            // Only Unknown entries are looked up, one contact query per call, by
                            // raw number. When no contact matches, the original entry is kept
                            // unchanged.
                            if (it is PhoneCall.Identified.Unknown) {
                                contactRepository.getContactInfo(it.phoneNumber.rawNumber)?.let { contactInfo ->
                                    mapper(contactInfo, it)
                                } ?: it
                            } else {
                                it
                            }
                        }
                        .sortedByDescending { it.date }
                        .let { PhoneCalls(it, filter) }
                }
            } catch (e: Exception) {
                // One failure anywhere in the pipeline, including a single contact lookup,
                // discards the whole log rather than only the failing entry.
                null
            }
        } ?: PhoneCalls(emptyList(), PhoneCallFilter.ALL)

    /**
     * Get current phone capabilities/status
     */
    fun getPhoneCapabilities(): PhoneCapabilities {
        // The context comes from the intent repository, and it is used both for the feature check
        // and the permission check.
        val context = intentRepository.context

        // Check phone support
        val hasPhoneSupport = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

        // Check permissions
        val hasContactsPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS,
        ) == PackageManager.PERMISSION_GRANTED

        // Check speaker status
        val isSpeakerOn = when (audioRepository.getAudioOutput()) {
            // Only the phone's own output counts as speaker on. Bluetooth and headsets report false.
            AudioOutput.PHONE -> true
            AudioOutput.HEADSET -> false
            AudioOutput.BLUETOOTH -> false
        }

        // canCall reflects only whether the device has telephony, not any runtime permission.
        // canReadContact reflects the READ_CONTACTS grant at the moment of this call.
        return PhoneCapabilities(
            canCall = hasPhoneSupport,
            canReadContact = hasContactsPermission,
            canChangeAudioOutput = isSpeakerOn,
        )
    }
}
