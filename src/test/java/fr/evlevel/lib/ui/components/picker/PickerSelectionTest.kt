/*
 * Tests a picker view model together with its view holder, built on a RecyclerView and a
 * standalone button. ChannelPicker fixes the initial argument and a filter for validated values.
 * show builds the holder, which calls the mapper with the argument and the current selection and
 * renders the resulting PickerUi as adapter rows. Each test observes result and onClose, then
 * drives the view model through onItemClicked, validate or onCancel. Under OnSelect a tap closes
 * with its result. OnValidate waits for the button and closes without a result for a refused
 * value. Delegated posts results but never closes.
 */
package fr.evlevel.lib.ui.components.picker

import android.os.Looper
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerMessageItem
import fr.evlevel.lib.ui.components.picker.model.PickerNoticeItem
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.PickerSectionItem
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import kotlinx.parcelize.Parcelize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickerSelectionTest {

    /**
     * Data classes give the value equality that the selectedItems and result assertions compare
     * by.
     */
    @Parcelize
    data class Channel(val number: Int) : Parcelable

    @Parcelize
    data class Band(val name: String) : Parcelable

    class ChannelPicker(
        override val settings: PickerSettings,
        private val accepted: (Channel) -> Boolean = { true },
    ) : PickerViewModel<Band, Channel>(SavedStateHandle()) {
        // This is the Band the mapper receives. The mappers in these tests ignore it.
        override val initialArgument = Band("5G")
        // Returning false refuses the value. The second test shows validate then closing without
        // posting a result.
        override fun onSingleValueValidated(value: Channel) = accepted(value)
    }

    private fun text(s: String) = ParametricStringUi(ParametricStringUi.RawString(s), emptyList(), false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The picker on screen: its list, its button and the view model behind them. */
    private fun show(picker: ChannelPicker, mapper: (Band, Set<Int>?) -> PickerUi<Channel>): Pair<PickerViewHolder<Band, Channel>, RecyclerView> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(fr.evlevel.network.R.style.Theme_Network)
        // Without a layout manager the RecyclerView lays out no rows.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The button is never attached to the content view. The holder only needs it for its
        // enabled state and its clicks.
        val button = DynamicStyleButton(activity, null)
        activity.setContentView(list)
        val holder = PickerViewHolder(list, button, activity, picker, mapper)
        idle()
        return holder to list
    }

    private val channels = listOf(36, 40, 100)

    /**
     * Channels below 100 go in section 0, "Low", and channel 100 goes in section 1, "High". A null
     * selection falls back to index 1, which is channel 40.
     */
    private fun channelsUi(selected: Set<Int>?) = PickerUi(
        title = text("Channel"),
        message = text("Pick a channel"),
        notice = PickerUi.Notice(text("DFS channels may pause Wi-Fi"), PickerUi.Notice.Type.WARNING),
        choices = channels.mapIndexed { i, c ->
            PickerChoiceUi(text("$c"), Channel(c), sectionIndex = if (c < 100) 0 else 1)
        },
        sections = listOf(PickerUi.Section(text("Low")), PickerUi.Section(text("High"))),
        selectedIndexes = selected ?: setOf(1),
        validateButton = fr.evlevel.network.R.string.validate,
    )

    @Test
    fun choosingAChannelSelectsItAndClosesWithTheResult() {
        // With OnSelect, a single tap is expected to post the result and close.
        val picker = ChannelPicker(PickerSettings(closeBehavior = PickerUi.CloseBehavior.OnSelect(false)))
        val (holder, _) = show(picker) { _, selected -> channelsUi(selected) }
        val results = mutableListOf<PickerResult<Channel>>()
        var closed = 0
        picker.result.observeForever { results += it }
        picker.onClose.observeForever { closed++ }

        // message, notice, then each section title before its choices; the mapper's default
        // selection (index 1) is handed to the view model
        val rows = holder.adapter.currentList
        assertEquals(
            listOf(PickerMessageItem::class, PickerNoticeItem::class, PickerSectionItem::class, PickerChoiceItem::class,
                PickerChoiceItem::class, PickerSectionItem::class, PickerChoiceItem::class),
            rows.map { it::class }
        )
        // Keys are choice indexes counted over all choices, not row positions. Channel 40 is
        // choice 1 although it is row 4, after the message, notice, section and channel 36 rows.
        assertEquals(mapOf(1 to Channel(40)), picker.picker.value!!.selectedItems)

        val item100 = rows.filterIsInstance<PickerChoiceItem<Channel>>().single { it.choice.value == Channel(100) }
        picker.onItemClicked(item100)
        idle()

        // Picking channel 100 replaces the earlier entry, so single selection keeps one key.
        assertEquals(mapOf(2 to Channel(100)), picker.picker.value!!.selectedItems)
        assertEquals(listOf<PickerResult<Channel>>(PickerResult.Single(Channel(100))), results)
        assertEquals(1, closed)
        // the rows follow the new selection, once the list adapter has worked out the change off the main thread
        fun states() = holder.adapter.currentList.filterIsInstance<PickerChoiceItem<Channel>>().map { it.selectState }
        val expected = listOf(PickerChoiceItem.SelectState.UNSELECTED, PickerChoiceItem.SelectState.UNSELECTED, PickerChoiceItem.SelectState.SELECTED)
        // Polls up to 100 times, 20 ms apart (about two seconds), idling each time so the
        // adapter's posted diff can land. The final assertion fails if it never does.
        repeat(100) { if (states() != expected) { Thread.sleep(20); idle() } }
        assertEquals(expected, states())
    }

    @Test
    fun onValidateWaitsForTheUserAndRejectedValuesGiveNoResult() {
        // The filter refuses channel 100, which is choice index 2.
        val picker = ChannelPicker(PickerSettings(closeBehavior = PickerUi.CloseBehavior.OnValidate)) { it.number != 100 }
        // Here a null selection maps to an empty set, so nothing starts selected and the button
        // starts disabled.
        val (holder, _) = show(picker) { _, selected -> channelsUi(selected ?: emptySet()) }
        val results = mutableListOf<PickerResult<Channel>>()
        var closed = 0
        picker.result.observeForever { results += it }
        picker.onClose.observeForever { closed++ }
        val items = holder.adapter.currentList.filterIsInstance<PickerChoiceItem<Channel>>()

        assertFalse(holder.validationButton.isEnabled)
        picker.onItemClicked(items[0])
        idle()
        assertTrue(results.isEmpty())
        assertEquals(0, closed)
        // Under OnValidate, a selection only enables the button. The result and the close wait for
        // the click.
        assertTrue(holder.validationButton.isEnabled)

        holder.validationButton.button.performClick()
        idle()
        assertEquals(listOf<PickerResult<Channel>>(PickerResult.Single(Channel(36))), results)
        assertEquals(1, closed)

        // a value the picker refuses closes without a result
        picker.onItemClicked(items[2])
        // validate is called on the view model directly instead of through the button. results
        // stays at one entry while closed rises to two.
        picker.validate(triggeredByUser = true)
        idle()
        assertEquals(1, results.size)
        assertEquals(2, closed)
    }

    @Test
    fun cancellingGivesCancelledAndDelegatedNeverCloses() {
        val picker = ChannelPicker(PickerSettings(closeBehavior = PickerUi.CloseBehavior.Delegated))
        show(picker) { _, selected -> channelsUi(selected ?: emptySet()) }
        var last: PickerResult<Channel>? = null
        var closed = 0
        picker.result.observeForever { last = it }
        picker.onClose.observeForever { closed++ }

        // A choice item built by hand, with index 0 and no section, is enough: the selection is
        // keyed by the item's own index.
        picker.onItemClicked(PickerChoiceItem(0, PickerChoiceUi(text("36"), Channel(36)), null))
        idle()
        // Under Delegated the result is posted at once but onClose never fires.
        assertEquals(PickerResult.Single(Channel(36)), last)
        assertEquals(0, closed)

        // Cancelling posts Cancelled and leaves the selection in place, as the last assertion
        // shows.
        picker.onCancel()
        assertTrue(last is PickerResult.Cancelled)
        assertEquals(mapOf(0 to Channel(36)), picker.picker.value!!.selectedItems)
    }
}
