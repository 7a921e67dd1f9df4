/*
 * Gets a voicemail's audio for a box as a byte stream through that box's API client, and builds a
 * file name from the voicemail id.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import java.io.InputStream

class VoiceMailDownloadRepositoryImpl(val preferences: FbxConfigurationRepository) {

    fun getFileNameFromId(voicemailId: String): String {
        // An id of 12 gives the name 12.wav.
        return "${voicemailId}.wav"
    }

    suspend fun getVoicemailInputStream(boxId: String, voicemailId: String): InputStream {
        return EvlevelOsService[preferences.loadBoxConfiguration(boxId)].getVoicemailAudioFile(voicemailId)
            .exec().byteStream()
    }
}
