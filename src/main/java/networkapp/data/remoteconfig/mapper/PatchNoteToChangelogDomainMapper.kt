/*
 * Turns one remote changelog entry into a domain Changelog, or into null when any of its parts
 * cannot be used. The checks run in a fixed order: the date is parsed first, then notes are mapped
 * through PatchNoteToDomainMapper, then models are mapped to server targets. Each check returns
 * early on failure.
 */
package networkapp.data.remoteconfig.mapper

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import networkapp.data.remoteconfig.model.RemoteFirmwareVersion
import networkapp.domain.box.model.Changelog
import networkapp.domain.box.model.FirmwareVersion

class PatchNoteToChangelogDomainMapper : DomainMapper<RemoteFirmwareVersion.Changelog, Changelog?> {

    val dateParser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val targetMapper = RemoteChangelogModelTypeToDomainMapper()
    val noteMapper = PatchNoteToDomainMapper()

    // A changelog without a known note or a known target model is dropped
    override fun invoke(changelog: RemoteFirmwareVersion.Changelog): Changelog? {
        // The ParsePosition overload returns null instead of throwing. Any text after the
        // yyyy-MM-dd part is ignored.
        val releaseTimestamp = dateParser.parse(changelog.firmwareReleaseDate, ParsePosition(0))
            ?: return null
        // Notes whose type maps to null are dropped, and if none remain the entry returns null.
        val notes = changelog.changelog.mapNotNull(noteMapper)
            .takeIf { it.isNotEmpty() }
            ?: return null
        // Every non-null model maps to a target, so this check only fails on an empty model list.
        val targets = changelog.model.mapNotNull(targetMapper)
            .takeIf { it.isNotEmpty() }
            ?: return null
        return Changelog(
            firmwareVersion = FirmwareVersion(changelog.firmwareVersion),
            releaseTimestamp = releaseTimestamp,
            notes = notes,
            serverTargets = targets
        )
    }
}
