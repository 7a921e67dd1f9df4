package networkapp.presentation.network.advancedwifi

import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.wifisupport.WifiBoxSession
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.PairedBox.waitOnMain

/**
 * The advanced Wi-Fi settings' view model (the generation in the Hilt key map), built by the app's view model
 * component, against the router stand-in: each access point comes with the channel choices its allowed combinations
 * give, and a manual primary channel picked for one access point is sent to that access point only.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedWifiSettingsBoxTest {

    private val session = WifiBoxSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun aManualPrimaryChannelPickedForAnAccessPointIsSentToIt() {
        val viewModel = session.viewModel(AdvancedWifiSettingsViewModel::class.java)
        waitOnMain { viewModel.configuration.value != null }
        val radio = viewModel.configuration.value!!.radios.first()
        assertFalse(viewModel.canValidate.value!!)

        viewModel.onPrimaryChannelClicked(radio.id)
        val choices = viewModel.selectPrimaryChannel.value!!
        val manual = choices.values.first { !it.isAutoChannel() && it.value != radio.primaryChannel?.value }
        viewModel.onPrimaryChannelPicked(PickerResult.Single<RadioChannelChoice>(manual))
        val edited = viewModel.configuration.value!!.radios.first { it.id == radio.id }
        assertEquals(RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.MANUAL, manual.value), edited.primaryChannel)
        assertTrue(viewModel.canValidate.value!!)

        viewModel.onValidateButtonClicked()
        waitOnMain { viewModel.done.value != null }
        val aps = JSONObject(session.box.control("state", "GET")).getJSONObject("result").getJSONObject("wifi").getJSONArray("aps")
        val sent = (0 until aps.length()).map(aps::getJSONObject).first { it.getInt("id") == radio.id }
        assertEquals(manual.value, sent.getJSONObject("config").getInt("primary_channel"))
    }
}
