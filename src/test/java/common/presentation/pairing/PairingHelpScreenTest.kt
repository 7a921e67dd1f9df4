/*
 * Starts the program unpaired with ProgramStart, enters the pairing graph, jumps to a destination
 * with a boxType argument, waits for its fragment's view, clicks, and waits for the next
 * destination or content. The last two tests skip the screens and build
 * WifiHelpBoxConfirmationViewModel through diViewModel, passing boxType in its arguments map to
 * read the route or confirmation page it produces. PhoneWifi.on sets the network the phone reports
 * and must run before the program starts.
 */
package common.presentation.pairing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import common.presentation.common.model.BoxType
import common.presentation.pairing.connect.ui.WifiConnectionFragment
import common.presentation.pairing.help.wifi.boxscreen.ui.WifiHelpBoxScreenConfirmationFragment
import common.presentation.pairing.help.wifi.confirm.ui.WifiHelpBoxConfirmationFragment
import common.presentation.pairing.help.wifi.confirm.viewmodel.WifiHelpBoxConfirmationViewModel
import common.presentation.pairing.help.wifi.confirm.viewmodel.WifiHelpBoxConfirmationViewModel.Route
import common.presentation.pairing.help.wifi.home.ui.WifiHelpHomeFragment
import common.presentation.pairing.help.wifi.ssid.other.ui.WifiHelpOtherSsidFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.diViewModel
import testsupport.PhoneWifi

/**
 * The Wi-Fi help of pairing (the help_wifi graph): from the connection screen or the help's first page to the box
 * confirmation page, and the routes that page takes for each box type.
 */
@RunWith(RobolectricTestRunner::class)
class PairingHelpScreenTest {

    @Test
    fun theConnectionScreensHelpConfirmsTheBoxThenOffersTheBoxList() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        // Enters the connection screen directly with Pop as its box type.
        p.navController.navigate(R.id.wifiConnection, bundleOf("boxType" to BoxType.Supported.Pop))
        p.waitFor { (p.fragment as? WifiConnectionFragment)?.view != null }

        // Here the connect button ends on the help's box confirmation page, as the wait below
        // requires.
        p.fragment.requireView().findViewById<View>(R.id.wifiConnectButton)!!.performClick()

        p.waitFor { (p.fragment as? WifiHelpBoxConfirmationFragment)?.view != null }
        val view = p.fragment.requireView()
        // For Pop the title is help_wifi_confirm_title formatted with the box_model_v8 string.
        assertEquals(
            p.activity.getString(R.string.help_wifi_confirm_title, p.activity.getString(R.string.box_model_v8)),
            view.findViewById<TextView>(R.id.boxConfirmationTitle)!!.text.toString()
        )
        view.findViewById<View>(R.id.boxConfirmSeeBoxList)!!.performClick()
        // The box list link leaves the help for the box type selection.
        p.waitFor { p.navController.currentDestination?.id == R.id.boxTypeSelection }
    }

    @Test
    fun theHelpsFirstPageLeadsToTheBoxConfirmation() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        // Enters the help_wifi graph with Mini, which its first page must pass on.
        p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.Mini))
        p.waitFor { (p.fragment as? WifiHelpHomeFragment)?.view != null }

        p.fragment.requireView().findViewById<View>(R.id.wifi_connect_button)!!.performClick()

        p.waitFor { p.navController.currentDestination?.id == R.id.helpConfirmBoxChoice }
        // The Mini type reaches the confirmation destination as its parcelable boxType argument.
        assertEquals(BoxType.Supported.Mini, p.navController.currentBackStackEntry!!.arguments!!.getParcelable<BoxType>("boxType"))
    }

    @Test
    fun confirmingABoxWithAScreenShowsTheScreenCheckPage() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        // Mini is a box with a screen, so confirming it must lead to the screen check page.
        p.navController.navigate(R.id.helpConfirmBoxChoice, bundleOf("boxType" to BoxType.Supported.Mini))
        p.waitFor { (p.fragment as? WifiHelpBoxConfirmationFragment)?.view != null }

        p.fragment.requireView().findViewById<View>(R.id.boxConfirmChoice)!!.performClick()

        p.waitFor { (p.fragment as? WifiHelpBoxScreenConfirmationFragment)?.view != null }
        val screenCheck = p.fragment as WifiHelpBoxScreenConfirmationFragment
        // A non-null drawable shows the page set its confirmation image.
        assertTrue(screenCheck.requireView().findViewById<ImageView>(R.id.box_screen_confirmation_image)!!.drawable != null)
    }

    @Test
    fun theWrongNetworkPageNamesTheNetworkThePhoneIsOn() {
        // Set before the program starts, so the page can read "Home-Net" as the current network.
        PhoneWifi.on("Home-Net")
        ProgramStart.start(paired = false).use { p ->
            p.navigate(R.id.pairing)
            p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.Pop))
            p.navController.navigate(R.id.wifiHelpOtherSsid, bundleOf("boxType" to BoxType.Supported.Pop))

            // Polls the label because the name may appear after the view exists.
            p.waitFor { (p.fragment as? WifiHelpOtherSsidFragment)?.view?.findViewById<TextView>(R.id.ssid_label)?.text?.toString() == "Home-Net" }
            // The title also carries the network name, not only the label.
            assertTrue(p.fragment.requireView().findViewById<TextView>(R.id.title)!!.text.contains("Home-Net"))
        }
    }

    /** Off any Wi-Fi the page has no network name to show, and still opens. */
    @Test
    fun theWrongNetworkPageOpensWithoutANetworkName() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.Pop))
        p.navController.navigate(R.id.wifiHelpOtherSsid, bundleOf("boxType" to BoxType.Supported.Pop))

        // Waiting on a non-empty title shows the page rendered even though no network is on.
        p.waitFor { (p.fragment as? WifiHelpOtherSsidFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        // With no Wi-Fi the label holds no text.
        assertEquals("", p.fragment.requireView().findViewById<TextView>(R.id.ssid_label)!!.text.toString())
    }

    @Test
    fun confirmingABoxWithAScreenAsksForTheScreenAndTheOthersScanWithOrWithoutLcd() {
        // Each call builds a fresh view model and returns the route emitted by onConfirm; if none
        // is emitted before onConfirm returns, the !! throws.
        fun routeFor(type: BoxType.Supported): Route {
            val viewModel = diViewModel(WifiHelpBoxConfirmationViewModel::class.java, mapOf("boxType" to type))
            var route: Route? = null
            viewModel.route.observeForever { route = it }
            viewModel.onConfirm()
            return route!!
        }

        // Mini asks for the screen; Delta scans with isLcdWorking false; Ultra.Anniversary scans
        // with it true.
        assertTrue(routeFor(BoxType.Supported.Mini) is Route.ScreenConfirmation)
        assertEquals(false, (routeFor(BoxType.Supported.Delta) as Route.Scan).isLcdWorking)
        assertEquals(true, (routeFor(BoxType.Supported.Ultra.Anniversary) as Route.Scan).isLcdWorking)
    }

    @Test
    fun theBoxTypeChosenForPairingIsReadBackAsThePersistedType() {
        // Only built, never called: construction with Pop alone must persist the chosen type.
        diViewModel(WifiHelpBoxConfirmationViewModel::class.java, mapOf("boxType" to BoxType.Supported.Pop))

        // Persisted resolves to the type stored by the previous view model.
        val persisted = diViewModel(WifiHelpBoxConfirmationViewModel::class.java, mapOf("boxType" to BoxType.Persisted))

        // The same box_model_v8 title Pop shows, so Persisted was read back as Pop.
        assertEquals(R.string.box_model_v8, persisted.confirmationPage.title)
    }
}
