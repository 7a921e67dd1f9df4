/*
 * Builds the label for a partition section header: the type picks its own string resource, and an
 * index, when given, wraps that label in the indexed template. For example SATA with index 2
 * yields the indexed string with arguments (SATA label, 2), while SATA with a null index yields
 * the plain SATA label.
 */
package networkapp.presentation.home.details.server.storage.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.storage.list.model.Partition

object DiskTypeToLabel : Function2<Partition.Type, Int?, ParametricStringUi> {
    override fun invoke(type: Partition.Type, partitionIndex: Int?): ParametricStringUi {
        val typeStringId = ParametricStringUi(
            ParametricStringUi.StringResource(
                when (type) {
                    Partition.Type.RAID -> R.string.equipment_server_storage_partition_type_raid
                    Partition.Type.SATA -> R.string.equipment_server_storage_partition_type_sata
                    Partition.Type.USB -> R.string.equipment_server_storage_partition_type_usb
                    Partition.Type.NVME -> R.string.equipment_server_storage_partition_type_nvme
                    Partition.Type.INTERNAL -> R.string.equipment_server_storage_partition_type_internal
                }
            ),
            emptyList(),
            false
        )

        // A null index skips the template entirely, which StorageListToUi relies on when a type
        // has only one disk.
        return partitionIndex?.let {
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.equipment_server_storage_partition_type_indexed),
                listOf(typeStringId, it),
                false
            )
        } ?: typeStringId
    }
}
