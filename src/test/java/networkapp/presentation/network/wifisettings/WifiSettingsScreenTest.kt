package networkapp.presentation.network.wifisettings

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.home.ui.WifiSettingsFragment
import networkapp.presentation.network.wifisettings.modify.name.ui.ChangeNameFragment
import networkapp.presentation.network.wifisettings.page.ui.WifiSettingsPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart

/** The Wi-Fi settings screen, reached through the app's graph (wifi_settings), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiSettingsScreenTest {

    @Test
    fun networkNameIsChangedThroughItsEditorAndSentToTheBox() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(
                R.id.wifi_settings,
                bundleOf("boxId" to program.boxId, "page" to WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE), "refreshParentKey" to "x-test")
            )
            program.waitFor { program.fragment is WifiSettingsFragment && rows(program)?.childCount == 3 }
            val settings = program.fragment as WifiSettingsFragment
            assertEquals("Box-5A1D", rows(program)!!.getChildAt(0).findViewById<android.widget.TextView>(R.id.listItemTextValue)?.text.toString())

            rows(program)!!.getChildAt(0).performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiChangeName && editor(program) != null }
            val editor = editor(program)!!
            editor.requireView().findViewById<TextInputLayout>(R.id.settingsModifyStringView)!!.editText!!.setText("Maison")
            editor.requireView().findViewById<Button>(R.id.settingsModifyStringValidate)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }

            assertEquals("Maison", settings.viewModel.wifiConfiguration.value!!.wifiInfo.first().ssid)
            settings.requireView().findViewById<Button>(R.id.validate_button)!!.performClick()
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.waitFor { program.box!!.control("state", "GET").replace(" ", "").contains("\"ssid\":\"Maison\"") }
        }
    }

    private fun rows(program: ProgramStart): RecyclerView? =
        program.fragment.childFragmentManager.fragments.filterIsInstance<WifiSettingsPageFragment>().firstOrNull()?.view as? RecyclerView

    private fun editor(program: ProgramStart): ChangeNameFragment? =
        program.fragment.childFragmentManager.fragments.filterIsInstance<ChangeNameFragment>().firstOrNull()
            ?: program.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
                .childFragmentManager.fragments.filterIsInstance<ChangeNameFragment>().firstOrNull()
}
