/*
 * Builds ServerOtherInfoViewModel through diViewModel twice. The first build passes a complete
 * server under "configuration" and compares the view model's value with it by equality. The second
 * passes no arguments and must throw at construction.
 */
package networkapp.presentation.home.details

import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.otherinfo.viewmodel.ServerOtherInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.diViewModel

/**
 * The server's other-info screen as the program builds it: its view model comes from the app's view model
 * component and reads the server that the details screen's directions hand on (under "configuration").
 */
@RunWith(RobolectricTestRunner::class)
class OtherInfoDiTest {

    /**
     * Every details field is filled so that the equality check covers a complete server.
     */
    private val server = Server(
        Server.Model.Pop,
        Server.Details(
            status = Server.Details.Status.UP,
            firmwareVersion = "4.8.2",
            serial = "SER-0001",
            mac = "00:24:D4:00:00:01",
            ipv4 = "192.0.2.10",
            ipv6 = null,
            uptimeInMs = 3_600_000L,
            expansions = emptyList(),
            displaySettings = DisplaySettings(Server.Model.Pop, DisplaySettings.Status.ENABLED, DisplaySettings.Status.DISABLED),
            connectedDevices = 3,
            hasConnectedDevices = true,
            storage = null,
            canRemoteShutdown = false,
            warnings = listOf(Server.Details.Warning.HasUpdate)
        )
    )

    @Test
    fun otherInfoShowsTheServerHandedOnByTheDetailsScreen() {
        val viewModel = diViewModel(ServerOtherInfoViewModel::class.java, mapOf("configuration" to server))
        assertEquals(server, viewModel.server.value)
    }

    @Test
    fun otherInfoWithoutItsServerFailsAtOnce() {
        // With no argument map, building the view model must throw IllegalArgumentException
        // straight away.
        assertThrows(IllegalArgumentException::class.java) {
            diViewModel(ServerOtherInfoViewModel::class.java)
        }
    }
}
