/*
 * Opens the Wi-Fi sharing flow on its main network through a started, paired program and checks
 * the access tab's password, QR code and share intent. The test waits on the activation screen,
 * presses its enable button, and then reads the WifiAccessFragment that access finds among the
 * sharing home's child fragments. The QR code is checked through the latest dialog, and sharing is
 * checked through the next activity the test activity started.
 */
package networkapp.presentation.network.wifisharing

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.wifisharing.access.ui.WifiAccessFragment
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeFragment
import networkapp.presentation.network.wifisharing.wifiactivation.ui.WifiSharingWifiActivationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart

/**
 * The Wi-Fi sharing home opened on its main network tab (the app's wifi_sharing graph) against the box stand-in: the
 * tab shows the box's own network password, its QR code and shares name and key as text.
 */
@RunWith(RobolectricTestRunner::class)
class WifiAccessScreenTest {

    @Test
    fun mainNetworkPasswordIsShownWithItsQrCodeAndSharedAsText() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.wifi_sharing, bundleOf("boxId" to program.boxId, "action" to HomeFeature.MainWifiSharing))
            val on = program.activity.getString(R.string.wifi_activated_title)
            // The enable button is pressed only after the title shows the activated string.
            program.waitFor { program.shown<WifiSharingWifiActivationFragment>()?.view?.findViewById<TextView>(R.id.wifiActivationTitle)?.text?.toString() == on }
            // The click goes to the inner button that DynamicStyleButton wraps.
            program.shown<WifiSharingWifiActivationFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.wifiEnableButton)!!.button.performClick()
            // The password field fills in asynchronously, so the wait is on non-empty text.
            program.waitFor { access(program)?.findViewById<TextInputLayout>(R.id.wifiAccessPassword)?.editText?.text?.isNotEmpty() == true }
            assertEquals(0, program.shown<WifiSharingHomeFragment>()!!.requireView().findViewById<TabLayout>(R.id.wifiSharingHomeTabs)!!.selectedTabPosition)
            val tab = access(program)!!
            assertEquals("mer3-lune7-vent2", tab.findViewById<TextInputLayout>(R.id.wifiAccessPassword)!!.editText!!.text.toString())

            tab.findViewById<android.view.View>(R.id.wifiAccessQrCodeButton)!!.performClick()
            // The QR dialog's message must name the network.
            program.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.qrcodeMessage) != null }
            assertTrue(ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.qrcodeMessage)!!.text.contains("Box-5A1D"))

            tab.findViewById<android.view.View>(R.id.wifiAccessShareButton)!!.performClick()
            // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes
            // it.
            program.waitFor { Shadows.shadowOf(program.activity).peekNextStartedActivity() != null }
            val chooser = Shadows.shadowOf(program.activity).nextStartedActivity
            // The started intent is a chooser, and the shared text sits in the intent it wraps
            // under EXTRA_INTENT.
            val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getCharSequenceExtra(Intent.EXTRA_TEXT)!!.toString()
            assertTrue(text.contains("Box-5A1D") && text.contains("mer3-lune7-vent2"))
        }
    }

    /**
     * Null until the home fragment and its access tab both have views.
     */
    private fun access(program: ProgramStart): android.view.View? =
        program.shown<WifiSharingHomeFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<WifiAccessFragment>()?.firstOrNull()?.view
}
