package networkapp.presentation.network.wifiactivation

import common.data.boxstore.repository.FbxConfigurationRepository
import common.presentation.common.model.RequestStatus
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel
import networkapp.presentation.network.wifisupport.WifiBoxSession
import testsupport.PairedBox.onMain
import testsupport.PairedBox.waitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Wi-Fi activation screen's view model, built by the app's view model component, against the router stand-in:
 * with the box's Wi-Fi off it shows the disabled state, and "next" turns the Wi-Fi on (planning off) on the box.
 */
@RunWith(RobolectricTestRunner::class)
class WifiBoxActivationBoxTest {

    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun nextTurnsTheBoxWifiOn() {
        val viewModel = activationWithTheBoxWifiOff()
        assertEquals(WifiActivationResult.DISABLED, viewModel.result.value)
        assertEquals(WifiState.Disabled.Configuration, viewModel.wifiState.value!!.currentState)

        viewModel.onNext()
        waitOnMain { viewModel.result.value == WifiActivationResult.ENABLED }

        assertEquals(WifiState.Enabled.Started, viewModel.wifiState.value!!.currentState)
        assertEquals(WifiState.Disabled.Configuration, viewModel.wifiState.value!!.initialState)
        assertTrue(session.state().contains("\"config\":{\"enabled\":true"))
    }

    @Test
    fun refusedActivationStopsTheLoadingSoItCanBeTriedAgain() {
        val viewModel = activationWithTheBoxWifiOff()
        session.box.control("permissions?settings=0")

        viewModel.onNext()
        waitOnMain { viewModel.requestStatus.value is RequestStatus.Error }

        assertFalse(viewModel.wifiState.value!!.isLoading)
    }

    /** The box's Wi-Fi turned off, then the activation screen's view model, once it has read that state. */
    private fun activationWithTheBoxWifiOff(): WifiBoxActivationViewModel {
        val context = RuntimeEnvironment.getApplication()
        val repository = WifiRepositoryImpl(FbxConfigurationRepository(context), AppConfigurationRepository(context))
        onMain { repository.setWifiEnabled(session.boxId, false) }

        val viewModel = session.viewModel(WifiBoxActivationViewModel::class.java)
        waitOnMain { viewModel.result.value != null }
        return viewModel
    }
}
