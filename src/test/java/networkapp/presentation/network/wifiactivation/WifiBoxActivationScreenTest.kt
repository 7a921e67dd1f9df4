/*
 * Starts the program with box data whose Wi-Fi is off, reaches the Wi-Fi activation screen through
 * Wi-Fi sharing and turns the Wi-Fi on with its button. The title text marks each stage, first the
 * activation title and then the activated one. After that the box's own state is read to confirm
 * the change.
 */
package networkapp.presentation.network.wifiactivation

import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.wifisharing.wifiactivation.ui.WifiSharingWifiActivationFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** The Wi-Fi activation screen, as Wi-Fi sharing opens it through the app's graph, on a box whose Wi-Fi is off. */
@RunWith(RobolectricTestRunner::class)
class WifiBoxActivationScreenTest {

    @Test
    fun wifiOffIsShownAndItsButtonTurnsTheBoxWifiOn() {
        val seed = BoxStandIn.seed()
        // The seed is changed before it is written to the file passed with --data, so the program
        // starts with wifi.config.enabled false.
        seed.getJSONObject("wifi").getJSONObject("config").put("enabled", false)
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            program.navigate(R.id.wifi_sharing, bundleOf("boxId" to program.boxId, "action" to HomeFeature.MainWifiSharing))
            // A lambda, so each poll finds the current fragment and title again; it yields null
            // while the fragment or its view is missing.
            val title = { program.shown<WifiSharingWifiActivationFragment>()?.view?.findViewById<TextView>(R.id.wifiActivationTitle)?.text?.toString() }
            program.waitFor { title() == program.activity.getString(R.string.wifi_activation_title) }

            program.shown<WifiSharingWifiActivationFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.wifiEnableButton)!!.button.performClick()
            program.waitFor { title() == program.activity.getString(R.string.wifi_activated_title) }
            assertTrue(program.box!!.state().getJSONObject("wifi").getJSONObject("config").getBoolean("enabled"))
        }
    }
}
