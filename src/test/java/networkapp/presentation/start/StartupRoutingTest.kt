package networkapp.presentation.start

import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.viewmodel.StartupRouterViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * Start-up routing through the router's view model as the program builds it: with no box the app goes to its first
 * launch.
 */
@RunWith(RobolectricTestRunner::class)
class StartupRoutingTest {

    @Test
    fun withNoBoxTheStartGoesToTheFirstLaunch() {
        assertEquals(StartRoute.Pairing, route())
    }

    private fun route(): StartRoute {
        val viewModel = diViewModel(StartupRouterViewModel::class.java, mapOf("isFromLauncher" to true))
        val routes = mutableListOf<StartRoute>()
        viewModel.route.observeForever { routes += it }
        viewModel.fetchRoute(null)
        waitOnMain { routes.isNotEmpty() }
        return routes.single()
    }
}
