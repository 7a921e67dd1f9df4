/*
 * Covers the side screens in two ways: the error view model alone through diViewModel with its
 * navigation arguments, and the unsupported-box and VPN screens inside a running program. For the
 * latter, ProgramStart starts the program unpaired, enters the pairing graph, navigates straight
 * to the screen under test with a boxType bundle, and polls with waitFor until the fragment's view
 * exists. Before the program starts, the phone's transports are set through PhoneWifi, and they
 * are changed mid-test to make the VPN screen move on.
 */
package common.presentation.pairing

import android.content.Intent
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.BoxType
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorAction
import common.presentation.pairing.error.viewmodel.PairingFailedHelpViewModel
import common.presentation.pairing.specialcases.ui.UnsupportedBoxInfoFragment
import common.presentation.pairing.vpn.ui.VpnDisableFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart
import testsupport.diViewModel
import testsupport.PhoneWifi

/**
 * The screens beside the main pairing path: the pairing error's retry, and from the program's start the unsupported
 * box info and the VPN-disable prompt.
 */
@RunWith(RobolectricTestRunner::class)
class PairingSideScreensTest {

    @Test
    fun theErrorScreensRetryHandsBackTheErrorsOwnAction() {
        // RETRY is put in the error itself, so the retry must hand back the error's own action and
        // not one chosen by the view model.
        val error = PairingError(CommonExceptionType.APP_AUTHORIZATION_DENIED, BoxType.Supported.Pop, PairingErrorAction.RETRY)
        // The map keys match the screen's navigation arguments, which the view model reads for the
        // error it shows.
        val viewModel = diViewModel(PairingFailedHelpViewModel::class.java, mapOf("error" to error, "resultKey" to "pairing-result-key"))
        val actions = mutableListOf<PairingErrorAction>()
        viewModel.onAction.observeForever { actions += it }

        viewModel.onRetry()

        // The error given in the arguments is exposed unchanged for the screen to show.
        assertEquals(error, viewModel.pairingError.value)
        assertEquals(listOf(PairingErrorAction.RETRY), actions)
    }

    @Test
    fun anUnsupportedBoxIsNamedAndItsOffersOpenInTheBrowser() {
        // use closes the program after the block, even when an assertion fails, so the next test
        // starts fresh.
        ProgramStart.start(paired = false).use { program ->
            program.navigate(R.id.pairing)
            // An action id is resolved from the current destination, so this relies on entering
            // the pairing graph having left the program where that action is defined.
            program.navController.navigate(R.id.action_boxTypeSelection_to_unsupportedBoxInfo, bundleOf("boxType" to BoxType.Unsupported.Crystal))
            // Navigation commits fragments asynchronously, so the test polls until the expected
            // fragment has a view before touching it.
            program.waitFor { (program.fragment as? UnsupportedBoxInfoFragment)?.view != null }
            val view = program.fragment.requireView()
            // The toolbar title must be the Crystal model name string, taken from the boxType
            // argument.
            assertEquals(program.activity.getString(R.string.box_model_crystal), view.findViewById<Toolbar>(R.id.mainToolbar)!!.title.toString())

            view.findViewById<TextView>(R.id.unsupportedBoxInfoOffersButton)!!.performClick()
            // Idling lets the click's work run before the started intent is read;
            // nextStartedActivity also removes it from the recorded queue.
            program.idle()
            val opened = shadowOf(program.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://isp.example/box/offers", opened.dataString)
        }
    }

    @Test
    fun theVpnPromptWaitsThenGoesOnOnceTheVpnIsOff() {
        // VPN is on before the program starts, so the screen's first reading of the network
        // already shows it.
        network(TRANSPORT_WIFI_AND_VPN)
        ProgramStart.start(paired = false).use { program ->
            program.navigate(R.id.pairing)
            program.navController.navigate(R.id.vpnDisable, bundleOf("boxType" to BoxType.Supported.Pop))
            program.waitFor { (program.fragment as? VpnDisableFragment)?.view != null }

            // After idling, the screen must still be on vpnDisable: it waits while the VPN
            // transport is present.
            program.idle()
            assertEquals(R.id.vpnDisable, program.navController.currentDestination?.id)

            // With only Wi-Fi left, the screen must move on without any click, to the discovery,
            // carrying the box type it received.
            network(intArrayOf(NetworkCapabilities.TRANSPORT_WIFI))
            program.waitFor { program.navController.currentDestination?.id == R.id.boxDiscovery }
            assertEquals(BoxType.Supported.Pop, program.navController.currentBackStackEntry!!.arguments!!.getParcelable<BoxType>("boxType"))
        }
    }

    /** The phone on a connected Wi-Fi whose active network has [transports], as the app's repositories read it. */
    private fun network(transports: IntArray) = PhoneWifi.on(transports = transports)

    private companion object {
        // Wi-Fi and VPN together, as an active network that is on Wi-Fi through a VPN.
        val TRANSPORT_WIFI_AND_VPN = intArrayOf(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
    }
}
