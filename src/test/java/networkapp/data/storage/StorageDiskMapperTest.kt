/*
 * Calls StorageDiskToPartitionDomainMapper on disks from one helper, whose partitions all belong
 * to disk 7, and checks the partition list for each partition-table case.
 */
package networkapp.data.storage

import fr.evlevel.android.fbxosapi.api.entity.DiskPartition
import fr.evlevel.android.fbxosapi.api.entity.StorageDisk
import networkapp.data.storage.mapper.StorageDiskToPartitionDomainMapper
import networkapp.domain.equipment.model.Partition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the box's disks become the partitions that the storage list shows: a disk without a partition table gives
 * none, a table without partitions gives one whole-disk entry, RAID members are dropped and paths are decoded.
 */
@RunWith(RobolectricTestRunner::class)
class StorageDiskMapperTest {

    private val mapper = StorageDiskToPartitionDomainMapper()

    @Test
    fun diskWithoutPartitionTableGivesNoPartition() {
        // The partition in the list is ignored because the disk has no table type.
        assertEquals(emptyList<Partition>(), mapper(disk(tableType = null, partitions = arrayListOf(partition(1)))))
    }

    @Test
    fun emptyPartitionTableCountsTheWholeDiskAsFree() {
        val entry = mapper(disk(partitions = arrayListOf())).single()
        // The whole-disk entry gets id -1, the disk's id 7 and its 0 and 1_000 values, empty
        // strings for its texts, and USB from the disk type.
        assertEquals(Partition(-1, 7, "", "", 0, 1_000, Partition.Type.USB), entry)
    }

    @Test
    fun raidMembersAreDroppedAndPathsDecoded() {
        val kept = partition(1, fstype = DiskPartition.FsType.ext4, path = "L0Rpc3F1ZSAx")
        val member = partition(2, fstype = DiskPartition.FsType.raid)
        val entries = mapper(disk(partitions = arrayListOf(kept, member)))
        assertEquals(listOf(1L), entries.map(Partition::id))
        assertEquals("/Disque 1", entries.single().path)
        // The type comes from the disk, which is usb.
        assertEquals(Partition.Type.USB, entries.single().type)
    }

    private fun disk(
        tableType: StorageDisk.TableType? = StorageDisk.TableType.gpt,
        partitions: ArrayList<DiskPartition>?,
    ) = StorageDisk(7, StorageDisk.Type.usb, StorageDisk.State.enabled, 0, 1_000, tableType, "S", partitions, true, 0, 0)

    private fun partition(id: Long, fstype: DiskPartition.FsType = DiskPartition.FsType.ext4, path: String? = null) =
        DiskPartition(id, 7, DiskPartition.State.mounted, fstype, "P$id", path, 100, 40, 60, DiskPartition.FsckResult.fs_clean)
}
