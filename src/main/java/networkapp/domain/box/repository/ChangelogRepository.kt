/*
 * Contract offering a blocking changelog list and a suspending forced refresh.
 */
package networkapp.domain.box.repository

import java.io.Serializable

import networkapp.domain.box.model.Changelog

interface ChangelogRepository {
    fun getChangelogs(): List<Changelog>
    suspend fun forceRefresh(): Serializable
}
