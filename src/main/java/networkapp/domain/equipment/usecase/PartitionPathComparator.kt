/*
 * Orders partitions by path with compareValues, which sorts a null path first.
 */
package networkapp.domain.equipment.usecase

import kotlin.comparisons.compareValues
import networkapp.domain.equipment.model.Partition

class PartitionPathComparator : Comparator<Partition> {
    override fun compare(a: Partition, b: Partition) = compareValues(a.path, b.path)
}
