/*
 * Bundles a suggested filesystem, partition table type and partitions to delete with a reason
 * code.
 */
package fr.evlevel.android.fbxosapi.api.entity

import androidx.annotation.Keep

@Keep
data class DiskConfigurationAdvice(
    val fstype: DiskPartition.FsType,
    val partitionsToDelete: List<DiskPartition>,
    val reason: Reason,
    val tableType: StorageDisk.TableType,
) {
    /**
     * Constants are lowercase identifiers, so name() and valueOf() use exactly these spellings.
     */
    enum class Reason {
        max_file_size,
        perf_and_compat,
        sata_performance,
        nvme_performance,
        no_partition,
        partition_error,
    }
}
