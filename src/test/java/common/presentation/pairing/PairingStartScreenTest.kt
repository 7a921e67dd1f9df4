package common.presentation.pairing

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.pairing.boxdiscovery.discovered.ui.BoxDiscoveredFragment
import common.presentation.pairing.connect.ui.WifiConnectionFragment
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import java.time.Duration
import common.presentation.pairing.boxtype.ui.MainBoxTypeSelectionFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.ProgramStart
import testsupport.PhoneWifi

/**
 * The start of pairing from the program's start: the box type list, then the phone's Wi-Fi check that lets a phone
 * on Wi-Fi go on to look for the box, or waits with its button (to the system's Wi-Fi panel) while the phone's Wi-Fi
 * is off; the discovery finds the box stand-in's service on the network.
 */
@RunWith(RobolectricTestRunner::class)
class PairingStartScreenTest {

    @Test
    fun choosingABoxTypeOnWifiChecksTheWifiThenLooksForTheBox() {
        onWifi()
        ProgramStart.start(paired = false).use { program ->
            program.navigate(R.id.pairing)
            // header, the six main types, then the other-box entry
            program.waitFor { (program.fragment as? MainBoxTypeSelectionFragment)?.let(::list)?.adapter?.itemCount == 8 }
            val list = list(program.fragment as MainBoxTypeSelectionFragment)!!
            program.waitFor { list.findViewHolderForAdapterPosition(1) != null }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

            program.waitFor { program.navController.currentDestination?.id == R.id.boxDiscovery }
            assertEquals(BoxType.Supported.Revolution, program.navController.currentBackStackEntry!!.arguments!!.getParcelable<BoxType>("boxType"))
        }
    }

    @Test
    fun thePhoneJoiningAWifiLeavesTheConnectionScreenForTheWifiCheck() = ProgramStart.start(paired = false).use { program ->
        program.navigate(R.id.pairing)
        program.navController.navigate(R.id.wifiConnection, bundleOf("boxType" to BoxType.Supported.Pop))
        program.waitFor { program.fragment is WifiConnectionFragment && program.fragment.view != null }
        program.idle(Duration.ofSeconds(2))
        assertEquals(R.id.wifiConnection, program.navController.currentDestination?.id)

        onWifi()

        program.waitFor { program.navController.currentDestination?.id in setOf(R.id.wifiCheck, R.id.boxDiscovery) }
        assertEquals(BoxType.Supported.Pop, program.navController.currentBackStackEntry!!.arguments!!.getParcelable<BoxType>("boxType"))
    }

    @Test
    fun withTheWifiOffTheCheckWaitsAndItsButtonOpensTheSystemsWifiPanelThenLeadsToTheConnection() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION") wifi.setWifiEnabled(false)
        ProgramStart.start(paired = false).use { program ->
            program.navigate(R.id.pairing)
            program.navController.navigate(R.id.wifiCheck, bundleOf("boxType" to BoxType.Supported.Pop))
            val button = { program.fragment.view?.findViewById<LoadingButton>(R.id.wifiActivationLoadingButton) }
            program.waitFor { button() != null }
            program.idle(Duration.ofSeconds(3))
            assertEquals(R.id.wifiCheck, program.navController.currentDestination?.id)

            button()!!.button.performClick()
            // from Android 10 no app turns the Wi-Fi on: the system's Wi-Fi panel opens, where the user turns it on
            val panel = shadowOf(program.activity).nextStartedActivityForResult
            assertEquals(Settings.Panel.ACTION_WIFI, panel.intent.action)
            @Suppress("DEPRECATION") wifi.setWifiEnabled(true)
            shadowOf(program.activity).receiveResult(panel.intent, Activity.RESULT_OK, null)
            // on, but on no network yet: the check goes on to the box's Wi-Fi connection once its wait is over
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiConnection }
            assertEquals(BoxType.Supported.Pop, program.navController.currentBackStackEntry!!.arguments!!.getParcelable<BoxType>("boxType"))
        }
    }

    @Test
    fun theDiscoveryFindsTheBoxOnTheNetworkAndShowsItFound() {
        onWifi()
        val box = BoxStandIn.start()
        System.setProperty("box.service.file", box.serviceFile.path)
        try {
            ProgramStart.start(paired = false).use { program ->
                program.navigate(R.id.pairing)
                program.navController.navigate(R.id.boxDiscovery, bundleOf("boxType" to BoxType.Supported.Pop))
                program.waitFor { program.shown<BoxDiscoveredFragment>()?.view != null }
                val found = program.navController.currentBackStackEntry!!.arguments!!.getParcelable<Box>("box")!!
                assertEquals(box.state().getJSONObject("box").getString("uid"), found.id)
                assertEquals(BoxType.Supported.Pop, found.type)
            }
        } finally {
            System.clearProperty("box.service.file")
            PairedBox.close(box)
        }
    }

    /** The box type list that the screen inflates in place of its stub. */
    private fun list(fragment: MainBoxTypeSelectionFragment): RecyclerView? = fragment.view?.let(::findList)

    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    /** The phone on a connected Wi-Fi network, as the app's local Wi-Fi repository reads it. */
    private fun onWifi() = PhoneWifi.on()
}
