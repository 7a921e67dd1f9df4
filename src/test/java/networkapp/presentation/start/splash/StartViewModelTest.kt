/*
 * Checks where the splash view model routes, once on a fresh install and once with the security
 * preference switched on. routeAfterSplash builds the view model and records the route it holds
 * right after creation. It then advances the main looper's clock past the display time so that
 * delayed work runs, and returns both the early and the final route.
 */
package networkapp.presentation.start.splash

import android.content.Context
import android.os.Looper
import networkapp.presentation.start.splash.model.Route
import networkapp.presentation.start.splash.viewmodel.StartViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel
import java.time.Duration

/**
 * The splash, built by the program's view model component: after its display time it routes to the
 * router, or to the lock screen when the app's security is on.
 */
@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {

    private fun routeAfterSplash(): Pair<Route?, Route?> {
        val viewModel = diViewModel(StartViewModel::class.java)
        var route: Route? = null
        viewModel.route.observeForever { route = it }
        val early = route
        // Idling the paused main looper for SPLASH_DISPLAY_TIME plus 100 ms runs every task posted
        // with a delay up to that time. The margin also covers a task posted at exactly the
        // display time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartViewModel.SPLASH_DISPLAY_TIME + 100))
        return early to route
    }

    @Test
    fun freshInstallGoesToTheRouterAfterTheSplash() {
        val (early, route) = routeAfterSplash()
        // Nothing is routed before the display time passes.
        assertNull(early)
        assertEquals(Route.ROUTER, route)
    }

    @Test
    fun securityOnGoesToTheLockScreen() {
        // The preference is written with commit(), which is synchronous, before routeAfterSplash
        // builds the view model. The value is therefore already on disk when the view model runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("security", Context.MODE_PRIVATE).edit()
            .putBoolean("pref-security-auth-enabled", true).commit()
        assertEquals(Route.AUTHENTICATION, routeAfterSplash().second)
    }
}
