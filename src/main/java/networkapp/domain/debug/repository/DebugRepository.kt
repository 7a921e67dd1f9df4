/*
 * Reads and replaces the debug display counts as one value.
 */
package networkapp.domain.debug.repository

import networkapp.domain.debug.model.DebugDisplayCount

interface DebugRepository {

    fun getDisplayCount(): DebugDisplayCount
    fun setDisplayCount(displayCount: DebugDisplayCount)
}
