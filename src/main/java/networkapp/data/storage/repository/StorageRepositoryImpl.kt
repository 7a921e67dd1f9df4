/*
 * Lists the partitions of one box. It builds a service from that box's stored configuration,
 * fetches its disks, drops any disk without a type and flattens each disk's partitions into one
 * list.
 */
package networkapp.data.storage.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.entity.StorageDisk
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.storage.mapper.StorageDiskToPartitionDomainMapper
import networkapp.domain.equipment.model.Partition

class StorageRepositoryImpl(
    private val configRepository: FbxConfigurationRepository,
    val appConfigRepository: AppConfigurationRepository,
) {
    suspend fun getStorageList(boxId: String): List<Partition> {
        val evlevelOsService = EvlevelOsService.get(configRepository.loadBoxConfiguration(boxId))
        val disks = evlevelOsService.getStorageDisks().exec()
            .filter { from: StorageDisk -> from.type != null }
        return disks.flatMap(StorageDiskToPartitionDomainMapper())
    }
}
