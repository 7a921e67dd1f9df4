package networkapp.presentation.more

import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.list.model.More
import networkapp.presentation.more.list.model.MoreRoute
import networkapp.presentation.more.list.viewmodel.MoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * The More tab's settings list for a paired box, through the view model the app's component builds: the box, the
 * settings (security, notifications), the other apps, support and review, and where each entry leads.
 */
@RunWith(RobolectricTestRunner::class)
class MoreListBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        // The id returned by pairing is the one the view models are built with and the box entry
        // must show.
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun listShowsTheBoxAndTheSettingsEntriesLeadToTheirScreens() {
        val viewModel = diViewModel(MoreViewModel::class.java, mapOf("boxId" to boxId))
        viewModel.refresh()

        // Read right after refresh, with no looper idling in between.
        val entries = viewModel.more.value!!.entries
        // Six entries: the box list first, then five fixed entries in the order checked below.
        assertEquals(6, entries.size)
        val boxEntry = entries[0] as More.Entry.MyEvlevel.BoxList
        assertEquals(boxId, boxEntry.box!!.id)
        assertEquals(
            listOf(More.Entry.Settings.Security, More.Entry.Settings.Notifications, More.Entry.Info.MoreApps, More.Entry.Info.Support, More.Entry.Info.Review),
            entries.drop(1)
        )

        val routes = mutableListOf<MoreRoute>()
        // Each selection below emits exactly one route, in call order.
        viewModel.route.observeForever { routes += it }
        viewModel.onSecuritySelected()
        viewModel.onNotificationsSelected()
        viewModel.onMoreAppsSelected()
        assertEquals(listOf(MoreRoute.Security, MoreRoute.NotificationSettings, MoreRoute.Apps), routes)
    }

    @Test
    fun bothPlanningTipsAreShownWhenTheBoxIsSubscribedToEveryTip() {
        // The setting is changed through the app's singleton component before the view model is
        // built.
        val singleton = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
            as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        singleton.debugUseCase().changeSetting(DebugEntry.Box.UserPersona.SubscribeToAllTips(boxId))
        val viewModel = diViewModel(MoreViewModel::class.java, mapOf("boxId" to boxId))
        viewModel.refresh()

        val cards = viewModel.more.value!!.cards.entries
        // Six card types in all, including both planning tips.
        assertEquals(6, cards.size)
        assertTrue(More.Cards.Type.WifiPlanning in cards && More.Cards.Type.WifiSleepPlanning in cards)
    }
}
