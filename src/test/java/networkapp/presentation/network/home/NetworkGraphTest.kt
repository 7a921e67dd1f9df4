package networkapp.presentation.network.home

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import org.robolectric.RuntimeEnvironment
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's root graph, with the network graph included, inflates (every argument type resolves), the bottom
 * bar's network action leads to the network home, and a port forwarding rule handed to the action picker
 * travels through the Bundle (the picker's argument type is a Parcelable one).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkGraphTest {

    private class Plain(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    private fun inflateMain(): NavGraph {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator("fragment", Plain("fragment"))
            addNavigator("dialog", Plain("dialog"))
            addNavigator("activity", Plain("activity"))
        }
        return NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.navigation.navigation_main)
    }

    @Test
    fun networkTabReachesNetworkHomeAndPortForwardRuleTravelsToActionPicker() {
        val main = inflateMain()
        val features = main.findNode(R.id.box_features) as NavGraph
        val network = features.findNode(main.getAction(R.id.action_global_network)!!.destinationId) as NavGraph
        assertEquals(R.id.networkHome, network.startDestinationId)

        val port = network.findNode(R.id.portForward)!!
        val action = port.getAction(R.id.portForwardToActionPicker)!!
        assertEquals(R.id.portForwardActionPicker, action.destinationId)

        val rule = PortForwarding(
            "3", true, PortForwarding.Protocol.UDP, PortForwardingPort.Unique("8080"), PortForwardingSourceIp.NotSet,
            "192.168.1.20", PortForwardingPort.Unique("80"), "web", null
        )
        val args = Bundle().apply { putParcelable("portForwarding", rule) }
        val picker = network.findNode(R.id.portForwardActionPicker)!!
        // The destination's argument type reads the rule back from the Bundle it was written to.
        assertEquals(rule, picker.arguments["portForwarding"]!!.type[args, "portForwarding"])
        assertNotNull(network.findNode(R.id.mac_filter))
    }
}
