/*
 * Orders partitions by label with compareValues, which sorts a null label first.
 */
package networkapp.domain.equipment.usecase

import kotlin.comparisons.compareValues
import networkapp.domain.equipment.model.Partition

class PartitionLabelComparator : Comparator<Partition> {
    override fun compare(a: Partition, b: Partition) = compareValues(a.label, b.label)
}
