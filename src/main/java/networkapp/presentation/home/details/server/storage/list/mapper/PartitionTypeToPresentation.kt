/*
 * Converts a domain partition type to the presentation type of the same name, one for one.
 */
package networkapp.presentation.home.details.server.storage.list.mapper

import networkapp.domain.equipment.model.Partition as DomainPartition
import networkapp.presentation.home.details.server.storage.list.model.Partition as PresentationPartition

class PartitionTypeToPresentation : Function1<DomainPartition.Type, PresentationPartition.Type> {
    override fun invoke(type: DomainPartition.Type) =
        when (type) {
            DomainPartition.Type.RAID -> PresentationPartition.Type.RAID
            DomainPartition.Type.SATA -> PresentationPartition.Type.SATA
            DomainPartition.Type.USB -> PresentationPartition.Type.USB
            DomainPartition.Type.NVME -> PresentationPartition.Type.NVME
            DomainPartition.Type.INTERNAL -> PresentationPartition.Type.INTERNAL
            // UNKNOWN has no presentation counterpart, so callers must drop unknown partitions
            // before mapping or this throws IllegalArgumentException.
            DomainPartition.Type.UNKNOWN -> throw IllegalArgumentException("Unknown type disks should be filtered out")
        }
}
