package networkapp.presentation.network.wifisettings

import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel
import networkapp.presentation.network.wifisupport.WifiBoxSession
import testsupport.PairedBox.waitOnMain
import common.presentation.common.model.RequestStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Wi-Fi settings screen's view model, built by the app's view model component, against the router stand-in:
 * the network's name and password are changed, the change is confirmed after the warning, and the box's networks
 * take them; a configuration whose cards share a name with different keys is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSettingsBoxTest {

    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    private fun settings(): WifiSettingsViewModel {
        val viewModel = session.viewModel(
            WifiSettingsViewModel::class.java,
            mapOf("boxId" to session.boxId, "startPage" to WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE))
        )
        waitOnMain { viewModel.wifiConfiguration.value != null }
        return viewModel
    }

    @Test
    fun nameAndPasswordAreChangedOnTheBox() {
        val viewModel = settings()
        val configuration = viewModel.wifiConfiguration.value!!
        assertEquals(WifiConfigurationType.UNIFIED, configuration.type)
        assertEquals("Box-5A1D", configuration.wifiInfo.first().ssid)
        assertFalse(viewModel.canValidate.value!!)

        viewModel.setName("Maison")
        viewModel.setPassword("soleil-du-matin-7")
        assertTrue(viewModel.canValidate.value!!)

        viewModel.validate()
        waitOnMain { viewModel.warning.value != null }
        assertEquals(WifiSettingsViewModel.Warning.ChangeConfigWarning, viewModel.warning.value)
        assertFalse(session.state().contains("\"ssid\":\"Maison\""))

        viewModel.validate(ignoreErr = true)
        waitOnMain { viewModel.validateStatus.value is RequestStatus.Done && session.state().contains("\"ssid\":\"Maison\"") }
        assertTrue(session.state().contains("\"shared_bss_params\":{\"enabled\":true,\"ssid\":\"Maison\",\"encryption\":\"wpa2_psk_ccmp\",\"hide_ssid\":false,\"key\":\"soleil-du-matin-7\""))
    }

    @Test
    fun separatedCardsWithOneNameAndTwoKeysAreRefused() {
        val viewModel = settings()
        viewModel.onConfigurationTypePicked()(
            networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult.ConfigurationType.Separated
        )
        viewModel.setCurrentPage(1)
        viewModel.setName("Box-5A1D")
        viewModel.setPassword("une-autre-cle-9")

        viewModel.validate()
        waitOnMain { viewModel.warning.value != null }
        assertEquals(WifiSettingsViewModel.Warning.InconsistentConfigWarning, viewModel.warning.value)
        assertFalse(session.state().contains("une-autre-cle-9"))
    }
}
