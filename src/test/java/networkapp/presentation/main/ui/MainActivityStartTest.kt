/*
 * Starts the whole program through ProgramStart and checks MainActivity's navigation shell. The
 * tests cover the splash without the bottom bar, the connected-device count on the devices tab,
 * switching tabs to their roots, scrolling back to the top on a reclick, and highlight badges.
 * Most tests navigate into box_features and wait for a fully opaque bar on homeScreen before
 * touching the bar. Tabs are switched by setting selectedItemId, and each outcome is read from
 * navController.currentDestination inside a waitFor.
 */
package networkapp.presentation.main.ui

import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.evlevel.network.R
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.user.behavior.mapper.CategoryToStringKeyMapper
import networkapp.domain.user.model.UniverseCategory
import networkapp.presentation.device.list.ui.DeviceListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.ProgramStart

/**
 * The program's shell from the manifest's launcher: MainActivity with its nav host and bottom bar, built by the app's
 * components, against the box stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun launcherOpensTheSplashWithoutTheBottomBar() {
        ProgramStart.start(paired = false).use { program ->
            // the bar fades out (200 ms) while the splash is up (1 s)
            program.idle(Duration.ofMillis(300))
            assertEquals(R.id.nav_start, program.navController.currentDestination?.id)
            assertEquals(0f, program.activity.findViewById<View>(R.id.bottom_navigation)!!.alpha)
        }
    }

    @Test
    fun aBottomBarScreenShowsTheBoxsConnectedDeviceCountOnTheDevicesEntry() {
        ProgramStart.start().use { program ->
            // other connected hosts of the box, over its interfaces (the box's own equipment not counted)
            val hosts = JSONObject(program.box!!.control("state", "GET")).let { it.optJSONObject("result") ?: it }.getJSONObject("lan").getJSONObject("hosts")
            var expected = 0
            for (iface in hosts.keys()) {
                val list = hosts.getJSONArray(iface)
                for (i in 0 until list.length()) {
                    val host = list.getJSONObject(i)
                    // A host counts when it is active and its host_type does not start with
                    // evlevel_, so a host with no type at all is counted too.
                    if (host.optBoolean("active") && !host.optString("host_type").startsWith("evlevel_")) expected++
                }
            }

            // Guards against a seed with no connected hosts, where a badge count of 0 would prove
            // nothing.
            assertTrue("the seed has connected hosts", expected > 0)

            program.navigate(R.id.connection, bundleOf("boxId" to program.boxId))

            val bar = program.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            // The devices entry's icon is a LayerDrawable whose second layer is the
            // CenterBadgeDrawable holding the number.
            val badge = (bar.menu.findItem(R.id.device).icon as LayerDrawable).getDrawable(1) as CenterBadgeDrawable
            // Waits for both full opacity and the expected number, because the count arrives only
            // after the box answers.
            program.waitFor { bar.alpha == 1f && badge.number == expected }
            assertEquals(R.id.WanState, program.navController.currentDestination?.id)
        }
    }

    @Test
    fun bottomBarTabsOpenTheirRootsAndAReclickFromADeeperScreenReturnsToTheRoot() {
        ProgramStart.start().use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            val bar = program.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            program.waitFor { bar.alpha == 1f && program.navController.currentDestination?.id == R.id.homeScreen }

            // Setting selectedItemId performs the same selection a tap would.
            bar.selectedItemId = R.id.device
            program.waitFor { program.navController.currentDestination?.id == R.id.deviceList }
            bar.selectedItemId = R.id.more
            program.waitFor { program.navController.currentDestination?.id == R.id.more_home }

            // This is a deeper screen within the more tab; selecting more again must return to
            // more_home.
            program.navController.navigate(R.id.actionHomeToSecuritySettings)
            program.waitFor { program.navController.currentDestination?.id == R.id.SecuritySettings }
            bar.selectedItemId = R.id.more
            program.waitFor { program.navController.currentDestination?.id == R.id.more_home }
        }
    }

    @Test
    fun everyTabOpensItsRootFromEveryOtherTab() {
        ProgramStart.start().use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            val bar = program.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            val roots = mapOf(R.id.home to R.id.homeScreen, R.id.device to R.id.deviceList, R.id.network to R.id.networkHome,
                R.id.profile to R.id.profileList, R.id.more to R.id.more_home)
            program.waitFor { bar.alpha == 1f && program.navController.currentDestination?.id == R.id.homeScreen }

            // Covers every ordered pair of distinct tabs, so 5 tabs give 20 pairs, and each pair
            // first selects from and waits for its root.
            for (from in roots.keys) for (to in roots.keys - from) {
                bar.selectedItemId = from
                program.waitFor { program.navController.currentDestination?.id == roots[from] }
                bar.selectedItemId = to
                program.waitFor { program.navController.currentDestination?.id == roots[to] }
            }
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    fun aReclickOnTheTabsRootScrollsItsListBackToTheTop() {
        ProgramStart.start().use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            val bar = program.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            program.waitFor { bar.alpha == 1f && program.navController.currentDestination?.id == R.id.homeScreen }
            bar.selectedItemId = R.id.device
            val list = { (program.fragment as? DeviceListFragment)?.view?.findViewById<RecyclerView>(R.id.deviceList) }
            program.waitFor { (list()?.adapter?.itemCount ?: 0) > 0 && list()!!.childCount > 0 }
            // Scrolls to the last item and waits until the list can scroll up, which shows it has
            // left the top.
            list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
            program.waitFor { list()!!.canScrollVertically(-1) }

            // This reselects the tab that is already open; canScrollVertically(-1) turning false
            // means the top is reached, and the destination stays deviceList.
            bar.selectedItemId = R.id.device
            program.waitFor { !list()!!.canScrollVertically(-1) }
            assertEquals(R.id.deviceList, program.navController.currentDestination?.id)
        }
    }

    @Test
    fun aHighlightedTabShowsABadgeUntilItIsOpened() {
        ProgramStart.start().use { program ->
            val preferences = AppConfigurationRepository(program.activity.applicationContext)
            val boxId = program.boxId!!
            // Highlights for NETWORK and DEVICE are stored as their string keys in this box's
            // persona records before the dashboard opens.
            preferences.setUserPersonaRecords(boxId, preferences.getUserPersonaRecords(boxId)
                .copy(categoryHighlight = setOf(UniverseCategory.NETWORK, UniverseCategory.DEVICE).map(CategoryToStringKeyMapper()).toSet()))
            program.navigate(R.id.box_features, bundleOf("boxId" to boxId))
            val bar = program.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            program.waitFor { bar.getBadge(R.id.network) != null && bar.getBadge(R.id.device) != null }

            bar.selectedItemId = R.id.network
            // Opening the network tab must clear its badge while the device badge stays.
            program.waitFor { program.navController.currentDestination?.id == R.id.networkHome && bar.getBadge(R.id.network) == null }
            // only the opened tab's highlight is cleared
            val highlighted = preferences.getUserPersonaRecords(boxId).categoryHighlight
            assertTrue(CategoryToStringKeyMapper()(UniverseCategory.NETWORK) !in highlighted)
            assertTrue(CategoryToStringKeyMapper()(UniverseCategory.DEVICE) in highlighted && bar.getBadge(R.id.device) != null)
        }
    }
}
