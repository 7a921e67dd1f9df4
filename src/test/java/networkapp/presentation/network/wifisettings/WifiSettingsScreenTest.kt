/*
 * Drives the Wi-Fi settings screen as a user would, through a started and paired program, and
 * checks what reaches the box. Every test calls open, which navigates to wifi_settings with its
 * arguments and waits until the first settings page shows its three rows. rows reads that page's
 * list from the settings fragment's child fragments, and editor returns the name editor when it is
 * shown. Tests click rows or pickers, wait for the navigation controller to come back to
 * wifiSettings, then press validate and poll the box's state with spaces stripped.
 */
package networkapp.presentation.network.wifisettings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import networkapp.presentation.network.wifisettings.modify.encryption.ui.SecurityPicker
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.network.R
import networkapp.presentation.device.pairing.forceband.start.ui.ForceWifiBandFragment
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.home.ui.WifiSettingsFragment
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.modify.type.ui.ConfigurationTypePicker
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import networkapp.presentation.network.wifisettings.modify.name.ui.ChangeNameFragment
import networkapp.presentation.network.wifisettings.page.ui.WifiSettingsPageFragment
import networkapp.presentation.network.wifisettings.reconnect.ui.WifiReconnectBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.find
import testsupport.texts

/** The Wi-Fi settings screen, reached through the app's graph (wifi_settings), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiSettingsScreenTest {

    @Test
    fun networkNameIsChangedThroughItsEditorAndSentToTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val settings = open(program)
            // Row 0 holds the network name in its value text.
            assertEquals("Box-5A1D", rows(program)!!.getChildAt(0).findViewById<TextView>(R.id.listItemTextValue)?.text.toString())

            rows(program)!!.getChildAt(0).performClick()
            // Waits for both the destination and the shown editor, because the editor's view is
            // used right after.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiChangeName && editor(program) != null }
            val editor = editor(program)!!
            editor.requireView().findViewById<TextInputLayout>(R.id.settingsModifyStringView)!!.editText!!.setText("Maison")
            editor.requireView().findViewById<Button>(R.id.settingsModifyStringValidate)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }

            // The edit is checked in the view model first. The box state is polled only after
            // validate and the confirmation dialog.
            assertEquals("Maison", settings.viewModel.wifiConfiguration.value!!.wifiInfo.first().ssid)
            settings.requireView().findViewById<Button>(R.id.validate_button)!!.performClick()
            // Validating the name change raises an alert dialog, and its positive button is what
            // leads to the box update polled below.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.waitFor { program.box!!.control("state", "GET").replace(" ", "").contains("\"ssid\":\"Maison\"") }

            // the reconnect sheet offers to join the renamed network; rebuilt by a rotation and accepted, it closes the settings
            program.waitFor { program.shown<WifiReconnectBottomSheetFragment>()?.view != null }
            // recreate rebuilds the activity, so the sheet is waited for again and fetched anew
            // instead of being reused.
            program.recreate()
            program.waitFor { program.shown<WifiReconnectBottomSheetFragment>()?.view != null }
            program.shown<WifiReconnectBottomSheetFragment>()!!.requireView().findViewById<Button>(R.id.wifiSettingsReconnectAcceptButton)!!.performClick()
            // Accepting must both dismiss the sheet and navigate away from the settings screen.
            program.waitFor { program.shown<WifiReconnectBottomSheetFragment>() == null && program.navController.currentDestination?.id != R.id.wifiSettings }
        }
    }

    @Test
    fun securityPickedInItsPickerIsSentToTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val settings = open(program)
            // Row 2 opens the security picker.
            rows(program)!!.getChildAt(2).performClick()
            // More than one row means the choices have loaded. The row is then found by its label
            // text rather than its position, so reordering the choices does not break the test.
            program.waitFor { (program.shown<SecurityPicker>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 1 }
            val list = program.shown<SecurityPicker>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            // The advised label, resolved from resources, is used to find the picker row and later
            // to check the settings row value.
            val advised = program.activity.getString(R.string.encryption_type_wpa23_mrsno)
            (0 until list.childCount).map(list::getChildAt).first { row -> texts(row).contains(advised) }.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }
            // The row value may update after the back navigation, so it is waited for; the
            // following assertion repeats the check.
            program.waitFor { rows(program)?.getChildAt(2)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString() == advised }
            assertEquals(advised, rows(program)!!.getChildAt(2).findViewById<TextView>(R.id.listItemTextValue)?.text.toString())

            // No confirmation dialog is handled here, consistent with the view model raising no
            // warning for an encryption change.
            settings.requireView().findViewById<Button>(R.id.validate_button)!!.performClick()
            program.waitFor { program.box!!.control("state", "GET").replace(" ", "").contains("\"encryption\":\"wpa23_psk_ccmp_mrsno\"") }
        }
    }

    @Test
    fun bandsSplitInTheConfigurationTypePickerGetTheirOwnNames() {
        ProgramStart.start(paired = true).use { program ->
            val settings = open(program)
            // The first child of the configuration type item opens its picker.
            settings.requireView().findViewById<ListItemWrapper>(R.id.wifiSettingsConfigurationType)!!.getChildAt(0).performClick()
            program.waitFor { (program.shown<ConfigurationTypePicker>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 1 }
            val list = program.shown<ConfigurationTypePicker>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            val separated = program.activity.getString(R.string.wifi_settings_configuration_type_separated)
            (0 until list.childCount).map(list::getChildAt).first { row -> texts(row).contains(separated) }.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }
            // Picking Separated changes the type and names the second band with the _5GHz suffix.
            assertEquals(WifiConfigurationType.SEPARATED, settings.viewModel.wifiConfiguration.value!!.type)
            assertTrue(settings.viewModel.wifiConfiguration.value!!.wifiInfo.any { it.ssid == "Box-5A1D_5GHz" })

            // one page a band: the second tab's page names its own network
            val tabs = settings.requireView().findViewById<TabLayout>(R.id.wifiSettingsTabs)!!
            // Splitting gives each band its own tab, so the tab count is awaited before the second
            // tab is selected.
            program.waitFor { tabs.tabCount == 2 }
            tabs.getTabAt(1)!!.select()
            // Any child page may hold the second band's page, so all of them are scanned for the
            // text.
            program.waitFor { settings.childFragmentManager.fragments.any { page -> page.view?.let { find(it, "Box-5A1D_5GHz") } != null } }
        }
    }

    @Test
    fun theConfigurationTypePickersHelpOpensTheForcedWifiBandForTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val settings = open(program)
            settings.requireView().findViewById<ListItemWrapper>(R.id.wifiSettingsConfigurationType)!!.getChildAt(0).performClick()
            // Read afresh on each poll, since the picker and its view appear later.
            val help = { program.shown<ConfigurationTypePicker>()?.view?.findViewById<View>(R.id.help_button) }
            // isShown, not merely non-null, so that the click lands on a visible button.
            program.waitFor { help()?.isShown == true }
            help()!!.performClick()

            // Help leads to ForceWifiBandFragment; the test waits until it is the current fragment
            // and has a view.
            program.waitFor { program.fragment is ForceWifiBandFragment && program.fragment.view != null }
            assertEquals(R.id.forceBand, program.navController.currentDestination?.id)
            // The box id given to wifi_settings is passed on to that screen.
            assertEquals(program.boxId, program.fragment.requireArguments().getString("boxId"))
        }
    }

    /**
     * Shared entry point: navigates to the graph and returns the settings fragment once its first
     * page has three rows.
     */
    private fun open(program: ProgramStart): WifiSettingsFragment {
        program.navigate(
            R.id.wifi_settings,
            bundleOf("boxId" to program.boxId, "wifiConfiguration" to null, "page" to WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE), "refreshParentKey" to "x-test")
        )
        // Tests index rows 0 to 2, so all three must exist before any click.
        program.waitFor { program.fragment is WifiSettingsFragment && rows(program)?.childCount == 3 }
        return program.fragment as WifiSettingsFragment
    }



    /**
     * Null until the settings fragment has attached its first page and that page's view is a
     * RecyclerView.
     */
    private fun rows(program: ProgramStart): RecyclerView? =
        program.fragment.childFragmentManager.fragments.filterIsInstance<WifiSettingsPageFragment>().firstOrNull()?.view as? RecyclerView

    /**
     * The type argument of shown is inferred from the declared return type.
     */
    private fun editor(program: ProgramStart): ChangeNameFragment? = program.shown()
}
