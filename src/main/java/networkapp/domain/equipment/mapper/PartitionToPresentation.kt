/*
 * Maps a domain partition to its storage-list UI model, turning a missing path into an empty
 * string and converting the partition type through a separate mapper. Other fields copy across.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Partition
import networkapp.presentation.home.details.server.storage.list.mapper.PartitionTypeToPresentation
import networkapp.presentation.home.details.server.storage.list.model.Partition as PartitionUi

class PartitionToPresentation : (Partition) -> PartitionUi {

    val stateMapper = PartitionTypeToPresentation()

    override fun invoke(partition: Partition) =
        PartitionUi(
            path = partition.path.orEmpty(),
            diskId = partition.diskId,
            name = partition.label,
            usedBytes = partition.usedBytes,
            freeBytes = partition.freeBytes,
            type = stateMapper(partition.type)
        )
}
