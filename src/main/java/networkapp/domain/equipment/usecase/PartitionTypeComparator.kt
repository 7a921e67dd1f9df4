/*
 * Orders partitions by type with compareValues, which sorts a null type first.
 */
package networkapp.domain.equipment.usecase

import kotlin.comparisons.compareValues
import networkapp.domain.equipment.model.Partition

class PartitionTypeComparator : Comparator<Partition> {
    override fun compare(a: Partition, b: Partition) = compareValues(a.type, b.type)
}
