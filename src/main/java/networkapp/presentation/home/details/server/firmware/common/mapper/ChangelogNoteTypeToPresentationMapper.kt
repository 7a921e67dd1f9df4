/*
 * Maps each domain changelog note type to its singular presentation counterpart, one to one.
 */
package networkapp.presentation.home.details.server.firmware.common.mapper

import networkapp.domain.box.model.Changelog
import networkapp.presentation.home.details.server.firmware.common.model.Changelog as ChangelogUi

class ChangelogNoteTypeToPresentationMapper : (Changelog.Note.Type) -> ChangelogUi.Note.Type {

    override fun invoke(type: Changelog.Note.Type): ChangelogUi.Note.Type {
        // No else branch, so adding a domain type breaks compilation until it is mapped here.
        return when (type) {
            Changelog.Note.Type.IMPROVEMENTS -> ChangelogUi.Note.Type.IMPROVEMENT
            Changelog.Note.Type.FEATURES -> ChangelogUi.Note.Type.FEATURE
            Changelog.Note.Type.FIXES -> ChangelogUi.Note.Type.FIX
        }
    }
}
