/*
 * Runs the list adapter's item diff callback through an AsyncListDiffer and records each
 * ListUpdateCallback call as a string. This pins down how rows are matched and when they are
 * redrawn. The cases show that two items are the same row when their titles match, and are changed
 * when their content, such as a switch's state, differs.
 */
package fr.evlevel.lib.ui.components.list

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.components.list.model.SwitchListItem
import fr.evlevel.lib.ui.components.list.model.TitleListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemListDiffTest {

    class Title(title: String) : TitleListItem(title)
    class Switch(title: String, checked: Boolean) : SwitchListItem(title, checked)

    /** What a list adapter is told when the list goes from [old] to [new], diffed by the items' own rules. */
    private fun updates(old: List<AbstractListItem>, new: List<AbstractListItem>): List<String> {
        val events = mutableListOf<String>()
        val callback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { events += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { events += "remove $position" }
            // Counts are left out of the events. Each case changes a single row, so the position
            // alone identifies it.
            override fun onMoved(fromPosition: Int, toPosition: Int) { events += "move $fromPosition>$toPosition" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { events += "change $position" }
        }
        /**
         * This executor runs each task on the calling thread, so the diff is computed inside
         * submitList instead of on a background pool. Only the delivery on the main thread is
         * left, and it is idled later.
         */
        val now = Executor { it.run() }
        val differ = AsyncListDiffer(
            callback,
            AsyncDifferConfig.Builder(ItemListAdapter.Item.Callback<AbstractListItem>())
                .setBackgroundThreadExecutor(now).build()
        )
        /**
         * The first list sent to an empty differ is reported as a single insert without any
         * diffing. Clearing it leaves only the events of the old-to-new change.
         */
        differ.submitList(old)
        events.clear()
        differ.submitList(new)
        /**
         * The diff result is posted to the main thread. With the looper paused, nothing reaches
         * the callback until this idle.
         */
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return events
    }

    @Test
    fun rowsKeepTheirIdentityByTitleAndRedrawWhenTheirContentChanges() {
        // Positions count from 0, with the title row at 0, so the 5 GHz switch sits at position 2
        // and the 2.4 GHz switch at position 1.
        val before = listOf(Title("Wi-Fi"), Switch("2.4 GHz", true), Switch("5 GHz", true))
        // toggling a switch redraws that row in place
        assertEquals(listOf("change 2"), updates(before, listOf(Title("Wi-Fi"), Switch("2.4 GHz", true), Switch("5 GHz", false))))
        // an unchanged list gives no update at all
        assertEquals(emptyList<String>(), updates(before, listOf(Title("Wi-Fi"), Switch("2.4 GHz", true), Switch("5 GHz", true))))
        // a renamed row is another row: removed, and the new one inserted
        assertEquals(
            listOf("remove 1", "insert 1"),
            updates(before, listOf(Title("Wi-Fi"), Switch("6 GHz", true), Switch("5 GHz", true)))
        )
    }
}
