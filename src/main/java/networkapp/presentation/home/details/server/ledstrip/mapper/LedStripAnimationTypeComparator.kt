/*
 * Orders animation items for display, null ones included, by a fixed priority: STATIC, BREATHING,
 * RAIN, WAVE, ORGANIC, then TRAIL.
 */
package networkapp.presentation.home.details.server.ledstrip.mapper

import java.util.Comparator

import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimType
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimTypeItem

internal class LedStripAnimationTypeComparator : Comparator<LedStripAnimTypeItem?> {
    companion object {
        /**
         * Equals 5, because the six types handled in getPriority are all the enum entries; it
         * stands in as the priority of a null item.
         */
        private val LAST_INDEX = LedStripAnimType.entries.lastIndex

        private fun getPriority(item: LedStripAnimTypeItem): Int = when (item.type) {
            LedStripAnimType.RAIN -> 2
            LedStripAnimType.WAVE -> 3
            LedStripAnimType.ORGANIC -> 4
            LedStripAnimType.TRAIL -> 5
            LedStripAnimType.STATIC -> 0
            LedStripAnimType.BREATHING -> 1
        }
    }

    /**
     * STATIC against RAIN gives 0.compareTo(2) = -1, so STATIC comes first; a null first item
     * always returns 5, and a null second item is compared as priority 5.
     */
    override fun compare(o1: LedStripAnimTypeItem?, o2: LedStripAnimTypeItem?) =
        o1?.let { getPriority(it) }?.compareTo(o2?.let { getPriority(it) } ?: LAST_INDEX) ?: LAST_INDEX
}
