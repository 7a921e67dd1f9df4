package networkapp.data.storage.mapper

import fr.evlevel.android.fbxosapi.api.entity.StorageDisk

import networkapp.domain.equipment.model.Partition

internal class StorageDiskToEmptyPartitionDomainMapper : (StorageDisk) -> Partition {
    private val typeMapper = PartitionTypeToDomain()

    /**
     * Id −1, empty label and path and zero used bytes, with the disk's totalBytes passed as free
     * bytes.
     */
    override fun invoke(disk: StorageDisk) =
        Partition(-1, disk.id, "", "", 0, disk.totalBytes, disk.type?.let { typeMapper(it) }
            ?: Partition.Type.UNKNOWN)
}
