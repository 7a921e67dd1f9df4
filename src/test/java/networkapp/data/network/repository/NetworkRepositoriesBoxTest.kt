/*
 * Before each test, starts BoxStandIn and pairs with it through real discovery and authorization.
 * The resulting configuration is saved so the repositories find the box by its uid. Calls run on a
 * worker thread while the test thread advances the Robolectric main looper, where the client
 * delivers its results. After each test the box is closed, and the process-wide caches and the
 * default configuration are reset so the next pairing starts from empty caches.
 */
package networkapp.data.network.repository

import android.os.Looper
import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import kotlinx.coroutines.runBlocking
import networkapp.data.configuration.repository.AppConfigurationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The network repositories as the program builds them (box configuration from the stored box
 * preferences, EvlevelOsService per box) against the router stand-in: what they change is read back.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoriesBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxes: FbxConfigurationRepository
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        val context = RuntimeEnvironment.getApplication()
        box.setUpClient(context)
        boxes = FbxConfigurationRepository(context)
        val configuration = pairedBox()
        boxes.saveBoxConfiguration(configuration, false)
        // Every repository call below addresses the box by this uid.
        boxId = configuration.evlevelUid
    }

    @After
    fun tearDown() {
        box.close()
        // The service components and stored configurations are process-wide, so they are cleared
        // or cut back to the "default" entry, and the default configuration's domain and port are
        // reset along with them.
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun wifiPlanningChangeIsReadBack() {
        val repository = WifiRepositoryImpl(boxes, AppConfigurationRepository(RuntimeEnvironment.getApplication()))

        val planning = onMain { repository.getWifiPlanning(boxId) }
        // One slot of the first day is flipped so the planning written is sure to differ from the
        // one read.
        val monday = planning.planning[0].toMutableList().also { it[3] = !it[3] }
        val changed = planning.copy(isEnabled = true, planning = listOf(monday) + planning.planning.drop(1))
        onMain { repository.setWifiPlanning(boxId, changed) }

        // The whole planning object read back must equal the one written.
        assertEquals(changed, onMain { repository.getWifiPlanning(boxId) })
    }

    @Test
    fun portForwardEditIsReadBack() {
        val repository = PortForwardingRepositoryImpl(boxes)

        // The box serves a rule with id 2, which is edited and then read back by that id.
        val rule = onMain { repository.getPortForwardingList(boxId) }.single { it.id == 2L }
        onMain { repository.editPortForwarding(boxId, rule.copy(enabled = true, comment = "Serveur de jeu")) }

        val read = onMain { repository.getPortForwardingList(boxId) }.single { it.id == 2L }
        assertEquals(rule.copy(enabled = true, comment = "Serveur de jeu"), read)
        // The edit leaves the ports alone, so the 27015..27030 range comes back for both WAN and
        // target.
        assertEquals(27015..27030, read.wanPort)
        assertEquals(27015..27030, read.targetPort)
    }

    @Test
    fun dhcpDnsChangeIsReadBackWithoutEmptyServers() {
        val repository = DhcpSettingsRepositoryImpl(boxes)

        // The empty middle entry is sent along with the two addresses.
        onMain { repository.setDnsServers(boxId, listOf("192.168.1.254", "", "9.9.9.9")) }

        val read = onMain { repository.getDhcpConfiguration(boxId) }
        // The empty server is absent from what the box returns.
        assertEquals(listOf("192.168.1.254", "9.9.9.9"), read.dnsServers)
    }

    private fun pairedBox(): FbxConfiguration {
        // Discovery goes through the client, so it also runs through onMain.
        onMain { EvlevelOsService.discoveryComponent.discoveryManager().discoverFromNetwork() }
        // checkNotNull fails the setup at once if discovery found no local box.
        val configuration = FbxConfigurationStore.get(checkNotNull(EvlevelDiscoveryManager.localEvlevelUid))
        val granted = CompletableFuture<Authorization>()
        EvlevelOsService.get(configuration)
            .authorizeTracked(AuthorizeData(RuntimeEnvironment.getApplication(), "Network", "1.0", "Robolectric"))
            .enqueue(object : FbxCallback<Authorization> {
                override fun onSuccess(result: Authorization) {
                    granted.complete(result)
                }

                override fun onFailure(exception: Exception) {
                    granted.completeExceptionally(exception)
                }
            })
        // The test polls until the box's pending request carries a track_id. Only then is "grant"
        // sent, so the callback can succeed.
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { granted.isDone }
        // get rethrows any failure passed to onFailure, which fails the setup.
        granted.get()
        return configuration
    }

    /** Runs [block] off the main thread while the main looper (where the client posts) runs. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        // The block runs on its own thread because this thread must keep pumping the main looper,
        // and blocking here on the result would stall the callbacks the client posts.
        thread {
            try {
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        waitOnMain { result.isDone }
        // The future is already done at this point, so a zero timeout never waits.
        return result.get(0, TimeUnit.SECONDS)
    }

    private fun waitOnMain(done: () -> Boolean) {
        // After 20 seconds of real time the wait gives up with "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Each round advances the main looper by 100 ms of its clock, then sleeps 20 ms so the
            // worker thread can move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
