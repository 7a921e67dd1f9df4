/*
 * Covers the WAN state, connection rate and LTE aggregation view models that diViewModel builds,
 * plus two mappers used on their own. start passes the seed's connection section to a lambda for
 * editing, writes it out, then starts and pairs the box. It keeps the box in box for tearDown.
 * wanState builds a WanStateViewModel and returns once its status has left Loading, so its value
 * can be read at once. Tests chain screens by passing one view model's output as the next one's
 * arguments, and they check the box's own state after the LTE toggle.
 */
package networkapp.presentation.home.connection

import common.presentation.common.model.RequestStatus
import networkapp.presentation.home.common.mapper.LteStatusToPresentation
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.connection.state.mapper.WanStateToUi
import networkapp.presentation.home.connection.state.model.WanState
import networkapp.presentation.home.connection.state.viewmodel.WanStateViewModel
import networkapp.presentation.home.lte.viewmodel.LteAggregationViewModel
import networkapp.presentation.home.rate.viewmodel.ConnectionRateViewModel
import networkapp.domain.network.model.LteConnectionStatus
import fr.evlevel.network.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * WAN state, connection rates and LTE aggregation, through the view models the app's component builds, against the
 * router stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WanStateBoxTest {

    /**
     * Closed after each test. The test that starts two boxes closes the first itself, because
     * start overwrites this field.
     */
    private var box: BoxStandIn? = null

    @After
    fun tearDown() {
        box?.let { PairedBox.close(it) }
    }

    /** Starts the stand-in, with [edit] applied to the seed's connection part, and pairs with it. */
    private fun start(edit: (JSONObject) -> Unit = {}): String {
        val seed = BoxStandIn.seed()
        // edit gets the seed's own connection object, so its changes end up in the file written
        // next.
        edit(seed.getJSONObject("connection"))
        val file = BoxStandIn.seedFile(seed)
        return BoxStandIn.start("--data", file.path).let { box = it; PairedBox.pair(it) }
    }

    /**
     * Any status other than Loading ends the wait, whether Done or Error.
     */
    private fun wanState(boxId: String): WanStateViewModel =
        diViewModel(WanStateViewModel::class.java, mapOf("boxId" to boxId)).also { viewModel ->
            PairedBox.waitOnMain { viewModel.requestStatus.value != RequestStatus.Loading }
        }

    @Test
    fun wanStateShowsTheLineItsRatesAndLteThenTheLteToggleReachesTheBox() {
        val boxId = start()
        val state = wanState(boxId).wanState.value!!

        // the seed's line is up, its xDSL status says VDSL, and its LTE aggregation is connected
        assertEquals(WanState.Connection.InternetState.State.UP, state.connection.internetState.state)
        assertEquals(WanState.Connection.InternetState.Type.VDSL, state.connection.internetState.connectionType)
        // the API gives the instant rate in bytes per second, the app shows bits
        assertEquals(893120.0 * 8, state.connection.downloadRate.instantSpeed.rawValue, 0.0)
        assertEquals(LteAggregation(true, LteAggregation.State.CONNECTED, 3), state.lteAggregation)
        // WanStateToUi is invoked as a function on the state and yields string resources for
        // display.
        val ui = WanStateToUi()(state)
        assertEquals(R.string.is_online, ui.internetState.text)
        assertEquals(R.string.wan_lte_aggregation_state_connected, ui.lteState!!.modemStatus)

        // the LTE screen opens on the WAN state's value; its toggle turns the aggregation off on the box
        val lte = diViewModel(
            LteAggregationViewModel::class.java,
            mapOf("boxId" to boxId, "lteAggregation" to state.lteAggregation)
        )
        // The aggregation opens enabled, so this click turns it off and sends the change to the
        // box.
        lte.onLteEnabledClicked()
        PairedBox.waitOnMain { lte.actionStatus.value == RequestStatus.Done }
        assertFalse(lte.lteAggregation.value!!.isEnabled)
        assertEquals(LteAggregation.State.DISABLED, lte.lteAggregation.value!!.state)
        // The box's stored state must show LTE off too, not only the view model.
        assertFalse(box!!.state().getJSONObject("connection").getJSONObject("lte")
            .getBoolean("enabled"))
    }

    @Test
    fun aLineThatIsNotUpIsOfflineWithoutLteAndAnFtthLineHasNoLteEither() {
        // Only status.state is set to down; the rest of the seed stays as it was.
        val down = start { it.getJSONObject("status").put("state", "down") }
        val downState = wanState(down).wanState.value!!
        assertEquals(WanState.Connection.InternetState.State.DOWN, downState.connection.internetState.state)
        // a line that is not up loses its media, and LTE is only kept beside an xDSL line
        assertEquals(WanState.Connection.InternetState.Type.UNKNOWN, downState.connection.internetState.connectionType)
        assertNull(downState.lteAggregation)
        assertEquals(R.string.is_offline, WanStateToUi()(downState).internetState.text)
        // Closed by hand, since the next start replaces box and tearDown would close only the
        // second one.
        PairedBox.close(box!!)

        // A second box whose line is up on ftth media.
        val fiber = start { it.getJSONObject("status").put("media", "ftth") }
        val fiberState = wanState(fiber).wanState.value!!
        assertEquals(WanState.Connection.InternetState.Type.FTTH, fiberState.connection.internetState.connectionType)
        assertNull(fiberState.lteAggregation)
    }

    @Test
    fun theRateScreenReadsTheRateItWasOpenedWithAndItsDirection() {
        val boxId = start()
        val state = wanState(boxId).wanState.value!!
        val rate = diViewModel(
            ConnectionRateViewModel::class.java,
            mapOf("boxId" to boxId, "rate" to state.connection.uploadRate, "type" to ConnectionRateType.UPLOAD)
        )
        assertEquals(ConnectionRateType.UPLOAD, rate.rateType.value)
        // 41250 bytes per second times 8 gives 330000 bits per second. maxSpeed below is compared
        // at 1100000 with no factor applied.
        assertEquals(41250.0 * 8, rate.rate.value!!.instantSpeed.rawValue, 0.0)
        assertEquals(1100000.0, rate.rate.value!!.maxSpeed!!.rawValue, 0.0)
    }

    @Test
    fun lockedSimsShowAsLockedAndADisabledAggregationReadsDisabledWhateverItsModem() {
        val mapper = LteStatusToPresentation()
        for (modem in listOf(LteConnectionStatus.ModemState.PIN_LOCKED, LteConnectionStatus.ModemState.PUK_LOCKED)) {
            // Both PIN and PUK locks map to the single LOCKED state.
            assertEquals(LteAggregation.State.LOCKED, mapper(LteConnectionStatus(true, modem, 2)).state)
        }
        assertEquals(
            LteAggregation.State.CONNECTING,
            mapper(LteConnectionStatus(true, LteConnectionStatus.ModemState.WAITING_NETWORK, 2)).state
        )
        val text = networkapp.presentation.home.connection.state.mapper.LteStateToText()
        // An aggregation that is not enabled reads as disabled even though its state says
        // CONNECTED.
        assertEquals(
            R.string.wan_lte_aggregation_state_disabled,
            text(LteAggregation(false, LteAggregation.State.CONNECTED, 4))
        )
        // LOCKED shows the PIN-locked text, so a PUK-locked modem, mapped to LOCKED above, shows
        // this text too.
        assertEquals(
            R.string.wan_lte_aggregation_state_pin_locked,
            text(LteAggregation(true, LteAggregation.State.LOCKED, 4))
        )
    }
}
