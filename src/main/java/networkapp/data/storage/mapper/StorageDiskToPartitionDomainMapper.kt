/*
 * Expands one storage disk into domain partitions: an empty list without a partition table, a
 * single whole-disk entry when no partitions are listed, otherwise one entry for each partition
 * that is not a RAID member.
 */
package networkapp.data.storage.mapper

import android.util.Base64

import fr.evlevel.android.fbxosapi.api.entity.DiskPartition
import fr.evlevel.android.fbxosapi.api.entity.StorageDisk

import networkapp.domain.equipment.model.Partition

internal class StorageDiskToPartitionDomainMapper : (StorageDisk) -> List<Partition> {
    private val emptyDiskMapper = StorageDiskToEmptyPartitionDomainMapper()

    override fun invoke(model: StorageDisk): List<Partition> = if (model.tableType == null) {
        emptyList()
    } else {
        val partitions = model.partitions
        if (partitions.isNullOrEmpty()) {
            listOf(emptyDiskMapper(model))
        } else {
            val type = model.type?.let { PartitionTypeToDomain()(it) } ?: Partition.Type.UNKNOWN
            // Partitions whose filesystem is raid are dropped, and every kept entry takes the
            // disk's type.
            partitions.filter { it.fstype != DiskPartition.FsType.raid }.map {
                Partition(it.id, it.diskId, it.label,
                    it.path?.let { base64Path ->
                    Base64.decode(base64Path.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
                }, it.usedBytes, it.freeBytes, type)
            }
        }
    }
}
