/*
 * Debug repository that keeps nothing: reads return all-zero counts and writes and logging are
 * ignored.
 */
package networkapp.data.debug.repository

import networkapp.domain.debug.model.DebugDisplayCount
import networkapp.domain.debug.repository.DebugRepository

class DebugRepositoryNoOp: DebugRepository {

    override fun getDisplayCount() = DebugDisplayCount(0, 0, 0, 0, 0)
    override fun setDisplayCount(count: DebugDisplayCount) = Unit
    fun logNonFatalException(text: String, exception: Exception?) = Unit

}
