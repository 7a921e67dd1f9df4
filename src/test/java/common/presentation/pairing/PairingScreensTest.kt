/*
 * Checks the pairing view models and navigation graphs without starting the whole program. Each
 * view model comes from diViewModel, and its LiveData is observed forever into a list or counter
 * before the call that drives it, so every emission is recorded. The graph test inflates the main
 * navigation resource with a hand-built NavigatorProvider. It then follows node and action ids
 * from the box-found screen into the authorization graph, and from the router into the password
 * graph, checking each start destination by class name.
 */
package common.presentation.pairing

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import common.presentation.common.model.BoxType
import common.presentation.pairing.boxdiscovery.discovery.model.FailedDiscoveryAction
import common.presentation.pairing.boxdiscovery.discovery.model.Route
import common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel
import common.presentation.pairing.boxdiscovery.notdiscovered.viewmodel.BoxNotDiscoveredViewModel
import common.presentation.pairing.common.viewmodel.PairingViewModel
import fr.evlevel.network.R
import networkapp.presentation.start.onboarding.viewmodel.FirstLaunchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel
import networkapp.presentation.start.onboarding.model.Route as FirstLaunchRoute

/**
 * The pairing screens as the program joins them: their view models built by the view model component, and the
 * pairing and password graphs that lead from one screen to the next.
 */
@RunWith(RobolectricTestRunner::class)
class PairingScreensTest {

    @Test
    fun aFirstLaunchWithNoOtherAppSharingBoxesGoesToPairing() {
        val viewModel = diViewModel(FirstLaunchViewModel::class.java)
        val routes = mutableListOf<FirstLaunchRoute>()
        // Observing before start() matters: a route emitted during start would be lost if the
        // observer were added afterwards.
        viewModel.route.observeForever { routes += it }

        viewModel.start()
        // The route is awaited rather than read at once, so a route emitted after start returns is
        // still caught.
        waitOnMain { routes.isNotEmpty() }

        // Comparing the whole list also fails if any other route was emitted before Pairing.
        assertEquals(listOf(FirstLaunchRoute.Pairing), routes)
    }

    @Test
    fun theNotFoundScreenHandsItsChoiceBackToTheDiscovery() {
        val notFound = diViewModel(BoxNotDiscoveredViewModel::class.java)
        val actions = mutableListOf<FailedDiscoveryAction>()
        // The not-found screen only emits its choice; nothing links the two view models, so the
        // action is handed to the discovery by hand further down.
        notFound.action.observeForever { actions += it }
        // The Pop box type given here as the discovery's argument is the one the expected
        // WifiConfig route must carry back.
        val discovery = diViewModel(BoxDiscoveryViewModel::class.java, mapOf("boxType" to BoxType.Supported.Pop))
        val routes = mutableListOf<Route>()
        discovery.route.observeForever { routes += it }

        notFound.help()
        // actions.last() takes the action emitted by help(); the discovery turns it into a route.
        discovery.onAction(actions.last())

        assertEquals(listOf(FailedDiscoveryAction.HELP_CONNECT), actions)
        // routes.last() is used because the discovery may already have emitted routes of its own
        // before the action arrived.
        assertEquals(Route.WifiConfig(BoxType.Supported.Pop), routes.last())
    }

    @Test
    fun leavingTheAuthorizationWithoutAJoinedWifiReportsTheConnectionAtOnce() {
        val viewModel = diViewModel(PairingViewModel::class.java)
        var connected = 0
        // Counts emissions rather than values, so any emission, whatever its value, counts as one
        // connection report.
        viewModel.connected.observeForever { connected++ }

        viewModel.releaseWifi()

        // The count is read right after releaseWifi with no wait, so the report must be emitted
        // during the call itself.
        assertEquals(1, connected)
    }

    @Test
    fun theBoxFoundLeadsIntoTheAuthorizationGraphAndThePasswordGraphStartsAtThePrompt() {
        val root = inflate(R.navigation.navigation_main)
        // The pairing and password graphs are nested in the main graph, so their nodes are looked
        // up through the graph objects, not from the root.
        val pairing = root.findNode(R.id.pairing) as NavGraph
        val found = pairing.findNode(R.id.boxDiscovered)!!
        // The action's destinationId is resolved inside the pairing graph and cast to NavGraph,
        // because the authorization flow is a nested graph whose first screen is its start
        // destination.
        val authorization = pairing.findNode(
            found.getAction(R.id.action_boxDiscoveredFragment_to_boxAuthorization)!!.destinationId
        ) as NavGraph
        assertEquals(
            "common.presentation.pairing.authorization.authorize.ui.BoxAuthorizationFragment",
            (authorization.findNode(authorization.startDestinationId) as FragmentNavigator.Destination).className
        )
        // A missing node or action fails here at the !! rather than in the assertion.
        val discovery = pairing.findNode(R.id.boxDiscovery)!!
        assertEquals(R.id.boxNotDiscovered, discovery.getAction(R.id.action_boxDiscovery_to_boxNotDiscovered)!!.destinationId)

        val password = root.findNode(R.id.password) as NavGraph
        assertEquals(
            "common.presentation.pairing.password.prompt.ui.PasswordFragment",
            (password.findNode(password.startDestinationId) as FragmentNavigator.Destination).className
        )
        assertTrue(root.findNode(R.id.router)!!.getAction(R.id.action_router_to_password)!!.destinationId == R.id.password)
    }

    private fun inflate(graph: Int): NavGraph {
        // A set-up activity supplies the Context and FragmentManager that the fragment and dialog
        // navigators need.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater finds each destination's navigator by name, so a graph using a navigator not
        // registered here would fail to inflate; graphs, fragments and dialogs are registered.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            // The 1 is passed as the container id; the graph is only inflated here and never
            // navigated, so no fragment is placed in it.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        return NavInflater(activity, provider).inflate(graph)
    }
}
