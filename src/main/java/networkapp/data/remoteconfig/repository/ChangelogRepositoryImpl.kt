/*
 * Builds the domain changelog list from remote config values read through a
 * RemoteConfigRepositoryImpl. getChangelogs reads a version descriptor and, only when its
 * jsonVersion is 1, a firmware version object whose patch notes are mapped to changelogs.
 * forceRefresh first suspends until an immediate fetch and activation finish through
 * FetchResultListener, then reads the same way.
 */
package networkapp.data.remoteconfig.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import common.data.remoteconfig.model.RemoteConfigKey
import kotlinx.coroutines.suspendCancellableCoroutine
import networkapp.data.remoteconfig.mapper.PatchNoteToChangelogDomainMapper
import networkapp.data.remoteconfig.model.RemoteFirmwareVersion
import networkapp.data.remoteconfig.model.RemoteFirmwareVersionJsonVersion
import networkapp.domain.box.model.Changelog

class ChangelogRepositoryImpl(
    val remoteConfig: RemoteConfigRepositoryImpl
) {
    companion object {
        /**
         * Neither class is String, ByteArray or a primitive, so getValue decodes both keys through
         * Gson into these classes.
         */
        val remoteFirmwareVersionJsonVersion = RemoteConfigKey(RemoteFirmwareVersionJsonVersion::class)
        val remoteFirmwareVersion = RemoteConfigKey(RemoteFirmwareVersion::class)
    }

    fun getChangelogs(): List<Changelog> {
        val remoteFirmwareVersionChangelog = with(remoteConfig) {
            val remoteFirmwareVersionJsonVersion = getValue(remoteFirmwareVersionJsonVersion)

            // Only format version 1 is decoded; a null descriptor or any other number, such as 2,
            // takes the else branch and ends as an empty list.
            if (remoteFirmwareVersionJsonVersion?.jsonVersion == 1) {
                val remoteFirmwareVersion = getValue(remoteFirmwareVersion)

                remoteFirmwareVersion?.run {
                    val mapper = PatchNoteToChangelogDomainMapper()
                    // Patch notes the mapper turns into null are dropped, so the result can be
                    // shorter than patchNotes.
                    patchNotes.mapNotNull { mapper(it) }
                }
            } else {
                null
            }
        }

        return remoteFirmwareVersionChangelog ?: emptyList()
    }

    suspend fun forceRefresh(): List<Changelog> {
        // Fetch with no minimum interval, then activate before reading the changelogs
        suspendCancellableCoroutine<Boolean> { continuation ->
            Firebase.remoteConfig.fetch(0L)
                .addOnCompleteListener(FetchResultListener(remoteConfig, continuation))
        }

        // The Boolean from the fetch is not checked, so after a failed fetch the changelogs come
        // from whichever values were already active.
        return getChangelogs()
    }
}
