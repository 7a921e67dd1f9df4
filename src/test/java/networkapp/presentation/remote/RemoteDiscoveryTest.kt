/*
 * Checks the route the discovery view model picks for one published player record. discover calls
 * publishPlayer with port 24401 and the given model, builds a fresh view model and waits on the
 * main thread for route. An accepted model yields RemoteControl with the loopback address and that
 * port; another model yields NotFound. tearDown clears box.service.file and deletes the temp
 * record.
 */
package networkapp.presentation.remote

import java.io.File
import networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel
import networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel
import testsupport.publishPlayer

/**
 * Discovery of a player (`_hid._udp`) through the program's own discovery view model and the DNS-SD
 * stand-in, which publishes the record of the file named by `box.service.file`.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDiscoveryTest {

    private val record = File.createTempFile("player", ".json")

    @After
    fun tearDown() {
        System.clearProperty("box.service.file")
        record.delete()
    }

    private fun discover(model: String): Route {
        publishPlayer(record, 24401, model)
        val discovery = diViewModel(RemoteDiscoveryViewModel::class.java, mapOf("boxId" to null))
        // route stays null until discovery decides, so a non-null value marks the end.
        waitOnMain { discovery.route.value != null }
        return discovery.route.value!!
    }

    @Test
    fun aPublishedPlayerOpensTheRemoteOnItsAddress() {
        val route = discover("fbx7hd") as Route.RemoteControl
        assertEquals("127.0.0.1" to 24401, route.ip to route.port)
    }

    @Test
    fun aPlayerOfAnotherModelIsNotARemoteReceiver() {
        assertEquals(Route.NotFound, discover("tv-box"))
    }
}
