package networkapp.presentation.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel
import networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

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
        val context = RuntimeEnvironment.getApplication() as Context
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        record.writeText(
            """{"name": "Player", "type": "_hid._udp.", "domain": "local.", "host": "player.local.",
               "addresses": ["127.0.0.1"], "port": 24401, "txt": {"model": "$model"}}"""
        )
        System.setProperty("box.service.file", record.path)
        val discovery = diViewModel(RemoteDiscoveryViewModel::class.java, mapOf("boxId" to null))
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
