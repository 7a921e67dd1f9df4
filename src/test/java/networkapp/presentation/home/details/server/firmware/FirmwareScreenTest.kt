/*
 * Drives the firmware screens end to end through ProgramStart. A firmware changelog JSON is
 * published to LocalRemoteConfig, the server details are opened from the dashboard, and the
 * firmware status and its history are checked by their row counts. The second test enters through
 * the router with a notification extra on the launch intent, then walks the back stack down to the
 * dashboard. The published config outlives a single test, so clearConfig empties it and resets
 * FirebaseApp after each one.
 */
package networkapp.presentation.home.details.server.firmware

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.LocalRemoteConfig
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.server.details.ui.ServerDetailFragment
import networkapp.presentation.home.details.server.firmware.current.ui.FirmwareFragment
import networkapp.presentation.home.details.server.firmware.history.ui.FirmwareHistoryFragment
import networkapp.presentation.home.home.ui.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/** The server's firmware screens, from the server details, with the changelogs the remote configuration publishes. */
@RunWith(RobolectricTestRunner::class)
class FirmwareScreenTest {

    /**
     * Runs after every test, so a changelog published in one test never reaches the next. The
     * empty publish comes before the Firebase reset.
     */
    @After
    fun clearConfig() {
        LocalRemoteConfig.publish(emptyMap())
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun serverDetailsOpenTheFirmwareStatusItsNewestChangelogAndTheOlderOnes() {
        // The JSON holds two releases, each built by release(): 99.0 with two notes and 98.0 with
        // one.
        ProgramStart.start(paired = true).use { p ->
            LocalRemoteConfig.publish(mapOf("server_firmware_version" to """{"jsonVersion":1,"patchNotes":[
                ${release("99.0", "2026-02-01", """{"type":"fixes","order":1,"text":"fix"},{"type":"features","order":2,"text":"new"}""")},
                ${release("98.0", "2026-01-01", """{"type":"improvements","order":1,"text":"faster"}""")}]}"""))
            // Runs the main thread's queued work so the published config is handled before the
            // dashboard opens.
            shadowOf(Looper.getMainLooper()).idle()
            p.openFromDashboard<Equipment.Server>()
            // The test waits until the version row is clickable, so the click below does not land
            // before the row is ready.
            p.waitFor { p.fragment is ServerDetailFragment && p.fragment.view?.findViewById<View>(R.id.software_version)?.isClickable == true }
            // The click goes to the wrapper's first child rather than to the wrapper itself.
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.software_version)!!.getChildAt(0).performClick()

            // Expects three rows. Counting the same way as the history's header and note, the
            // newest release gives one header and its two notes.
            p.waitFor { p.fragment is FirmwareFragment && list(p).adapter?.itemCount == 3 }
            val view = p.fragment.requireView()
            // Against the published changelog, the screen shows the out-of-date status and a
            // visible update button.
            assertEquals(p.activity.getString(R.string.server_firmware_out_of_date_status), view.findViewById<TextView>(R.id.status)!!.text)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.updateButton)!!.visibility)

            view.findViewById<View>(R.id.historyButton)!!.performClick()
            // the history leaves out the newest release: one header and its one note
            p.waitFor { p.fragment is FirmwareHistoryFragment && p.fragment.view != null && list(p).adapter?.itemCount == 2 }
        }
    }

    @Test
    fun anUpdateNotificationsLaunchOpensTheFirmwareStatusWhoseBackGoesToTheServerDetailsThenTheDashboard() {
        ProgramStart.start(paired = true, current = true).use { p ->
            // the extras a tapped server-update push leaves on the launch intent
            p.activity.intent.putExtra("id", "serverUpdate")
            // The router reads the "id" extra put on the intent above and opens the firmware
            // screen directly.
            p.navigate(R.id.router)
            p.waitFor { p.fragment is FirmwareFragment && p.fragment.view != null }

            // Each back press pops one screen, so the router must have stacked the server details
            // and then the dashboard beneath the firmware screen.
            p.activity.onBackPressedDispatcher.onBackPressed()
            p.waitFor { p.fragment is ServerDetailFragment && p.fragment.view != null }
            p.activity.onBackPressedDispatcher.onBackPressed()
            p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
        }
    }

    /**
     * Looks up the RecyclerView with id list in whichever fragment is shown, so it serves both the
     * firmware and the history screens. requireView and !! throw if the view or the list is
     * absent.
     */
    private fun list(p: ProgramStart) = p.fragment.requireView().findViewById<RecyclerView>(R.id.list)!!

    /**
     * Builds one release object for the changelog array. The notes argument goes in verbatim, so
     * callers pass comma-separated JSON objects, and every release names the same six models.
     */
    private fun release(version: String, date: String, notes: String) =
        """{"firmwareVersion":"$version","firmwareReleaseDate":"$date","model":["ultra","pop","delta","mini4k","revolution","one"],"changelog":[$notes]}"""
}
