/*
 * Drives the Wi-Fi settings screen through a started, paired program to change the network
 * password end to end. The test opens wifi_settings with its navigation arguments and opens the
 * password editor from the second row of the first settings page. It checks the editor's validate
 * button against a short password and then a longer one, and returns to the settings screen. It
 * then presses the settings validate button, confirms the dialog, and polls the box's state until
 * the new key appears in it.
 */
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
import networkapp.presentation.network.wifisettings.modify.password.ui.ChangePasswordFragment
import networkapp.presentation.network.wifisettings.page.ui.WifiSettingsPageFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart

/** The Wi-Fi password, changed from the Wi-Fi settings (reached through the app's wifi_settings graph) on the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiPasswordScreenTest {

    @Test
    fun aTooShortPasswordCannotBeValidatedAndANewOneReachesTheBox() {
        // use closes the program when the block ends, including when an assertion fails.
        ProgramStart.start(paired = true).use { program ->
            program.navigate(
                R.id.wifi_settings,
                bundleOf("boxId" to program.boxId, "wifiConfiguration" to null, "page" to WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE), "refreshParentKey" to "x-test")
            )
            // A lambda rather than a value, so each poll reads the page fragment's current view,
            // which is null before that page is attached.
            val rows = { program.fragment.childFragmentManager.fragments.filterIsInstance<WifiSettingsPageFragment>().firstOrNull()?.view as? RecyclerView }
            // Three rows are expected on the first page; clicking before they are laid out would
            // hit a missing child.
            program.waitFor { program.fragment is WifiSettingsFragment && rows()?.childCount == 3 }
            // Kept so that its validate button can be clicked after returning from the editor.
            val settings = program.fragment as WifiSettingsFragment
            // The second row opens the password editor.
            rows()!!.getChildAt(1).performClick()
            // Waits for the editor's text field and not just the fragment, because the field
            // exists only once the fragment's view has been created.
            program.waitFor { program.shown<ChangePasswordFragment>()?.view?.findViewById<TextInputLayout>(R.id.settingsModifyStringView) != null }
            val editor = program.shown<ChangePasswordFragment>()!!.requireView()
            val field = editor.findViewById<TextInputLayout>(R.id.settingsModifyStringView)!!.editText!!
            val validate = editor.findViewById<Button>(R.id.settingsModifyStringValidate)!!

            // The five-character password must leave validate disabled. idle runs pending
            // main-thread work so that the button state reflects the new text before it is read.
            field.setText("court")
            program.idle()
            assertFalse(validate.isEnabled)
            field.setText("soleil-pluie-42")
            // Waited for rather than asserted at once, since the enabled state may update after
            // the text changes.
            program.waitFor { validate.isEnabled }
            validate.performClick()
            // Validating returns to the settings screen. Nothing is looked for on the box until
            // the settings themselves are validated below.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }

            settings.requireView().findViewById<Button>(R.id.validate_button)!!.performClick()
            // Each poll clicks the positive button of an alert dialog if one is showing, because
            // it may appear after a delay. It then looks for the key in the box state with spaces
            // removed, so JSON spacing does not matter.
            program.waitFor {
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
                program.box!!.control("state", "GET").replace(" ", "").contains("\"key\":\"soleil-pluie-42\"")
            }
        }
    }
}
