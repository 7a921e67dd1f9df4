package networkapp.domain.device.customization.usecase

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
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * Editing a device's name and type (the device edit screens' use case) against the router
 * stand-in: the box holds the manual name and the type afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceCustomizationUseCaseBoxTest {

    /**
     * Started fresh for each test in setUp and closed in tearDown.
     */
    private lateinit var box: BoxStandIn
    private lateinit var boxId: String
    private lateinit var useCase: DeviceCustomizationUseCase

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        val context = RuntimeEnvironment.getApplication()
        box.setUpClient(context)
        val boxes = FbxConfigurationRepository(context)
        val configuration = pairedBox()
        boxes.saveBoxConfiguration(configuration, false)
        // The box id passed to every use-case call is the uid that discovery reported and pairing
        // authorized.
        boxId = configuration.evlevelUid
        useCase = DeviceCustomizationUseCase(LanRepositoryImpl(boxes), AppConfigurationRepository(context))
    }

    @After
    fun tearDown() {
        box.close()
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun nameAndTypeEditIsReadBack() {
        // A seeded host on the "pub" interface whose name starts out automatic.
        val id = "ether-02:1a:2b:3c:4d:01"
        val before = onMain { useCase.getDeviceEdit(boxId, "pub", id) }.device
        assertFalse(before.isPrimaryNameManual)

        onMain { useCase.updateDevice(boxId, "pub", DeviceUpdate(id, "Bureau", Device.HostType.Type.LAPTOP)) }

        val after = onMain { useCase.getDeviceEdit(boxId, "pub", id) }.device
        assertEquals("Bureau", after.primaryName)
        assertTrue(after.isPrimaryNameManual)
        assertEquals(Device.HostType.Type.LAPTOP, after.hostType.type)
    }

    private fun pairedBox(): FbxConfiguration {
        onMain { EvlevelOsService.discoveryComponent.discoveryManager().discoverFromNetwork() }
        // checkNotNull fails the setup with IllegalStateException if discovery found no box.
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
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { granted.isDone }
        // Rethrows a failed authorization, wrapped in ExecutionException, instead of returning an
        // unauthorized configuration.
        granted.get()
        return configuration
    }

    /** Runs [block] off the main thread while the main looper (where the client posts) runs. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        thread {
            try {
                // runBlocking gives the suspend block its own event loop on this worker thread;
                // any throwable is captured so the test thread can rethrow it.
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        waitOnMain { result.isDone }
        // The future is already done, so the zero timeout returns at once; a failure comes back as
        // ExecutionException.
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
