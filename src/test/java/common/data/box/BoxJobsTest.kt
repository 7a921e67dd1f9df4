package common.data.box

import android.os.Looper
import common.data.box.mapper.TargetApiVersionMapper
import common.data.box.repository.AuthenticationRepositoryImpl
import common.data.box.repository.BoxCapabilitiesRepositoryImpl
import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.box.repository.BoxNameRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxBoxListProviderImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.debugging.repository.CrashlyticsLogRepository
import common.data.debugging.repository.FbxLoggerImpl
import common.data.error.mapper.FbxErrorMapperImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxGeneration
import common.domain.box.model.BoxModel
import common.domain.box.model.Permissions
import common.domain.box.usecase.BoxAuthorizationUseCase
import common.domain.box.usecase.SaveBoxUseCase
import common.domain.error.model.BadLoginException
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.network.R
import kotlinx.coroutines.runBlocking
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
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The box jobs of the common data layer against the router stand-in: discovery (DNS-SD), pairing
 * granted on the box, login with the admin password, and the box's capabilities and name, through
 * the repositories and use cases built as the program builds them.
 */
@RunWith(RobolectricTestRunner::class)
class BoxJobsTest {

    /**
     * lateinit because setUp assigns a new server before each test and tearDown closes it.
     */
    private lateinit var box: BoxStandIn
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One configuration repository backs every repository here and in pairedBox, so the box that
     * pairing saves and the addresses pairedBox writes are the ones boxRepository and
     * authentication read.
     */
    private val preferences = FbxConfigurationRepository(context)
    private val logger = FbxLoggerImpl(CrashlyticsLogRepository())
    private val boxRepository = BoxRepositoryImpl(preferences)
    /**
     * The same instance pairs inside pairedBox and then logs in within the tests.
     */
    private val authentication =
        AuthenticationRepositoryImpl(context, preferences, context.getString(R.string.app_name), "1.0")

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        // The DNS-SD stand-in answers from the record that the box stand-in publishes.
        System.setProperty("box.service.file", box.serviceFile.path)
        // As FbxApplication.onCreate sets the API client up.
        EvlevelOsService.appName = context.getString(R.string.app_name)
        EvlevelOsService.context = WeakReference(context)
        // Each box generation gets the API version the client should target; V9 gets 11.0 while V6
        // to V8 get 10.2.
        EvlevelOsService.targetApiVersion = TargetApiVersionMapper().invoke(
            mapOf(
                BoxGeneration.V6 to ApiVersion(10, 2),
                BoxGeneration.V7 to ApiVersion(10, 2),
                BoxGeneration.V8 to ApiVersion(10, 2),
                BoxGeneration.V9 to ApiVersion(11, 0),
            )
        )
        EvlevelOsService.logger = logger
        EvlevelOsService.errorMapper = FbxErrorMapperImpl()
        // The client lists known boxes from the same preferences the test writes to.
        EvlevelOsService.boxListProvider = FbxBoxListProviderImpl(preferences)
    }

    @After
    fun tearDown() {
        box.close()
        System.clearProperty("box.service.file")
        // Cached components would keep the previous test's ports, so they are dropped together
        // with all per-box configurations.
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun discoversThePairsOnTheButtonPressAndStoresTheBox() {
        val boxId = pairedBox()

        // The list holds exactly the paired id, which shows SaveBoxUseCase stored the box during
        // authorization.
        assertEquals(listOf(boxId), boxRepository.getBoxList().map { it.id })
        assertTrue(boxRepository.isBoxAuthorized(boxId))
        assertEquals(BoxModel.Type.V8, boxRepository.getBox(boxId).model)
    }

    @Test
    fun logsInWithTheAdminPasswordAndGetsItsRights() {
        val boxId = pairedBox()
        // Sets the settings permission to 0 on the server first, so the true read back below must
        // come from this login.
        box.control("permissions?settings=0")

        onMain { authentication.requestPermission(boxId, "standin-admin", listOf(Permissions.SETTINGS)) }

        // getPermission returns a map keyed by Permissions, and its SETTINGS entry must be true
        // after the login.
        assertEquals(true, onMain { authentication.getPermission(boxId) }[Permissions.SETTINGS])
        assertTrue(onMain { authentication.isPasswordSet(boxId) })
    }

    @Test
    fun aWrongAdminPasswordIsABadLogin() {
        val boxId = pairedBox()

        // onMain rethrows the block's own exception rather than the ExecutionException, so
        // runCatching sees the real type here.
        val error = runCatching { onMain { authentication.requestPermission(boxId, "wrong", listOf(Permissions.SETTINGS)) } }
            .exceptionOrNull()

        // The message prints the actual error, or null, if the assertion fails.
        assertTrue("$error", error is BadLoginException)
    }

    @Test
    fun readsTheBoxCapabilitiesAndDefaultName() {
        val boxId = pairedBox()

        // Each call goes through onMain because the client delivers its results on the main
        // looper.
        val capabilities = onMain { BoxCapabilitiesRepositoryImpl(preferences).getBoxCapabilities(boxId) }
        val name = onMain { BoxNameRepositoryImpl(preferences).getBoxDefaultName(boxId) }

        assertTrue(capabilities.hasLedStrip)
        assertFalse(capabilities.hasWakeOnPon)
        assertEquals("Box-5A1D", name)
    }

    /**
     * Finds the box on the local network (DNS-SD), points the app at this machine (the local
     * box's address, and the box settings screen's domain and port), then pairs: the stand-in
     * grants as the box's button would.
     */
    private fun pairedBox(): String {
        // Discovery reads the service file set in setUp; checkNotNull fails with "no box found"
        // when discoverBox returns null.
        val discovery = BoxDiscoveryUseCase(BoxDiscoveryRepositoryImpl(preferences), LocalWifiRepositoryImpl(context, logger))
        val found = checkNotNull(onMain { discovery.discoverBox() }) { "no box found" }
        // The default configuration is sent to box.httpPort, and the discovered box's own
        // configuration is sent to box.port.
        FbxConfiguration.defaultConfiguration.apiDomain = "127.0.0.1"
        FbxConfiguration.defaultConfiguration.securePort = box.httpPort
        preferences.loadBoxConfiguration(found.id).let {
            it.apiDomain = "127.0.0.1"
            it.securePort = box.port
            preferences.saveBoxConfiguration(it, false)
        }

        val saveBox = SaveBoxUseCase(BoxCapabilitiesRepositoryImpl(preferences), boxRepository)
        // Authorization waits until the box grants it, so it runs on a worker thread while this
        // thread polls the server.
        val pairing = async { BoxAuthorizationUseCase(authentication, saveBox).authorize(found.id) }
        // Granting waits until the server lists a pending request with a track_id, so the grant
        // applies to the request just made.
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { pairing.isDone }
        // get rethrows any authorization failure, wrapped in ExecutionException, which fails the
        // calling test.
        pairing.get()
        return found.id
    }

    private fun <T> async(block: suspend () -> T): CompletableFuture<T> {
        val result = CompletableFuture<T>()
        // The block runs on a new thread under runBlocking, and any Throwable completes the future
        // exceptionally, so a waiter sees the failure and does not wait forever.
        thread {
            try {
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        return result
    }

    /** Runs [block] off the main thread while the main looper (where the client posts) runs. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = async(block)
        waitOnMain { result.isDone }
        return try {
            // A zero timeout is enough because waitOnMain returns only once the future is done.
            result.get(0, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            // The cause is unwrapped so that callers see the block's real exception type; the
            // wrapper itself is thrown only when it has no cause.
            throw e.cause ?: e
        }
    }

    private fun waitOnMain(done: () -> Boolean) {
        // Waits at most 20 seconds; after that, check throws IllegalStateException with the
        // message "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Each round runs the main-looper tasks due within the next 100 ms, and the 20 ms
            // sleep leaves the worker thread time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
