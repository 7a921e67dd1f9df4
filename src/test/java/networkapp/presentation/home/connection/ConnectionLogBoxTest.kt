/*
 * Tests the box's connection log three ways: through the screens from the connection page, through
 * the ConnectionLogViewModel that diViewModel builds, and directly through ConnectionLogUseCase
 * over its repository. When given entries built by log, start puts them in place of the seed's
 * connection.logs. It then starts and pairs the box and keeps it in box so tearDown closes it. The
 * cases cover the seed's single open connection, how consecutive connection events close one
 * another and which entries keep line bandwidth. A connection event with no connection type must
 * fail the whole load.
 */
package networkapp.presentation.home.connection

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.network.R
import common.presentation.common.model.RequestStatus
import networkapp.data.home.repository.ConnectionLogRepositoryImpl
import networkapp.domain.home.model.ConnectionLogEntry
import networkapp.domain.home.usecase.ConnectionLogUseCase
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.viewmodel.ConnectionLogViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.ProgramStart
import testsupport.diViewModel

/**
 * Connection log of the box, through the view model the app's component builds and through the use case, against
 * the router stand-in (its seed log, or a log written for the case).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionLogBoxTest {

    /**
     * Set by start and closed after each test; it stays null in the screen test, which starts
     * through ProgramStart instead.
     */
    private var box: BoxStandIn? = null

    @After
    fun tearDown() {
        box?.let { PairedBox.close(it) }
    }

    /** Starts the stand-in with [logs] (dates in seconds before now) in place of the seed's log. */
    private fun start(logs: JSONArray? = null): String {
        // Without logs no seed file is written and the box starts with no arguments, on its
        // default seed.
        val args = logs?.let {
            val seed = BoxStandIn.seed()
            seed.getJSONObject("connection").put("logs", it)
            val file = BoxStandIn.seedFile(seed)
            arrayOf("--data", file.path)
        } ?: emptyArray()
        // The box is stored before pairing, so tearDown still closes it if pairing fails. The box
        // id from PairedBox.pair is returned.
        return BoxStandIn.start(*args).let { box = it; PairedBox.pair(it) }
    }

    /**
     * Builds one entry as the box lists it. Absent values become JSONObject.NULL, both bandwidths
     * are set only when a link is given (68000000 down, 1100000 up), and date holds secondsAgo
     * negated.
     */
    private fun log(id: Int, type: String, state: String?, secondsAgo: Long, conn: String? = null, link: String? = null) =
        JSONObject().put("id", id).put("type", type).put("state", state ?: JSONObject.NULL)
            .put("conn", conn ?: JSONObject.NULL).put("link", link ?: JSONObject.NULL)
            .put("bw_down", if (link != null) 68000000 else JSONObject.NULL)
            .put("bw_up", if (link != null) 1100000 else JSONObject.NULL)
            .put("date", -secondsAgo)

    /**
     * Builds the use case by hand on the Robolectric application, with a new
     * FbxConfigurationRepository, outside the app's component.
     */
    private fun useCase() = RuntimeEnvironment.getApplication().let {
        ConnectionLogUseCase(ConnectionLogRepositoryImpl(FbxConfigurationRepository(it)))
    }

    @Test
    fun theLogScreenOfTheConnectionPageListsTheBoxLog() {
        ProgramStart.start().use { program ->
            program.navigate(R.id.connection, bundleOf("boxId" to program.boxId))
            // Goes from the WAN state screen to its log through the navigation action, with the
            // same boxId.
            program.navController.navigate(R.id.action_wanState_to_connectionLog, bundleOf("boxId" to program.boxId))
            program.idle()
            val list = program.activity.findViewById<RecyclerView>(R.id.list)!!
            // The list fills asynchronously, so the test waits for its first row before checking
            // the layout manager.
            program.waitFor { list.childCount > 0 }
            assertTrue(list.layoutManager is LinearLayoutManager)
        }
    }

    @Test
    fun screenShowsTheBoxConnectionSinceItCameUp() {
        val boxId = start()
        val viewModel = diViewModel(ConnectionLogViewModel::class.java, mapOf("boxId" to boxId))
        PairedBox.waitOnMain { viewModel.connectionLog.value != null }

        // connectionLog groups its entries; flattening the values yields every entry whatever the
        // grouping.
        val logs = viewModel.connectionLog.value!!.values.flatten()
        // the seed holds one connection (ipv4, up) between link events: one entry, still open
        assertEquals(1, logs.size)
        val entry = logs.single() as ConnectionLog.Connected
        assertTrue(entry.date is ConnectionLog.ConnectionDate.Since)
        assertEquals(ConnectionLog.ConnectionType.Unknown, entry.type)
        assertEquals(RequestStatus.Done, viewModel.requestStatus.value)
    }

    @Test
    fun aConnectionIsClosedByTheNextOneAndKeepsTheBandwidthOfItsLineOnly() {
        // Trace: an adsl link comes up 5000 s ago, then a connection goes up at 4000, down at
        // 3000, and vpn0 goes up at 2000. The link event gives no entry of its own, which leaves
        // three entries.
        val boxId = start(
            JSONArray()
                .put(log(1, "link", "up", 5000, link = "adsl"))
                .put(log(2, "conn", "up", 4000, conn = "dgp_pub"))
                .put(log(3, "conn", "down", 3000, conn = "dgp_pub"))
                .put(log(4, "conn", "up", 2000, conn = "vpn0"))
        )
        // The use case runs on the main thread through PairedBox.onMain. Sorting by start date
        // makes the destructuring below follow time order.
        val merged = PairedBox.onMain { useCase().getConnectionLog(boxId) }.values.flatten().sortedBy { it.startDate }

        assertEquals(3, merged.size)
        val (adslUp, adslDown, vpn) = merged
        assertEquals(ConnectionLogEntry.State.CONNECTED, adslUp.state)
        assertEquals(ConnectionLogEntry.Connection.ConnectionType.Adsl, adslUp.connectionType)
        // Bandwidth takes upload first, then download, matching log's bw_up and bw_down for the
        // adsl link.
        assertEquals(ConnectionLogEntry.Link.Bandwidth(1100000, 68000000), adslUp.bandwidth)
        // Each entry ends where the next one starts: the up entry ends at the down event, and the
        // down entry ends when vpn0 starts.
        assertEquals(adslDown.startDate, adslUp.endDate)
        assertEquals(ConnectionLogEntry.State.DISCONNECTED, adslDown.state)
        assertEquals(vpn.startDate, adslDown.endDate)
        // a VPN keeps its name, needs no line bandwidth and stays open
        assertEquals(ConnectionLogEntry.Connection.ConnectionType.Vpn("vpn0"), vpn.connectionType)
        assertNull(vpn.bandwidth)
        assertNull(vpn.endDate)
    }

    @Test
    fun aConnectionEntryWithoutItsTypeFailsTheWholeLog() {
        // The second entry passes no conn, so log writes JSON null in its place.
        val boxId = start(
            JSONArray()
                .put(log(1, "conn", "up", 4000, conn = "ftth_pub"))
                .put(log(2, "conn", "down", 3000))
        )
        val viewModel = diViewModel(ConnectionLogViewModel::class.java, mapOf("boxId" to boxId))
        // The failure shows only as an Error request status, so the test waits on that rather than
        // on the log.
        PairedBox.waitOnMain { viewModel.requestStatus.value is RequestStatus.Error }

        // No partial log is kept: even the valid first entry is dropped.
        assertNull(viewModel.connectionLog.value)
    }
}
