package networkapp.presentation.network.wifiactivation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
import common.data.boxstore.repository.FbxConfigurationRepository
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn

/**
 * The Wi-Fi activation screen's view model, built by the app's view model component, against the router stand-in:
 * with the box's Wi-Fi off it shows the disabled state, and "next" turns the Wi-Fi on (planning off) on the box.
 */
@RunWith(RobolectricTestRunner::class)
class WifiBoxActivationBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        val context = RuntimeEnvironment.getApplication()
        box.setUpClient(context)
        val configuration = pairedBox()
        FbxConfigurationRepository(context).saveBoxConfiguration(configuration, false)
        boxId = configuration.evlevelUid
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
    fun nextTurnsTheBoxWifiOn() {
        val context = RuntimeEnvironment.getApplication()
        val repository = WifiRepositoryImpl(FbxConfigurationRepository(context), AppConfigurationRepository(context))
        onMain { repository.setWifiEnabled(boxId, false) }

        val viewModel = diViewModel(WifiBoxActivationViewModel::class.java, mapOf("boxId" to boxId))
        waitOnMain { viewModel.result.value != null }
        assertEquals(WifiActivationResult.DISABLED, viewModel.result.value)
        assertEquals(WifiState.Disabled.Configuration, viewModel.wifiState.value!!.currentState)

        viewModel.onNext()
        waitOnMain { viewModel.result.value == WifiActivationResult.ENABLED }

        assertEquals(WifiState.Enabled.Started, viewModel.wifiState.value!!.currentState)
        assertEquals(WifiState.Disabled.Configuration, viewModel.wifiState.value!!.initialState)
        assertTrue(box.control("state", "GET").replace(" ", "").contains("\"config\":{\"enabled\":true"))
    }

    private fun <T : ViewModel> diViewModel(type: Class<T>, arguments: Map<String, Any?>): T {
        val application = RuntimeEnvironment.getApplication() as FbxApplication
        val singleton = application.generatedComponent() as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        val component = `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
            singleton, `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singleton)
        ).savedStateHandle(SavedStateHandle(arguments)).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return type.cast(checkNotNull(component.getHiltViewModelMap()[type]).get())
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
        return result.get()
    }

    private fun waitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
