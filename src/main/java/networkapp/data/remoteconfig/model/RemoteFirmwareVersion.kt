/*
 * Mirrors the remote patch-note data: a list of changelogs, each with models and typed notes.
 * @Keep stops shrinking from renaming these classes, fields and enum constants, which must match
 * the incoming data.
 */
package networkapp.data.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class RemoteFirmwareVersion(
    val patchNotes: List<Changelog>,
) {
    companion object {
        const val VERSION = 1
    }

    @Keep
    data class Changelog(
        val firmwareVersion: String,
        val firmwareReleaseDate: String,
        val model: List<Model>,
        val changelog: List<Note>,
    ) {
        @Keep
        enum class Model {
            ultra, pop, delta, mini4k, revolution, one
        }

        @Keep
        data class Note(
            val type: Type?,
            val order: Int,
            val text: String,
        ) {
            @Keep
            enum class Type {
                features, fixes, improvements
            }
        }
    }
}
