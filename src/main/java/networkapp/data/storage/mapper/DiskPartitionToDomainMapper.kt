/*
 * Maps API disk partitions to domain partitions for one disk. The partition type comes from the
 * disk rather than the partition and is computed once at construction, so every partition mapped
 * by one instance shares it.
 */
package networkapp.data.storage.mapper

import android.util.Base64
import fr.evlevel.android.fbxosapi.api.entity.DiskPartition
import fr.evlevel.android.fbxosapi.api.entity.StorageDisk
import networkapp.domain.equipment.model.Partition

internal class DiskPartitionToDomainMapper(storageDisk: StorageDisk) : (DiskPartition) -> Partition {

    /**
     * A disk with no type gives Partition.Type.UNKNOWN.
     */
    private val type = storageDisk.type?.let { PartitionTypeToDomain().invoke(it) } ?: Partition.Type.UNKNOWN
    private val diskId = storageDisk.id

    /**
     * A null path stays null; otherwise it is decoded with Base64 default flags and the bytes are
     * read as a UTF-8 string.
     */
    override fun invoke(diskPartition: DiskPartition) = Partition(
        id = diskPartition.id,
        diskId = diskPartition.diskId,
        label = diskPartition.label,
        // The path is sent Base64-encoded
        path = diskPartition.path?.let { String(Base64.decode(it.toByteArray(), 0)) },
        usedBytes = diskPartition.usedBytes,
        freeBytes = diskPartition.freeBytes,
        type = type,
    )
}
