/*
 * Checks that the advanced configuration view model carries each edit into the configuration it
 * hands back. The view model is built by the program's view model component from an initial user.
 * An IP result, a keep-alive result and the shared-key switch are applied in turn. The test then
 * records every route it emits, first the IP picker opened at the new index and then the quit with
 * the edited configuration, and compares them as one ordered list.
 */
package networkapp.presentation.vpn

import networkapp.presentation.vpn.server.common.model.WireGuardUserConfiguration
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelection
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelectionResult
import networkapp.presentation.vpn.server.user.configure.advanced.main.viewmodel.WireGuardAdvancedConfigUserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.diViewModel

/** The advanced WireGuard user configuration, its view model built by the program's view model component. */
@RunWith(RobolectricTestRunner::class)
class WireGuardAdvancedConfigTest {

    @Test
    fun advancedConfigurationHandsBackTheEditedIpKeepAliveAndSharedKey() {
        // A new user named max, at index 0 of two addresses, with keep-alive 25 and the shared key
        // off.
        val initial = WireGuardUserConfiguration("max", 0, listOf("192.168.27.97", "192.168.27.99"), 25, false, true)
        val advanced = diViewModel(WireGuardAdvancedConfigUserViewModel::class.java, mapOf("initialUser" to initial))
        val routes = mutableListOf<WireGuardAdvancedConfigUserViewModel.Route>()
        advanced.route.observeForever { routes += it }
        // A new user has no previous shared-key setting.
        assertNull(advanced.user.value!!.initialSharedKey)

        // onIpResult is called on the class, with the view model passed in. Index 1 selects
        // 192.168.27.99.
        WireGuardAdvancedConfigUserViewModel.onIpResult(advanced, IpSelectionResult(1))
        // Opening the IP picker now emits IpSelection(1, …), which shows that the result was
        // applied.
        advanced.setOnIpClicked()
        advanced.onKeepAliveResult(60)
        advanced.setSharedKeyChecked(true)
        advanced.onQuit()

        // Exactly two routes, in this order. Quit carries index 1, keep-alive 60 and the shared
        // key on.
        assertEquals(
            listOf(
                WireGuardAdvancedConfigUserViewModel.Route.Ip(IpSelection(1, initial.availableIps)),
                WireGuardAdvancedConfigUserViewModel.Route.Quit(
                    WireGuardUserConfiguration("max", 1, initial.availableIps, 60, true, true)
                )
            ),
            routes
        )
    }
}
