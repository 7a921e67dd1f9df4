/*
 * Pairs the program's API client with a BoxStandIn over real sockets, then checks a first login
 * and a session renewal. The client posts its work to the main looper, so every call runs on a
 * worker thread through onMain while the test thread pumps that looper in waitOnMain. tearDown
 * resets the process-wide stores the client keeps between tests.
 */
package fr.evlevel.android.fbxosapi

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The API client against the router stand-in, through the program's own wiring (EvlevelOsService
 * and its Dagger components, the call adapters, interceptors and error resolvers).
 */
@RunWith(RobolectricTestRunner::class)
class EvlevelOsServiceBoxTest {

    private lateinit var box: BoxStandIn

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        // The box on the local network is found at the default configuration's address.
        box.setUpClient(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        box.close()
        // The client's stores live as long as the process; each test starts from a fresh one.
        EvlevelOsService.componentCache.clear()
        // Drops every stored configuration except "default", including the one that pairing
        // created.
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        // The default address and port go back to null and 0, so the next setUp starts from the
        // same values.
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun discoversPairsLogsInAndReadsSystem() {
        val configuration = pairedBox()

        // The first call has no session yet, so it opens one as well; the assertion below checks
        // the token it left.
        val system = onMain { EvlevelOsService.get(configuration).getSystemConfiguration().exec() }

        assertEquals("8B0512A4000123", system.serial)
        assertNotNull("logged in on the first call", configuration.sessionToken)
    }

    @Test
    fun expiredSessionIsOpenedAgainAndTheCallReplayed() {
        val configuration = pairedBox()
        onMain { EvlevelOsService.get(configuration).getSystemConfiguration().exec() }
        val firstSession = configuration.sessionToken

        // The box drops its sessions, so the next call must log in again and replay, leaving a
        // different session token.
        box.control("expire_sessions")
        val system = onMain { EvlevelOsService.get(configuration).getSystemConfiguration().exec() }

        assertEquals("8B0512A4000123", system.serial)
        assertNotEquals(firstSession, configuration.sessionToken)
    }

    /** Discovers the box over the network, then asks for an app token and grants it on the box. */
    private fun pairedBox(): FbxConfiguration {
        onMain { EvlevelOsService.discoveryComponent.discoveryManager().discoverFromNetwork() }
        // Discovery must have recorded the local box's uid; checkNotNull throws
        // IllegalStateException otherwise.
        val uid = checkNotNull(EvlevelDiscoveryManager.localEvlevelUid)
        val configuration = FbxConfigurationStore.get(uid)
        // The configuration that discovery found must point at the port the box listens on.
        assertEquals(box.port, configuration.securePort)

        // Bridges the callback to a future the test thread can poll while it pumps the looper.
        val granted = CompletableFuture<Authorization>()
        val context = RuntimeEnvironment.getApplication()
        EvlevelOsService.get(configuration)
            .authorizeTracked(AuthorizeData(context, "Network", "1.0", "Robolectric"))
            .enqueue(object : FbxCallback<Authorization> {
                override fun onSuccess(result: Authorization) {
                    granted.complete(result)
                }

                override fun onFailure(exception: Exception) {
                    granted.completeExceptionally(exception)
                }
            })
        // Waits until the box lists the pending authorization, so the grant that follows has a
        // request to act on.
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { granted.isDone }
        // Rethrows a failed authorization, wrapped in an ExecutionException.
        granted.get()
        assertNotNull(configuration.appToken)
        return configuration
    }

    /** Runs [block] off the main thread while the main looper (where the client posts) runs. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        // The block runs on its own thread so the test thread stays free to pump the main looper;
        // any Throwable is passed on through the future.
        thread {
            try {
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        waitOnMain { result.isDone }
        // A zero timeout is enough because the future is already done; a failure surfaces as an
        // ExecutionException.
        return result.get(0, TimeUnit.SECONDS)
    }

    private fun waitOnMain(done: () -> Boolean) {
        // Gives up after 20 s of real time by throwing IllegalStateException("timed out").
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Each round runs the main-looper tasks due within the next 100 ms of looper time. It
            // then sleeps 20 ms of real time so the worker thread and the box can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
