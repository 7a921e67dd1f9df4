/*
 * Exercises WifiSettingsViewModel directly, built through WifiBoxSession with saved-state
 * arguments, and reads the resulting box configuration back through session.state(). Each test
 * starts from a unified configuration whose first network is Box-5A1D, then edits it through the
 * view model's setters and picker callbacks and calls validate. Results are read from the view
 * model's LiveData values, with waitOnMain polling until asynchronous loads or requests settle.
 * Box-side assertions look for JSON fragments in the state text, so they depend on its field order
 * and formatting.
 */
package networkapp.presentation.network.wifisettings

import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult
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

    /**
     * A new session for each test instance, closed after each test so that no box state carries
     * over between tests.
     */
    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    /**
     * Every test goes through here, so each view model has loaded its configuration before any
     * setter runs. subSetting chooses the sub-page the screen opens on, and 0 selects the first
     * page.
     */
    private fun settings(subSetting: WifiSettingsTargetPage.SubSetting = WifiSettingsTargetPage.SubSetting.NONE): WifiSettingsViewModel {
        val viewModel = session.viewModel(
            WifiSettingsViewModel::class.java,
            mapOf("boxId" to session.boxId, "page" to WifiSettingsTargetPage(0, subSetting))
        )
        // Waits for the configuration to load, because the tests read and edit it immediately
        // afterwards.
        waitOnMain { viewModel.wifiConfiguration.value != null }
        return viewModel
    }

    @Test
    fun nameAndPasswordAreChangedOnTheBox() {
        val viewModel = settings()
        val configuration = viewModel.wifiConfiguration.value!!
        assertEquals(WifiConfigurationType.UNIFIED, configuration.type)
        assertEquals("Box-5A1D", configuration.wifiInfo.first().ssid)
        // With nothing edited, canValidate starts false.
        assertFalse(viewModel.canValidate.value!!)

        viewModel.setName("Maison")
        viewModel.setPassword("soleil-du-matin-7")
        assertTrue(viewModel.canValidate.value!!)

        // The first validate stops at ChangeConfigWarning. The new ssid being absent from the
        // state shows that nothing was sent.
        viewModel.validate()
        waitOnMain { viewModel.warning.value != null }
        assertEquals(WifiSettingsViewModel.Warning.ChangeConfigWarning, viewModel.warning.value)
        assertFalse(session.state().contains("\"ssid\":\"Maison\""))

        // Passing ignoreErr = true goes past the warning. The wait covers both the request status
        // and the state update, since either can finish first.
        viewModel.validate(ignoreErr = true)
        waitOnMain { viewModel.validateStatus.value is RequestStatus.Done && session.state().contains("\"ssid\":\"Maison\"") }
        // The name and key appear in shared_bss_params, with the encryption left as the loaded
        // wpa2_psk_ccmp and the network still enabled and not hidden.
        assertTrue(session.state().contains("\"shared_bss_params\":{\"enabled\":true,\"ssid\":\"Maison\",\"encryption\":\"wpa2_psk_ccmp\",\"hide_ssid\":false,\"key\":\"soleil-du-matin-7\""))
    }

    @Test
    fun separatedCardsWithOneNameAndTwoKeysAreRefused() {
        val viewModel = settings()
        // onConfigurationTypePicked returns a callback; invoking it with Separated splits the
        // configuration into one network per band.
        viewModel.onConfigurationTypePicked()(ConfigurationTypePickerResult.ConfigurationType.Separated)
        // Page 1 is the second network. Giving it the first network's name with a different key
        // makes the configuration inconsistent.
        viewModel.setCurrentPage(1)
        viewModel.setName("Box-5A1D")
        viewModel.setPassword("une-autre-cle-9")

        viewModel.validate()
        waitOnMain { viewModel.warning.value != null }
        assertEquals(WifiSettingsViewModel.Warning.InconsistentConfigWarning, viewModel.warning.value)
        // The refused key never reaches the box.
        assertFalse(session.state().contains("une-autre-cle-9"))
    }

    @Test
    fun separatedPickedTwiceSuffixesEachBandOnce() {
        val viewModel = settings()
        viewModel.onConfigurationTypePicked()(ConfigurationTypePickerResult.ConfigurationType.Separated)
        // A second Separated pick must not append the suffix again: the second band stays
        // Box-5A1D_5GHz rather than gaining another _5GHz.
        viewModel.onConfigurationTypePicked()(ConfigurationTypePickerResult.ConfigurationType.Separated)
        assertEquals(listOf("Box-5A1D", "Box-5A1D_5GHz"), viewModel.wifiConfiguration.value!!.wifiInfo.map { it.ssid })
    }

    @Test
    fun securityPageOffersTheBoxEncryptionsAndAppliesTheChoice() {
        // Opening on the ENCRYPTION sub-setting makes the view model publish a Modify.Encryption
        // holding the current, advised and offered encryptions.
        val viewModel = settings(WifiSettingsTargetPage.SubSetting.ENCRYPTION)
        waitOnMain { viewModel.modify.value != null }
        val encryption = (viewModel.modify.value as WifiSettingsViewModel.Modify.Encryption).encryption
        assertEquals(WifiEncryption.Type.WPA2_AES, encryption.current.type)
        assertEquals(WifiEncryption.Type.WPA23_MRSNO, encryption.advisedEncryption.type)
        // The offered list leaves out UNKNOWN and WPA3_AES.
        assertFalse(encryption.all.any { it.type == WifiEncryption.Type.UNKNOWN || it.type == WifiEncryption.Type.WPA3_AES })

        // onEncryptionPicked(0) returns the callback for page 0. Picking the advised type differs
        // from the current one, so canValidate turns true.
        viewModel.onEncryptionPicked(0)(encryption.all.first { it.type == WifiEncryption.Type.WPA23_MRSNO })
        assertTrue(viewModel.canValidate.value!!)
        viewModel.validate()
        // An encryption change reaches AutoReconnection with no warning set, unlike the name
        // change above.
        waitOnMain { viewModel.reconnect.value == WifiSettingsViewModel.Reconnect.AutoReconnection }
        assertEquals(null, viewModel.warning.value)
        assertTrue(session.state().contains("\"shared_bss_params\":{\"enabled\":true,\"ssid\":\"Box-5A1D\",\"encryption\":\"wpa23_psk_ccmp_mrsno\""))
    }

    @Test
    fun separatedNetworksAskWhichOneToReconnect() {
        val viewModel = settings()
        viewModel.onConfigurationTypePicked()(ConfigurationTypePickerResult.ConfigurationType.Separated)
        // Splitting gives the second band the name with the _5GHz suffix.
        assertEquals(listOf("Box-5A1D", "Box-5A1D_5GHz"), viewModel.wifiConfiguration.value!!.wifiInfo.map { it.ssid })

        // Accepting reconnection with two networks asks which one to join and lists both; done
        // stays null until that question is answered.
        viewModel.onWifiReconnectAccepted()
        val ask = viewModel.reconnect.value as WifiSettingsViewModel.Reconnect.AskAutoReconnectionNetwork
        assertEquals(2, ask.info.infos.size)
        assertEquals(null, viewModel.done.value)
        // Declining ends the flow, with done set to Unit.
        viewModel.onWifiReconnectDeclined()
        assertEquals(Unit, viewModel.done.value)
    }
}
