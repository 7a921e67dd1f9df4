/*
 * Converts a remote note into a domain note, or into null when it has no type. Order and text are
 * copied unchanged.
 */
package networkapp.data.remoteconfig.mapper

import networkapp.data.remoteconfig.model.RemoteFirmwareVersion
import networkapp.domain.box.model.Changelog

class PatchNoteToDomainMapper : DomainMapper<RemoteFirmwareVersion.Changelog.Note, Changelog.Note?> {

    override fun invoke(note: RemoteFirmwareVersion.Changelog.Note): Changelog.Note? = note.type
        ?.let { PatchNoteNoteTypeToDomainMapper()(it) }
        ?.let { type ->
            Changelog.Note(
                order = note.order,
                type = type,
                description = note.text
            )
        }
}
