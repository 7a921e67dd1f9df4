package common.presentation.pairing

import android.os.Looper
import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.debugging.repository.CrashlyticsLogRepository
import common.data.debugging.repository.FbxLoggerImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.model.CommonExceptionType
import common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel
import common.presentation.pairing.boxdiscovery.discovery.model.BoxDiscovery
import common.presentation.pairing.boxdiscovery.discovery.model.Route
import common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel
import common.presentation.pairing.error.model.PairingErrorAction
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.diViewModel
import testsupport.PhoneWifi
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread

/**
 * Pairing through the program's own view models (built by its view model component) against the box
 * stand-in: the authorization screen waits until the box's button is pressed, then the box is paired
 * and becomes the current box; a refusal on the box routes to the pairing error with a retry.
 */
@RunWith(RobolectricTestRunner::class)
class PairingJobsTest {

    /**
     * Replaced in each setUp and closed in each tearDown.
     */
    private lateinit var box: BoxStandIn
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Same store that discoveredBox edits and the tests read the current box from.
     */
    private val preferences = FbxConfigurationRepository(context)

    @Before
    fun setUp() {
        // Starts before the system property is set, since the property needs its service file
        // path.
        box = BoxStandIn.start()
        // The DNS-SD stand-in answers from the record that the box stand-in publishes.
        System.setProperty("box.service.file", box.serviceFile.path)
    }

    @After
    fun tearDown() {
        box.close()
        System.clearProperty("box.service.file")
        EvlevelOsService.componentCache.clear()
        // Keeps only the "default" entry, dropping per-box configurations cached by this test.
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        // Undoes the redirection discoveredBox applies, so the next test starts from an unset
        // domain and port 0.
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun discoveryFindsTheBoxOnTheLocalNetwork() {
        // Discovery needs the phone reported as on Wi-Fi.
        onWifi()
        val viewModel = diViewModel(BoxDiscoveryViewModel::class.java, mapOf("boxType" to BoxType.Supported.Pop))
        val routes = mutableListOf<Route>()
        viewModel.route.observeForever { routes += it }

        // Checked before any pumping, so this is the initial state, before the search completes.
        assertEquals(BoxDiscovery.InProgress.SearchingBox(BoxType.Supported.Pop), viewModel.boxDiscovery.value)
        waitOnMain { routes.isNotEmpty() }

        // single() also fails if discovery emitted more than one route.
        val discovered = routes.single() as Route.Discovered
        assertEquals(BoxType.Supported.Pop, discovered.boxType)
        assertEquals(BoxType.Supported.Pop, discovered.box.type)
        assertTrue(discovered.box.id.isNotEmpty())
    }

    @Test
    fun authorizationWaitsForTheButtonThenPairsTheBox() {
        val found = discoveredBox()
        val viewModel = diViewModel(BoxAuthorizationViewModel::class.java, mapOf("box" to found))
        val routes = mutableListOf<BoxAuthorizationViewModel.Route>()
        viewModel.route.observeForever { routes += it }

        // A track_id in the pending reply shows the view model has sent its authorization request.
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        // A second of pumping with the request unanswered must yield no route.
        idle(Duration.ofSeconds(1))
        assertTrue("still waiting for the button: $routes", routes.isEmpty())
        assertEquals(BoxType.Supported.Pop, viewModel.authorize.value?.boxType)

        box.control("grant")
        waitOnMain { routes.isNotEmpty() }

        assertEquals(listOf(BoxAuthorizationViewModel.Route.Paired), routes)
        val boxes = BoxRepositoryImpl(preferences)
        assertEquals(found.id, boxes.getCurrentBox()?.id)
        assertTrue(boxes.isBoxAuthorized(found.id))
        // After the grant the box no longer reports a pending request.
        assertFalse(box.control("pending", "GET").contains("\"track_id\""))
    }

    @Test
    fun aRefusalOnTheBoxIsAPairingErrorToRetry() {
        val found = discoveredBox()
        val viewModel = diViewModel(BoxAuthorizationViewModel::class.java, mapOf("box" to found))
        val routes = mutableListOf<BoxAuthorizationViewModel.Route>()
        viewModel.route.observeForever { routes += it }

        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("deny")
        waitOnMain { routes.isNotEmpty() }

        // Casts fail the test if the single route is not an Error.
        val error = (routes.single() as BoxAuthorizationViewModel.Route.Error).error
        assertEquals(CommonExceptionType.APP_AUTHORIZATION_DENIED, error.type)
        assertEquals(PairingErrorAction.RETRY, error.action)
        // The same error is both routed and exposed on the error LiveData.
        assertEquals(error, viewModel.error.value)
        // A refusal stores no current box.
        assertNull(BoxRepositoryImpl(preferences).getCurrentBox())
    }

    /**
     * Finds the box on the local network (DNS-SD) and points the app at this machine, as the
     * discovery screen's use case does before the authorization screen.
     */
    private fun discoveredBox(): Box {
        val discovery = BoxDiscoveryUseCase(
            BoxDiscoveryRepositoryImpl(preferences),
            LocalWifiRepositoryImpl(context, FbxLoggerImpl(CrashlyticsLogRepository()))
        )
        // discoverBox suspends, so onMain runs it; a null result throws IllegalStateException with
        // "no box found".
        val found = checkNotNull(onMain { discovery.discoverBox() }) { "no box found" }
        FbxConfiguration.defaultConfiguration.apiDomain = "127.0.0.1"
        // The default configuration uses the box's httpPort, while the per-box one below uses
        // box.port.
        FbxConfiguration.defaultConfiguration.securePort = box.httpPort
        preferences.loadBoxConfiguration(found.id).let {
            it.apiDomain = "127.0.0.1"
            it.securePort = box.port
            preferences.saveBoxConfiguration(it, false)
        }
        // Pop matches the type the authorization test expects back from the view model.
        return Box(found.defaultName, found.id, BoxType.Supported.Pop, null)
    }

    /** The phone is on the box's Wi-Fi: the active network is Wi-Fi and its association is complete. */
    private fun onWifi() = PhoneWifi.on()

    private fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        // Runs the block on a new thread so the test thread keeps pumping the main looper for any
        // main-thread work the block waits on.
        thread {
            try {
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                // The failure is kept and rethrown by get(), wrapped in ExecutionException.
                result.completeExceptionally(e)
            }
        }
        // Bounded by waitOnMain's 20 s deadline, after which it throws "timed out".
        waitOnMain { result.isDone }
        return result.get()
    }

    private fun idle(duration: Duration) {
        val end = System.currentTimeMillis() + duration.toMillis()
        // Each pass advances 100 ms of virtual time and sleeps 20 ms of real time, so one real
        // second advances at most about 5 s of looper time.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun waitOnMain(done: () -> Boolean) {
        // 20,000 ms of real time.
        val deadline = System.currentTimeMillis() + 20_000
        // The condition is checked first, so an already-true condition returns without pumping.
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
