/*
 * Builds the More list and the box reboot screen straight from their layouts in a bare
 * AppCompatActivity, each with its holder and a view model from diViewModel, with no navigation
 * involved. Every test gets a new BoxStandIn that PairedBox pairs in setUp and closes in tearDown,
 * so the boxId passed to the view models names a paired box. The More test checks the sections and
 * the network row, then lays the list out by hand to click the security row and read the route it
 * emits. The reboot tests check the initial texts, the reboot count the box records and the
 * reboot-later option.
 */
package networkapp.presentation.more.screens

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import common.presentation.reboot.ui.ServerRebootViewHolder
import common.presentation.reboot.viewmodel.ServerRebootViewModel
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerRebootFragmentBinding
import networkapp.presentation.more.list.model.MoreListItem
import networkapp.presentation.more.list.model.MoreRoute
import networkapp.presentation.more.list.model.MyNetworksItem
import networkapp.presentation.more.list.model.SectionItem
import networkapp.presentation.more.list.model.SecurityItem
import networkapp.presentation.more.list.ui.MoreAdapter
import networkapp.presentation.more.list.ui.MoreViewHolder
import networkapp.presentation.more.list.viewmodel.MoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel
import testsupport.find

/**
 * The More tab's list and the box reboot screen drawn from their layouts, with their holders and the view models
 * the app's component builds, against the router stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MoreAndRebootScreensTest {

    /**
     * Started before each test and closed after it, so each test talks to its own box.
     */
    private lateinit var box: BoxStandIn
    private lateinit var boxId: String
    /**
     * Built once per test instance; the app theme is set on it before any layout is inflated with
     * it as context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_Network) }

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    /**
     * Inflates with no parent, then makes the view the activity's content so it sits in a window
     * like a real screen.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, null)
        .also { activity.setContentView(it) }

    /**
     * Measures and lays the list out at exactly 1080 by 4000 pixels so it binds the rows in view;
     * after a scroll, the target row has a view holder only once this pass has run.
     */
    private fun RecyclerView.layOut() {
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun moreListShowsTheBoxAndSectionsAndASettingsRowLeadsToItsScreen() {
        val viewModel = diViewModel(MoreViewModel::class.java, mapOf("boxId" to boxId))
        val view = inflate(R.layout.more_fragment)
        val holder = MoreViewHolder(view, activity, viewModel)
        val routes = mutableListOf<MoreRoute>()
        // Routes are collected from the start so the single route from the click below can be
        // compared with an exact list.
        viewModel.route.observeForever { routes += it }
        viewModel.refresh()
        // The answer to refresh arrives off the main thread; after waiting for the list model,
        // idling the main looper lets pending main-thread work such as the adapter's list update
        // run before currentList is read.
        PairedBox.waitOnMain { viewModel.more.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        val list = holder.binding.moreItemList
        val items: List<MoreListItem> = (list.adapter as MoreAdapter).currentList
        val network = items.filterIsInstance<MyNetworksItem>().single()
        assertTrue(network.name.isNotEmpty())
        // The three section titles must appear in this order: my network, settings, other.
        assertEquals(
            listOf(
                activity.getString(R.string.more_section_my_network),
                activity.getString(R.string.more_section_settings),
                activity.getString(R.string.more_section_other)
            ),
            items.filterIsInstance<SectionItem>().map { it.title.toString() }
        )

        // indexOfFirst gives -1 when no SecurityItem is listed, and the scroll and the !! below
        // would then fail.
        val security = items.indexOfFirst { it is SecurityItem }
        list.scrollToPosition(security)
        list.layOut()
        val row = list.findViewHolderForAdapterPosition(security)!!.itemView
        assertTrue(find(row, activity.getString(R.string.security)) != null)
        // The click goes through the holder's row listener to the view model, and idling lets the
        // route event reach the observer; exactly one Security route is expected.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<MoreRoute>(MoreRoute.Security), routes)
    }

    @Test
    fun rebootScreenRebootsTheBoxOnItsButton() {
        val viewModel = diViewModel(ServerRebootViewModel::class.java, mapOf("boxId" to boxId))
        val view = inflate(R.layout.server_reboot_fragment)
        ServerRebootViewHolder(view, activity, viewModel)
        // The holder is not kept, so a second binding over the same inflated view reads the
        // widgets it set up.
        val binding = ServerRebootFragmentBinding.bind(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.server_reboot_initial_header), binding.serverRebootHeader.text.toString())
        assertEquals(activity.getString(R.string.server_reboot_initial_button), binding.serverRebootButton.getText().toString())

        // The click goes to the inner button of the custom button view, not to its wrapper.
        binding.serverRebootButton.button.performClick()
        PairedBox.waitOnMain { binding.serverRebootHeader.text.toString() == activity.getString(R.string.server_reboot_rebooted_header) }
        // The box's control state is JSON; stripping spaces lets the reboot counter match whatever
        // spacing the box writes, and one recorded reboot is expected.
        assertTrue(box.control("state", "GET").replace(" ", "").contains("\"_reboots\":1"))
    }

    @Test
    fun rebootScreenOffersToRebootLaterBeforeTheRebootStarts() {
        val viewModel = diViewModel(ServerRebootViewModel::class.java, mapOf("boxId" to boxId))
        val view = inflate(R.layout.server_reboot_fragment)
        ServerRebootViewHolder(view, activity, viewModel)
        shadowOf(Looper.getMainLooper()).idle()
        // Read right after setup, before any click, the reboot-later option must be visible.
        assertTrue(ServerRebootFragmentBinding.bind(view).serverRebootLater.isVisible)
    }
}
