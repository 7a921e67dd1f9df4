/*
 * Sealed type whose only two instances, Mount and Unmount, each carry a fixed DiskPartition state.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.DiskPartition

sealed class PartitionData(
    val state: DiskPartition.State
) {
    data object Mount: PartitionData(DiskPartition.State.mounted)
    data object Unmount: PartitionData(DiskPartition.State.umounted)
}
