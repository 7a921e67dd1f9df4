/*
 * Wraps a firmware version string and makes versions sortable by delegating comparison to
 * NaturalOrderStringComparator.
 */
package networkapp.domain.box.model

import fr.evlevel.lib.core.extension.core.comparator.NaturalOrderStringComparator

data class FirmwareVersion(
    val version: String
) : Comparable<FirmwareVersion> {
    /**
     * A new comparator is built on each call, while equality stays the data-class exact string
     * match.
     */
    override fun compareTo(other: FirmwareVersion): Int {
        return NaturalOrderStringComparator().compare(version, other.version)
    }
}
