/*
 * Declares voicemail downloads into a cache File or a caller-given Uri, plus public content Uris
 * and file names.
 */
package networkapp.domain.equipment.repository

import android.net.Uri

import java.io.File

interface VoiceMailDownloadRepository {

    suspend fun downloadVoicemailInCache(uid: String, voicemailId: String): File
    suspend fun downloadVoicemailInFile(uid: String, voicemailId: String, destinataire: Uri)

    suspend fun getPublicContentUri(uid: String, voicemailId: String): Uri
    fun getFileNameFromId(uid: String): String
}
