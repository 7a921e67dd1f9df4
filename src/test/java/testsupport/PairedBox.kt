package testsupport

import android.os.Looper
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import common.data.boxstore.repository.FbxConfigurationRepository
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A box found through the app's discovery and paired with the stand-in (the button pressed through its control
 * path), saved in the app's box store as the program saves it; with helpers to run suspending calls off the main
 * thread while the main looper turns.
 */
object PairedBox {

    /** Pairs with [box] and returns the saved box id. */
    fun pair(box: BoxStandIn): String {
        val context = RuntimeEnvironment.getApplication()
        box.setUpClient(context)
        onMain { EvlevelOsService.discoveryComponent.discoveryManager().discoverFromNetwork() }
        val configuration = FbxConfigurationStore.get(checkNotNull(EvlevelDiscoveryManager.localEvlevelUid))
        val granted = CompletableFuture<Authorization>()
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
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { granted.isDone }
        granted.get()
        FbxConfigurationRepository(context).saveBoxConfiguration(configuration, false)
        return configuration.evlevelUid
    }

    /** Stops [box] and forgets the API client's state. */
    fun close(box: BoxStandIn) {
        // Where a test makes the stand-in both the box's remote and its local address, calls that fail once it stops
        // wait in ForceLocalInterceptor for a local lookup to that same host, which the dispatcher's per-host limit
        // (5) would queue behind them for good. The test's calls still running or queued are cancelled: run into the
        // stopped stand-in, each would look the box's port up in DNS (PortResolverInterceptor), off this machine, and
        // a lookup that fails there ends its OkHttp thread with an uncaught exception, in the next test's time.
        (Class.forName("fr.evlevel.android.fbxosapi.service.OkHttpClientFactory").getDeclaredField("sBaseClient")
            .apply { isAccessible = true }.get(null) as okhttp3.OkHttpClient?)?.dispatcher?.apply {
            maxRequestsPerHost = 64
            cancelAll()
        }
        box.close()
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        thread {
            try {
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        waitOnMain { result.isDone }
        return result.get()
    }

    fun waitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            PhoneWifi.answerCallbacks()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
