package common.presentation.pairing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import common.presentation.common.model.BoxType
import common.presentation.pairing.connect.ui.WifiConnectionFragment
import java.time.Duration
import common.presentation.pairing.boxtype.ui.MainBoxTypeSelectionFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import testsupport.ProgramStart

/**
 * The start of pairing from the program's start: the box type list, then the phone's Wi-Fi check that lets a phone
 * on Wi-Fi go on to look for the box.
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

    /** The box type list that the screen inflates in place of its stub. */
    private fun list(fragment: MainBoxTypeSelectionFragment): RecyclerView? = fragment.view?.let(::findList)

    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    /** The phone on a connected Wi-Fi network, as the app's local Wi-Fi repository reads it. */
    private fun onWifi() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }
}
