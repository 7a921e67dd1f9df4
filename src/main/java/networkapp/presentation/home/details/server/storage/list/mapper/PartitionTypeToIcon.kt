/*
 * Maps each presentation partition type to its drawable icon; the when is exhaustive over the
 * enum, and StorageListToUi repeats the same mapping inline for partition rows.
 */
package networkapp.presentation.home.details.server.storage.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.server.storage.list.model.Partition

class PartitionTypeToIcon: Function1<Partition.Type, Int> {
    
    override fun invoke(type: Partition.Type): Int = when (type) {
        Partition.Type.RAID -> R.drawable.ic_raid
        Partition.Type.SATA -> R.drawable.ic_partition
        Partition.Type.USB -> R.drawable.ic_usb
        Partition.Type.NVME -> R.drawable.ic_nvme
        Partition.Type.INTERNAL -> R.drawable.ic_server_revolution_off
    }
}
