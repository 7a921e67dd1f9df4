/*
 * Lists storage partitions for a uid and keeps a per-uid storage-warning flag that can only be
 * set.
 */
package networkapp.domain.equipment.repository

import networkapp.domain.equipment.model.Partition

interface StorageRepository {

    // Storages
    suspend fun getStorageList(uid: String): List<Partition>

    // Warning
    fun isStorageWarningDismissed(uid: String): Boolean
    fun setStorageWarningDismissed(uid: String)
}
