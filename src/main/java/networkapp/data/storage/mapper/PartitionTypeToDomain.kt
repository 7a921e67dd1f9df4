/*
 * Translates each storage disk type reported by the API into the matching domain partition type,
 * one to one.
 */
package networkapp.data.storage.mapper

import fr.evlevel.android.fbxosapi.api.entity.StorageDisk

import networkapp.domain.equipment.model.Partition

internal class PartitionTypeToDomain : (StorageDisk.Type) -> Partition.Type {
    /**
     * Callers turn a null disk type into UNKNOWN before calling, so only the listed non-null types
     * reach this when.
     */
    override fun invoke(type: StorageDisk.Type) = when (type) {
        StorageDisk.Type.internal -> Partition.Type.INTERNAL
        StorageDisk.Type.usb -> Partition.Type.USB
        StorageDisk.Type.sata -> Partition.Type.SATA
        StorageDisk.Type.raid -> Partition.Type.RAID
        StorageDisk.Type.nvme -> Partition.Type.NVME
    }
}
