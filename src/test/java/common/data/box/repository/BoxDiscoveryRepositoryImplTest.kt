package common.data.box.repository

import android.os.Looper
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Finding the box on the local network by DNS-SD (`_fbx-api._tcp`), the path the app takes on
 * SDK 35 (EvlevelDiscoveryManager with the embedded DNS-SD library), against the router stand-in.
 * While the box is looked for, the box's local address (the default configuration) answers
 * nothing, so only the stand-in's service record (the file named by `box.service.file`) tells the
 * app where the box is.
 */
@RunWith(RobolectricTestRunner::class)
class BoxDiscoveryRepositoryImplTest {

    private lateinit var box: BoxStandIn
    private lateinit var uid: String

    /** A local address where no box answers: each request gets HTTP 503. */
    private val noBox = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val refused = AtomicInteger()

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        System.setProperty("box.service.file", box.serviceFile.path)
        uid = JSONObject(box.serviceFile.readText()).getJSONObject("txt").getString("uid")
        box.setUpClient(RuntimeEnvironment.getApplication(), noBox.localPort)
        thread(isDaemon = true) {
            while (!noBox.isClosed) runCatching {
                noBox.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    while (!request.readLine().isNullOrEmpty()) continue
                    socket.getOutputStream().write("HTTP/1.1 503 No box\r\nContent-Length: 0\r\n\r\n".toByteArray())
                    refused.incrementAndGet()
                }
            }
        }
    }

    @After
    fun tearDown() {
        // The search at the local address has ended (refused) before that address goes away.
        waitOnMain { refused.get() > 0 }
        EvlevelOsService.discoveryComponent.discoveryManager().apply {
            resolver?.stop()
            lock?.release()
            lock = null
        }
        System.clearProperty("box.service.file")
        noBox.close()
        box.close()
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun discoversTheBoxFromItsServiceRecord() {
        val repository = BoxDiscoveryRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))

        val found = onMain { repository.discoverBox() }

        assertEquals(uid, found.id)
        assertEquals("Box stand-in", found.defaultName)
        assertEquals(BoxModel.Type.V8, found.model)
        assertTrue("the box just discovered is the local one", found.isLocal)
    }

    @Test
    fun pairsLogsInAndReadsSystemAtTheDiscoveredAddress() {
        val configuration = discoveredConfiguration()
        assertEquals("127.0.0.1", configuration.apiDomain)
        assertEquals(box.port, configuration.securePort)
        // Once the search there has ended, the box's local address answers: pairing calls go to it.
        waitOnMain { refused.get() > 0 }
        FbxConfiguration.defaultConfiguration.securePort = box.httpPort

        val granted = CompletableFuture<Authorization>()
        EvlevelOsService[configuration]
            .authorizeTracked(AuthorizeData(RuntimeEnvironment.getApplication(), "Network", "1.0", "Robolectric"))
            .enqueue(object : FbxCallback<Authorization> {
                override fun onSuccess(result: Authorization) {
                    granted.complete(result)
                }

                override fun onFailure(exception: Exception) {
                    granted.completeExceptionally(exception)
                }
            })
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { granted.isDone }
        granted.get()
        val system = onMain { EvlevelOsService[configuration].getSystemConfiguration().exec() }

        assertEquals("8B0512A4000123", system.serial)
        assertNotNull("logged in on the first call", configuration.sessionToken)
    }

    /** The configuration that discovery reports for the box, as BoxDiscoveryRepositoryImpl starts it. */
    private fun discoveredConfiguration(): FbxConfiguration {
        val reported = CompletableFuture<FbxConfiguration>()
        EvlevelOsService.startDiscovery(object : EvlevelDiscoveryManager.EvlevelDiscoveryCallback {
            override fun onEvlevelDiscovered(boxes: ArrayList<FbxConfiguration>) {
                boxes.firstOrNull { it.evlevelUid == uid }?.let { reported.complete(it) }
            }

            override fun onDiscoveryFailed(e: Exception) {
                reported.completeExceptionally(e)
            }
        })
        waitOnMain { reported.isDone }
        return reported.get()
    }

    /** Runs [block] off the main thread while the main looper (where discovery reports) runs. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        thread {
            try {
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        waitOnMain { result.isDone }
        return result.get(0, TimeUnit.SECONDS)
    }

    private fun waitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
