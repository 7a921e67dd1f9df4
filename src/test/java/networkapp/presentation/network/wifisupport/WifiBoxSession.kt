package networkapp.presentation.network.wifisupport

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.data.boxstore.repository.FbxConfigurationRepository
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`
import fr.evlevel.network.FbxApplication
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn

/**
 * A box stand-in paired with the app's API client and stored as the program stores its boxes, and the Wi-Fi view
 * models built by the app's view model component against it. [close] stops the stand-in and forgets the client.
 */
class WifiBoxSession : AutoCloseable {

    val box: BoxStandIn = BoxStandIn.start()
    val boxId: String

    init {
        val context = RuntimeEnvironment.getApplication()
        box.setUpClient(context)
        val configuration = pairedBox()
        FbxConfigurationRepository(context).saveBoxConfiguration(configuration, false)
        boxId = configuration.evlevelUid
    }

    /** The view model of [type] as the view model component builds it, with [arguments] in its saved state. */
    fun <T : ViewModel> viewModel(type: Class<T>, arguments: Map<String, Any?> = mapOf("boxId" to boxId)): T {
        val application = RuntimeEnvironment.getApplication() as FbxApplication
        val singleton = application.generatedComponent() as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        val component = `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
            singleton, `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singleton)
        ).savedStateHandle(SavedStateHandle(arguments)).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return type.cast(checkNotNull(component.getHiltViewModelMap()[type]) { "${type.name} is not in the component" }.get())
    }

    /** The stand-in's whole model, without blanks, to look for a JSON fragment in. */
    fun state(): String = box.control("state", "GET").replace(" ", "")

    override fun close() {
        box.close()
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    private fun pairedBox(): FbxConfiguration {
        onMain { EvlevelOsService.discoveryComponent.discoveryManager().discoverFromNetwork() }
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
        granted.get()
        return configuration
    }

    companion object {
        /** Runs [block] off the main thread while the main looper (where the client posts) runs. */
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

        /** Runs the main looper until [done]. */
        fun waitOnMain(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }
}
