/*
 * Downloads, shares and marks the voicemails of a box, and lists them with contact details added.
 * downloadVoicemail clears old cache folders, picks a target Uri from the destination, then
 * streams the file there. shareAudioFile reuses it with the cache destination and wraps the share
 * result in a SHARE intent. getVoicemails loads the list, turns unknown callers found in the
 * contacts into contact entries, and sorts by descending date.
 */
package networkapp.domain.equipment.usecase

import android.net.Uri
import fr.evlevel.android.fbxosapi.api.requestdata.VoicemailData

import common.data.system.repository.ShareRepositoryImpl

import common.data.system.repository.StorageRepositoryBaseImpl

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import networkapp.data.device.repository.PhoneRepositoryImpl
import networkapp.data.device.repository.VoiceMailDownloadRepositoryImpl
import networkapp.data.system.repository.AudioRepositoryImpl
import networkapp.data.system.repository.ContactProviderRepositoryImpl
import networkapp.domain.common.model.SystemIntent
import networkapp.domain.equipment.model.Voicemail

class VoicemailUseCase(
    internal val phoneRepo: PhoneRepositoryImpl,
    internal val downloadRepository: VoiceMailDownloadRepositoryImpl,
    internal val shareRepository: ShareRepositoryImpl,
    internal val contactRepository: ContactProviderRepositoryImpl,
    internal val audioRepository: AudioRepositoryImpl,
    internal val storageRepository: StorageRepositoryBaseImpl,
) {
    /**
     * Cleanup runs before the target file is created, so the new download is never removed by it.
     * With Cache, the returned Uri is a new file in the box's voicemails cache. With Documents,
     * the caller's Uri is returned unchanged.
     */
    suspend fun downloadVoicemail(boxId: String, fileId: String, destination: VoicemailDestination): Uri {
        // Cleanup old audio
        File(storageRepository.context.externalCacheDir, "private").deleteRecursively()
        File(storageRepository.context.externalCacheDir, "public").deleteRecursively()
        // The size sums every walked entry. For example, files of 15 MB and 6 MB total 21,000,000
        // bytes, so the whole folder is deleted. A total of exactly 20,000,000 bytes keeps it.
        storageRepository.getCacheDir(boxId, "voicemails").also { cacheDir ->
            if (cacheDir.walkTopDown().sumOf { it.length() } > 20_000_000) {
                // Clear the voicemail cache once it exceeds 20 MB
                cacheDir.deleteRecursively()
            }
        }

        // Get destination uri
        val destinationUri = downloadRepository.getFileNameFromId(fileId).let { fileName ->
            when (destination) {
                // The file name comes from downloadRepository, based on fileId.
                VoicemailDestination.Cache -> storageRepository.createFileInCache(boxId, "voicemails", fileName)
                is VoicemailDestination.Documents -> destination.uri
            }
        }

        // Download file
        storageRepository.copyToDestination(
            downloadRepository.getVoicemailInputStream(boxId, fileId),
            storageRepository.openOutputStream(destinationUri)
        )

        return destinationUri
    }

    /* *
     *  Downloads an audio file and shares it
     *  @return the share intent for the downloaded file
     */
    suspend fun shareAudioFile(boxId: String, title: String, fileId: String): SystemIntent {
        // Download and get uri
        val uri = downloadVoicemail(boxId, fileId, VoicemailDestination.Cache)
        // The MIME type is always audio/wav, whatever file was downloaded.
        return SystemIntent(shareRepository.share(uri, title, "audio/wav"), SystemIntent.Type.SHARE)
    }

    suspend fun setReadStatus(boxId: String, id: String, read: Boolean) {
        // The request body carries only the read flag.
        phoneRepo.getApi(boxId).editVoicemail(id, VoicemailData(read)).exec()
    }

    /**
     * Cache needs no data, while Documents carries a target Uri chosen by the caller.
     */
    sealed interface VoicemailDestination {
        data object Cache : VoicemailDestination
        data class Documents(val uri: Uri) : VoicemailDestination
    }

    suspend fun getVoicemails(boxId: String): List<Voicemail> = coroutineScope {
        val voicemails = async { phoneRepo.getVoicemails(boxId) }
        // A voicemail with no phone number, no raw number or no matching contact stays as it was.
        voicemails.await().map { voicemail ->
            if (voicemail is Voicemail.Identified.Unknown) {
                // Unknown callers found in the contacts become identified contacts
                voicemail.phoneNumber?.rawNumber?.let(contactRepository::getContactInfo)?.let { contactInfo ->
                    Voicemail.Identified.Contact(
                        voicemail.id,
                        voicemail.date,
                        voicemail.durationSec,
                        voicemail.isRead,
                        voicemail.phoneNumber,
                        contactInfo
                    )
                } ?: voicemail
            } else {
                voicemail
            }
        }.sortedByDescending { voicemail ->
            voicemail.date
        }
    }
}
