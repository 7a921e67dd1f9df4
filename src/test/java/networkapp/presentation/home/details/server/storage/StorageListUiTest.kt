/*
 * Feeds StorageList values straight into the StorageListToUi mapper, with no box or view model
 * involved. It then reads the resulting items: section headers as PartitionSectionItem and rows as
 * PartitionItem, in the order the mapper emits them.
 */
package networkapp.presentation.home.details.server.storage

import fr.evlevel.network.R
import networkapp.presentation.home.details.server.storage.list.mapper.StorageListToUi
import networkapp.presentation.home.details.server.storage.list.model.Partition
import networkapp.presentation.home.details.server.storage.list.model.PartitionItem
import networkapp.presentation.home.details.server.storage.list.model.PartitionSectionItem
import networkapp.presentation.home.details.server.storage.list.model.StorageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The storage list's rows: one header per disk, numbered only when a type spans several disks, and each
 * partition's usage as a truncated percentage of used plus free bytes.
 */
@RunWith(RobolectricTestRunner::class)
class StorageListUiTest {

    private val mapper = StorageListToUi(RuntimeEnvironment.getApplication())

    @Test
    fun headersAreNumberedOnlyWhenATypeSpansSeveralDisks() {
        // Two SATA partitions sit on disks 1 and 2, and one USB partition on disk 3. SATA spans
        // two disks, so its headers are numbered, while USB keeps its plain name.
        val ui = mapper(
            StorageList(
                listOf(
                    partition("/a", disk = 1, type = Partition.Type.SATA),
                    partition("/b", disk = 2, type = Partition.Type.SATA),
                    partition("/c", disk = 3, type = Partition.Type.USB),
                ),
                true
            )
        )
        val headers = ui.items.filterIsInstance<PartitionSectionItem>().map { it.title.toString() }
        val context = RuntimeEnvironment.getApplication()
        val sata = context.getString(R.string.equipment_server_storage_partition_type_sata)
        // The indexed string formats a type name and a disk number, as in the expected headers
        // below.
        val indexed = R.string.equipment_server_storage_partition_type_indexed
        assertEquals(
            listOf(context.getString(indexed, sata, 1), context.getString(indexed, sata, 2), context.getString(R.string.equipment_server_storage_partition_type_usb)),
            headers
        )
        // Rows keep the input order.
        assertEquals(listOf("/a", "/b", "/c"), ui.items.filterIsInstance<PartitionItem>().map(PartitionItem::path))
    }

    @Test
    fun usageIsTruncatedAndRowsAreClickableOnlyWithTheApp() {
        val rows = mapper(
            StorageList(
                listOf(
                    partition("/a", used = 2, free = 1),
                    partition("/b", used = 0, free = 0),
                ),
                false
            )
        ).items.filterIsInstance<PartitionItem>()
        // 2 used out of 2 + 1 is 66.6 percent, cut to 66 rather than rounded to 67. 0 used out of
        // a total of 0 comes out as 0.
        assertEquals(listOf(66, 0), rows.map(PartitionItem::usageInPercent))
        // The false flag in StorageList leaves every row not clickable.
        assertFalse(rows.any(PartitionItem::isClickable))
    }

    /**
     * The third argument is the path minus its first character, so "/a" gives "a". Used and free
     * default to 1 byte each.
     */
    private fun partition(path: String, disk: Long = 1, type: Partition.Type = Partition.Type.INTERNAL, used: Long = 1, free: Long = 1) =
        Partition(path, disk, path.drop(1), used, free, type)
}
