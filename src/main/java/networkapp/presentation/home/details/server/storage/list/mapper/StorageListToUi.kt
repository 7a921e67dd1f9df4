/*
 * Flattens a StorageList into the rows of the storage screen: partitions are grouped by type, then
 * within each type by disk, and each disk contributes a sticky header followed by one row per
 * partition. A row carries its usage text, a percentage value and an icon, and is clickable only
 * when the list reports the app installed, which also picks the button style.
 */
package networkapp.presentation.home.details.server.storage.list.mapper

import android.content.Context
import common.presentation.common.mapper.FormattedSizeToUiMapper
import common.presentation.common.mapper.SizeToFormattedSizeMapper
import common.presentation.common.mapper.SizeToUiMapper
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.storage.list.model.Partition
import networkapp.presentation.home.details.server.storage.list.model.PartitionItem
import networkapp.presentation.home.details.server.storage.list.model.StorageList
import networkapp.presentation.home.details.server.storage.list.model.StorageListUi

class StorageListToUi(context: Context) : Function1<StorageList, StorageListUi> {

    /**
     * Built once per mapper instance and reused for every header, holding the context that
     * resolves titles to text.
     */
    val diskItemMapper = PartitionToSectionItem(context)

    override operator fun invoke(
        storageList: StorageList
    ): StorageListUi {
        val sizeMapper = SizeToFormattedSizeMapper()
        val formatSizeMapper = SizeToUiMapper()
        // groupBy keeps the order in which types and disks first appear in the partition list, so
        // sections and their disks follow that order.
        return StorageListUi(
            items = storageList.partitions.groupBy { it.type }.flatMap { (partitionType, groupedByTypePartitions) ->
                val diskGroupedPartitionList = groupedByTypePartitions.groupBy { it.diskId }
                val diskPartitionList = diskGroupedPartitionList.entries
                // Headers get a 1-based index only when a type spans several disks: two SATA disks
                // get headers indexed 1 and 2, while a single USB disk gets a plain USB header.
                val isMoreThanOnePartitionWithSameType = diskPartitionList.size > 1
                diskPartitionList.flatMapIndexed {index, (_, partitionList) ->
                    listOf(
                        diskItemMapper(partitionType, if (isMoreThanOnePartitionWithSameType) index + 1 else null)
                    ) + partitionList.map {
                        val usedSize = it.usedBytes
                        val totalSize = it.freeBytes + usedSize

                        // Used over total as a truncated percentage: 30 bytes used with 70 free
                        // gives 30 / 100 * 100 = 30; a zero total gives NaN, which toInt turns
                        // into 0.
                        val diskUsageProgress = (usedSize.toDouble() / totalSize.toDouble() * 100f).toInt()

                        val usedFormattedSize = sizeMapper(usedSize)
                        // The plural form is chosen from the integer part of the formatted used
                        // size, so a value of 1.5 selects the quantity for 1.
                        val partitionUsageString = ParametricStringUi(
                            ParametricStringUi.QuantityResource(
                                R.plurals.equipment_server_storage_partition_usage,
                                usedFormattedSize.value.toInt()
                            ),
                            listOf(FormattedSizeToUiMapper(usedFormattedSize), formatSizeMapper(totalSize)),
                            true
                        )
                        PartitionItem(
                            path = it.path,
                            name = it.name.orEmpty(),
                            usageText = partitionUsageString,
                            usageInPercent = diskUsageProgress,
                            icon = when (it.type) {
                                Partition.Type.RAID -> R.drawable.ic_raid
                                Partition.Type.SATA -> R.drawable.ic_partition
                                Partition.Type.USB -> R.drawable.ic_usb
                                Partition.Type.NVME -> R.drawable.ic_nvme
                                Partition.Type.INTERNAL -> R.drawable.ic_server_revolution_off
                            },
                            isClickable = storageList.isAppInstalled
                        )
                    }
                }
            },
            buttonStyle = when (storageList.isAppInstalled) {
                // Outlined style when the app is installed, the filled material button style
                // otherwise.
                true -> R.attr.materialButtonOutlinedStyle
                else -> R.attr.materialButtonStyle
            }
        )
    }
}
