/*
 * Sorts changelog notes ascending by their order value, with equal orders comparing as equal.
 */
package networkapp.presentation.home.details.server.firmware.common.mapper

import kotlin.comparisons.compareValues
import networkapp.domain.box.model.Changelog

internal class NoteOrderComparator : Comparator<Changelog.Note> {

    override fun compare(o1: Changelog.Note, o2: Changelog.Note): Int {
        return compareValues(o1.order, o2.order)
    }
}
