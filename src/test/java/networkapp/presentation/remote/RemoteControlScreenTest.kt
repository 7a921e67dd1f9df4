/*
 * Runs the remote control flows inside a started program. player.publish sets the model that
 * discovery sees, ProgramStart.start opens the app, and each test navigates, waits for the
 * expected fragment and then acts on its views. Keys are sent by dispatching a lone ACTION_DOWN to
 * the power button and idling, so the send happens before player.received() reads the next report.
 * Each program is closed by use, and player is closed after each test.
 */
package networkapp.presentation.remote

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.player.details.ui.PlayerDetailFragment
import networkapp.presentation.remote.apps.ui.RemoteControlAppPickerFragment
import networkapp.presentation.remote.control.ui.RemoteControlFragment
import networkapp.presentation.remote.notfound.ui.RemoteReceiverNotFoundFragment
import networkapp.presentation.remote.phonewifi.ui.RemoteLocalWifiActivationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.PlayerStandIn

/**
 * The remote control, reached through the app's remote_control graph: discovery finds the player that the DNS-SD
 * stand-in publishes, and the remote sends its keys through the native fbxremote stand-in to a player stand-in (a UDP
 * socket on 127.0.0.1 that records each report).
 */
@RunWith(RobolectricTestRunner::class)
class RemoteControlScreenTest {

    private val player = PlayerStandIn()

    @After
    fun tearDown() = player.close()

    @Test
    fun theDiscoveredPlayerGetsTheKeysAndTheAppPickedFromTheRemote() {
        // As RemoteDiscoveryTest shows, fbx7hd is a model that discovery routes to the remote.
        player.publish("fbx7hd")

        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.remote_control, bundleOf("boxId" to program.boxId))
            // The wait also checks the view, because requireView on the next line throws while the
            // fragment has none.
            program.waitFor { program.fragment is RemoteControlFragment && program.fragment.view != null }
            val view = program.fragment.requireView()
            // No ACTION_UP follows. As RemoteControlKeysTest shows for a stroke, the down alone
            // yields both the press and the release reports.
            view.findViewById<View>(R.id.power_button)!!
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            program.idle()
            assertEquals("2 48 press", player.received())
            assertEquals("2 48 release", player.received())

            view.findViewById<View>(R.id.app_button)!!.performClick()
            var picker: RemoteControlAppPickerFragment? = null
            // The wait lasts until the list's adapter holds 6 items, so the click below never
            // lands on a half-filled list.
            program.waitFor {
                picker = program.shown<RemoteControlAppPickerFragment>()
                picker?.view != null && (picker!!.containerView as RecyclerView).adapter?.itemCount == 6
            }
            val list = picker!!.containerView as RecyclerView
            // Measuring and laying out the list at a fixed 1080x1920 makes it bind its rows, so
            // findViewHolderForAdapterPosition(2) has a holder to return.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The picker lists the apps in the domain's order: the third is Netflix.
            list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.card)!!.performClick()
            // After the pick, the screen goes back to RemoteControlFragment. The idle lets the
            // report for the picked entry reach the player.
            program.waitFor { program.fragment is RemoteControlFragment }
            program.idle()
            assertEquals("2 499 press", player.received())
        }
    }

    @Test
    fun thePlayerDetailsRemoteButtonOpensTheRemoteOnThePublishedPlayer() {
        player.publish("fbx7hd")
        // The box's player is of a model that takes the remote.
        val seed = BoxStandIn.seed().apply { getJSONArray("players").getJSONObject(0).put("device_model", "fbx7hd") }
        // The altered seed is written to a file and passed with --data, so the program starts on
        // it.
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            program.openFromDashboard<Equipment.Player>()
            // The lambda looks the button up again on each call, because the fragment shown can
            // change between polls.
            val button = { (program.fragment as? PlayerDetailFragment)?.view?.findViewById<LoadingButton>(R.id.start_remote_control_button) }
            program.waitFor { button()?.let { it.isShown && it.isEnabled } == true }
            // The click goes to the LoadingButton's inner button, not to the wrapper.
            button()!!.button.performClick()

            program.waitFor { program.fragment is RemoteControlFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<View>(R.id.power_button)!!
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            program.idle()
            assertEquals("2 48 press", player.received())
        }
    }

    @Test
    fun withNoPlayerFoundTheWifiSettingsAreOfferedAndDiscoveryRunsAgainOnReturn() {
        // tv-box is a model that discovery rejects, so the route is NotFound.
        player.publish("tv-box")
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.remote_control, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is RemoteReceiverNotFoundFragment && program.fragment.view != null }
            val settings = program.fragment.requireView().findViewById<Button>(R.id.settings_button)!!
            assertTrue(settings.text.isNotEmpty())
            settings.performClick()
            // The settings button starts Wi-Fi settings for a result, and the shadow hands back
            // that started intent.
            val started = shadowOf(program.activity).nextStartedActivityForResult
            assertEquals(Settings.ACTION_WIFI_SETTINGS, started.intent.action)

            // The accepted model is published before the result comes back, so the discovery run
            // on return finds it. RESULT_CANCELED still leads to the remote.
            player.publish("fbx7hd")
            shadowOf(program.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
            program.waitFor { program.fragment is RemoteControlFragment }
        }
    }

    @Test
    fun withThePhonesWifiOffDiscoveryOpensItsWifiActivation() {
        // The only setup is turning the phone's Wi-Fi off through WifiManager before start; no
        // player is published.
        @Suppress("DEPRECATION")
        (RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false

        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.remote_control, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is RemoteLocalWifiActivationFragment && program.fragment.view != null }
        }
    }
}
