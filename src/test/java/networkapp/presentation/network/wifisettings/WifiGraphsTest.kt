/*
 * Checks, under Robolectric, that the wifi_settings, navigation_main, wifi_planning and
 * wifi_sharing navigation graphs inflate and that chosen actions point at the expected screens.
 * Each test inflates a graph through inflate, which registers navigators on a throwaway activity.
 * It then resolves actions with target, which turns a source node and an action id into the class
 * name of the fragment or dialog the action reaches. The expected names are fully qualified
 * strings, so moving or renaming a screen class fails these tests even when the code still
 * compiles.
 */
package networkapp.presentation.network.wifisettings

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Wi-Fi graphs inflate (every argument type they name exists) and their actions lead to the screens of the live
 * generation, the one whose view models are in the Hilt key map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiGraphsTest {

    /**
     * Set up once per test instance. Its support fragment manager backs both fragment navigators,
     * and NavInflater uses the activity as the context for reading the graph resources.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Inflating throws when a graph uses a destination kind that has no navigator registered here,
     * or an argument type that cannot be resolved, so a plain inflate call is itself a check.
     */
    private fun inflate(graph: Int): NavGraph {
        // The graph navigator is needed for the root and for nested graphs; the fragment and
        // dialog navigators cover the two destination kinds that target accepts.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        return NavInflater(activity, provider).inflate(graph)
    }

    /**
     * A missing node or action throws on a !!, and a destination that is neither a fragment nor a
     * dialog throws on the final cast, so every failed lookup ends the test.
     */
    private fun NavGraph.target(from: Int, action: Int): String {
        // findNode on the graph searches its own nodes and then its parents, not nested graphs, so
        // both the source and the destination must sit directly in the inflated graph.
        val destination = findNode(findNode(from)!!.getAction(action)!!.destinationId)!!
        return (destination as? FragmentNavigator.Destination)?.className
            ?: (destination as DialogFragmentNavigator.Destination).className
    }

    @Test
    fun wifiSettingsLeadToTheSettingsGenerationOfAdvancedWifiAndItsPickers() {
        val graph = inflate(R.navigation.wifi_settings)
        // Navigating to the graph by its id opens its start destination, so this pins the first
        // screen shown.
        assertEquals(R.id.wifiSettings, graph.startDestinationId)
        val advanced = "networkapp.presentation.network.advancedwifi.settings.ui.AdvancedWifiSettingsFragment"
        assertEquals(advanced, graph.target(R.id.wifiSettings, R.id.action_wifiSettings_to_wifiAdvancedSettings))
        // Both pickers are reached from the advanced settings node, so that node must itself be
        // declared in wifi_settings and not only be a target there.
        assertEquals(
            "networkapp.presentation.network.advancedwifi.picker.channel.ui.ChannelPicker",
            graph.target(R.id.wifiAdvancedSettings, R.id.action_wifiAdvancedSettings_to_channelPicker)
        )
        assertEquals(
            "networkapp.presentation.network.advancedwifi.picker.bandwidth.ui.BandwidthPicker",
            graph.target(R.id.wifiAdvancedSettings, R.id.action_wifiAdvancedSettings_to_bandwidthPicker)
        )
    }

    @Test
    fun theNetworkTabOpensWifiSettingsAndPlanningThroughTheirGraphs() {
        // box_features is looked up in navigation_main. Because findNode does not descend into
        // nested graphs, network must be a direct child of box_features and networkHome a direct
        // child of network.
        val root = inflate(R.navigation.navigation_main).findNode(R.id.box_features) as NavGraph
        val networkHome = (root.findNode(R.id.network) as NavGraph).findNode(R.id.networkHome)!!
        // an action from another graph reaches a graph, not a destination nested in it
        val settings = root.findNode(networkHome.getAction(R.id.action_network_to_wifiSettings)!!.destinationId) as NavGraph
        // The start destination of the reached graph is the screen that the action actually shows.
        assertEquals(R.id.wifiSettings, settings.startDestinationId)
        // Also resolved from box_features, so the wifi_planning graph must be found among its
        // nodes or those of its parent.
        val planning = root.findNode(networkHome.getAction(R.id.action_networkHome_to_wifiPlanning)!!.destinationId) as NavGraph
        assertEquals(R.id.wifiPlanning, planning.startDestinationId)
    }

    @Test
    fun planningAndSharingGraphsReachTheirPickersAndHelp() {
        val planning = inflate(R.navigation.wifi_planning)
        assertEquals(
            "networkapp.presentation.network.wifiplanning.help.message.ui.WifiPlanningHelpFragment",
            planning.target(R.id.wifiPlanning, R.id.action_wifiPlanning_to_wifiPlanningHelp)
        )
        // standbyModePicker is used as a source here, so it must be a node of wifi_planning
        // itself.
        assertEquals(
            "networkapp.presentation.network.wifiplanning.help.advice.ui.StandbyModeAdviceDialogFragment",
            planning.target(R.id.standbyModePicker, R.id.action_standbyModePicker_to_standbyModeAdviceDialogFragment)
        )
        // Each graph is inflated on its own, so the sharing actions are resolved only against
        // wifi_sharing.
        val sharing = inflate(R.navigation.wifi_sharing)
        assertEquals(
            "networkapp.presentation.network.wifisharing.guestaccess.picker.access.ui.AccessTypePicker",
            sharing.target(R.id.wifiGuestAccessEdit, R.id.action_wifiGuestAccessEdit_to_accessTypePicker)
        )
        assertEquals(
            "networkapp.presentation.network.wifisharing.picker.ui.NetworkPicker",
            sharing.target(R.id.wifiSharingHome, R.id.action_wifiSharingHome_to_networkPicker)
        )
    }
}
