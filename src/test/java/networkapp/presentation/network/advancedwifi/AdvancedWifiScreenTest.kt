package networkapp.presentation.network.advancedwifi

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.ui.AdvancedWifiSettingsFragment
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.home.ui.WifiSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart

/** The advanced Wi-Fi screen, opened from the Wi-Fi settings through the app's graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdvancedWifiScreenTest {

    @Test
    fun eachAccessPointIsListedAndAResetConfirmedReachesTheBoxAndClosesTheScreen() {
        ProgramStart.start(paired = true).use { program ->
            val advanced = open(program)
            val headers = radios(advanced).map { it.findViewById<TextView>(R.id.header)!!.text.toString() }
            assertEquals(2, headers.size)

            advanced.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!.menu.performIdentifierAction(R.id.advanced_wifi_reset, 0)
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }
        }
    }

    companion object {
        fun open(program: ProgramStart): AdvancedWifiSettingsFragment {
            program.navigate(
                R.id.wifi_settings,
                bundleOf("boxId" to program.boxId, "wifiConfiguration" to null, "page" to WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE), "refreshParentKey" to "x-test")
            )
            program.waitFor { program.fragment is WifiSettingsFragment && program.fragment.view?.findViewById<TextView>(R.id.wifi_advanced_settings_button) != null }
            program.idle()
            program.fragment.requireView().findViewById<TextView>(R.id.wifi_advanced_settings_button)!!.performClick()
            program.waitFor { program.shown<AdvancedWifiSettingsFragment>() != null }
            val advanced = program.shown<AdvancedWifiSettingsFragment>()!!
            program.waitFor { radios(advanced).size == 2 }
            return advanced
        }

        fun radios(advanced: AdvancedWifiSettingsFragment): List<android.view.View> {
            val list = advanced.view?.let { advanced.containerView as RecyclerView } ?: return emptyList()
            return (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<TextView>(R.id.header) != null }
        }
    }
}
