package networkapp.presentation.network.advancedwifi

import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.presentation.network.common.model.WifiBand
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
        val aps = session.box.state().getJSONObject("wifi").getJSONArray("aps")
        val sent = (0 until aps.length()).map(aps::getJSONObject).first { it.getInt("id") == radio.id }
        assertEquals(manual.value, sent.getJSONObject("config").getInt("primary_channel"))
    }

    @Test
    fun aNewBandwidthKeepsTheManualPrimaryChannelItAllowsElseTakesItsFirstValidOne() {
        val viewModel = session.viewModel(AdvancedWifiSettingsViewModel::class.java)
        waitOnMain { viewModel.configuration.value != null }
        val radioId = viewModel.configuration.value!!.radios.first { it.band == WifiBand._2_4G }.id

        fun pickPrimary(channel: Int) {
            viewModel.onPrimaryChannelClicked(radioId)
            pickAndRefresh(viewModel) { viewModel.onPrimaryChannelPicked(PickerResult.Single<RadioChannelChoice>(viewModel.selectPrimaryChannel.value!!.values.first { it.value == channel })) }
        }
        fun pickBandwidth(width: Int): RadioConfiguration {
            viewModel.onBandwidthClicked(radioId)
            pickAndRefresh(viewModel) { viewModel.onBandwidthPicked(PickerResult.Single(viewModel.selectBandwidth.value!!.values.first { it.value == width })) }
            return viewModel.configuration.value!!.radios.first { it.id == radioId }
        }
        fun manual(value: Int) = RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.MANUAL, value)

        // 6 is allowed at 40 MHz (with 10 above it); 11 is not, so 40 MHz takes its first allowed primary, 1 (with 5)
        pickPrimary(6)
        val kept = pickBandwidth(40)
        assertEquals(manual(6) to manual(10), kept.primaryChannel to kept.secondaryChannel)
        pickBandwidth(20)
        pickPrimary(11)
        val moved = pickBandwidth(40)
        assertEquals(manual(1) to manual(5), moved.primaryChannel to moved.secondaryChannel)
    }

    /** Runs [pick] and waits until the view model has fetched the choices that follow from it. */
    private fun pickAndRefresh(viewModel: AdvancedWifiSettingsViewModel, pick: () -> Unit) {
        pick()
        val picked = viewModel.configuration.value
        waitOnMain { viewModel.configuration.value !== picked }
    }
}
