/*
 * Turns a partition type and optional disk index into a sticky section header whose title is the
 * DiskTypeToLabel text resolved with the held context.
 */
package networkapp.presentation.home.details.server.storage.list.mapper

import android.content.Context
import networkapp.presentation.home.details.server.storage.list.model.Partition
import networkapp.presentation.home.details.server.storage.list.model.PartitionSectionItem

class PartitionToSectionItem constructor(
    val context: Context
) : Function2<Partition.Type, Int?, PartitionSectionItem> {
    override fun invoke(type: Partition.Type, partitionIndex: Int?) = PartitionSectionItem(
        id = type.ordinal + (partitionIndex ?: 0),
        title = DiskTypeToLabel(type, partitionIndex).toString(context),
        isSticky = true
    )
}
