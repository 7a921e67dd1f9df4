/*
 * Maps each remote note type to its domain counterpart one to one, and null stays null.
 */
package networkapp.data.remoteconfig.mapper

import networkapp.data.remoteconfig.model.RemoteFirmwareVersion
import networkapp.domain.box.model.Changelog

class PatchNoteNoteTypeToDomainMapper : DomainMapper<RemoteFirmwareVersion.Changelog.Note.Type?, Changelog.Note.Type?> {

    /**
     * The when expression must cover every enum constant, so a new remote type will not compile
     * until it is mapped here.
     */
    override fun invoke(type: RemoteFirmwareVersion.Changelog.Note.Type?): Changelog.Note.Type? = when (type) {
        null -> null
        RemoteFirmwareVersion.Changelog.Note.Type.features -> Changelog.Note.Type.FEATURES
        RemoteFirmwareVersion.Changelog.Note.Type.fixes -> Changelog.Note.Type.FIXES
        RemoteFirmwareVersion.Changelog.Note.Type.improvements -> Changelog.Note.Type.IMPROVEMENTS
    }
}
