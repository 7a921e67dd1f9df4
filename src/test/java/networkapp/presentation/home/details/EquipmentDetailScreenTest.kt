/*
 * Drives the whole program under Robolectric. ProgramStart starts it paired with a box whose state
 * the tests read back as JSON, and each test opens a details screen, either from the dashboard or
 * by navigating with arguments. Steps are chained through waitFor polls because screens, lists and
 * view models fill in asynchronously, and each ProgramStart sits inside use so it is closed when
 * the test ends. The private helpers read a row's value text and find the reboot and live buttons;
 * they return null until the view exists, so they fit inside waitFor. The camera tests start from
 * a seed file built by cameraOnLan, and the live feed test registers the security app's activities
 * before the program starts.
 */
package networkapp.presentation.home.details

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import common.presentation.installapp.model.BrandApplicationType
import common.presentation.installapp.ui.BrandAppDownloadFragment
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailPlayerBinding
import java.time.Duration
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.camera.details.ui.CameraDetailsFragment
import networkapp.presentation.home.details.camera.details.viewmodel.CameraDetailsViewModel
import networkapp.presentation.home.details.camera.otherinfo.ui.CameraOtherInfoFragment
import networkapp.presentation.home.details.device.ui.EquipmentDeviceListFragment
import networkapp.presentation.home.details.player.details.ui.PlayerDetailFragment
import networkapp.presentation.home.details.server.details.ui.ServerDetailFragment
import networkapp.presentation.home.details.server.storage.list.ui.StorageListFragment
import networkapp.presentation.home.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.find

/** The equipment details screens, from the home dashboard's equipment list, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class EquipmentDetailScreenTest {

    @Test
    fun dashboardOpensTheServerDetailsAndItsConnectedDevices() {
        ProgramStart.start(paired = true).use { p ->
            p.openFromDashboard<Equipment.Server>()

            // Waiting on the version text, not just the fragment, ensures the server's details
            // have loaded before the row is read.
            p.waitFor { p.fragment is ServerDetailFragment && value(p, R.id.software_version) == "4.9.2" }
            // Read before leaving the screen; the !! and toInt fail the test if the row is empty
            // or not a number.
            val connected = value(p, R.id.connected_devices)!!.toInt()

            // The tap goes to the wrapper's first child, as does every row tap in these tests.
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.connected_devices)!!.getChildAt(0).performClick()
            p.waitFor { p.fragment is EquipmentDeviceListFragment && p.fragment.view != null }
            val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.equipmentDeviceList)!!
            // The list fills asynchronously, so the test waits for at least one item before
            // checking the destination.
            p.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            assertEquals(R.id.equipmentDeviceListFragment, p.navController.currentDestination?.id)
            // The count is the failure message, so a failing run shows what the row held.
            assertTrue("$connected", connected > 0)
        }
    }

    @Test
    fun serverDetailsOpenTheBoxDisks() {
        ProgramStart.start(paired = true).use { p ->
            p.openFromDashboard<Equipment.Server>()
            p.waitFor { p.fragment is ServerDetailFragment && value(p, R.id.software_version) == "4.9.2" }
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.storage_devices)!!.getChildAt(0).performClick()
            p.waitFor { p.fragment is StorageListFragment && p.fragment.view != null }
            val partitions = p.fragment.requireView().findViewById<RecyclerView>(R.id.partitions_list)!!
            // Passes once the storage list shows at least one partition; no assertion follows this
            // wait.
            p.waitFor { (partitions.adapter?.itemCount ?: 0) > 0 }
        }
    }

    @Test
    fun dashboardOpensThePlayerDetailsAndRebootsIt() {
        ProgramStart.start(paired = true).use { p ->
            p.openFromDashboard<Equipment.Player>()
            // Waits for a visible reboot button, in whichever of its two places it appears.
            p.waitFor { p.fragment is PlayerDetailFragment && reboot(p) != null }
            reboot(p)!!.performClick()
            // Runs the main looper so the confirmation dialog is shown before getLatestDialog
            // reads it.
            p.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The box state keeps a "_reboots" count on the player, and one confirmed tap must
            // raise the first player's count to exactly 1.
            p.waitFor { p.box!!.state().getJSONArray("players").getJSONObject(0).optInt("_reboots") == 1 }
            // After the reboot the program goes back to the home dashboard.
            p.waitFor { p.fragment is HomeFragment }
        }
    }

    @Test
    fun playerRecordsRowLeadsToTheRecordsAppDownloadWithoutTheTvApp() {
        ProgramStart.start(paired = true).use { p ->
            p.openFromDashboard<Equipment.Player>()
            // isShown rather than mere presence: the records row has to be visible before it is
            // tapped.
            p.waitFor { p.fragment is PlayerDetailFragment && p.fragment.view?.findViewById<View>(R.id.records)?.isShown == true }
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.records)!!.getChildAt(0).performClick()
            p.waitFor { p.shown<BrandAppDownloadFragment>()?.view != null }
            // The download screen receives which app to offer under "appType"; nothing is
            // registered with the package manager in this test.
            assertEquals(BrandApplicationType.RECORDS, p.shown<BrandAppDownloadFragment>()!!.requireArguments().getSerializable("appType"))
        }
    }

    @Test
    fun playerRemoteButtonRestyledWhileLoadingKeepsItsSpinnerOnTopAndItsLoadingWidth() {
        // Inflating a standalone binding needs the app theme so that the material style attributes
        // resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Network)
        val remote = EquipmentDetailPlayerBinding.inflate(LayoutInflater.from(context)).startRemoteControlButton
        // Measured at an exact 600 px width so that the loading width has a known value to compare
        // against.
        remote.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        remote.setLoading(true)
        // One second of looper time lets the loading state's posted work finish before its width
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val loadingWidth = remote.button.layoutParams.width
        // a player whose local network is searching: the outlined style, on the loading button
        remote.setButtonStyle(R.attr.materialButtonOutlinedStyle)
        shadowOf(Looper.getMainLooper()).idle()
        // A higher child index draws later, so the spinner must still sit above the button after
        // the restyle.
        assertTrue(remote.indexOfChild(remote.progress) > remote.indexOfChild(remote.button))
        assertEquals(600, loadingWidth)
        // Restyling must keep the width set while loading, 600 here.
        assertEquals(loadingWidth, remote.button.layoutParams.width)
    }

    @Test
    fun cameraDetailsShowTheBoxCameraAndItsLiveButtonLeadsToTheSecurityAppsDownload() {
        // Started paired, with the seed file from cameraOnLan passed after "--data".
        ProgramStart.start(true, "--data", cameraOnLan().path).use { p ->
            // The arguments the dashboard's ActionToCameraDetail hands over (the camera is fetched from the box).
            p.navigate(R.id.camera_detail, bundleOf("boxId" to p.boxId, "cameraId" to "cam-1"))
            p.waitFor { p.fragment is CameraDetailsFragment && p.fragment.view != null }
            // Fetched from the fragment's own ViewModelStore to read the camera the screen holds.
            val camera = ViewModelProvider(p.fragment)[CameraDetailsViewModel::class.java]
            p.waitFor { camera.camera.value != null }
            assertEquals("cam-1", camera.camera.value!!.id)
            // Without the security app, the live button leads to its download page.
            p.waitFor { live(p)?.isEnabled == true }
            // The click goes to the DynamicStyleButton's inner button, not to its container.
            live(p)!!.button.performClick()
            p.waitFor { p.shown<BrandAppDownloadFragment>() != null }
        }
    }

    @Test
    fun cameraOtherInfoListsTheAddressesOfTheCameraTheDetailsHandOn() {
        ProgramStart.start(true, "--data", cameraOnLan().path).use { p ->
            p.navigate(R.id.camera_detail, bundleOf("boxId" to p.boxId, "cameraId" to "cam-1"))
            p.waitFor { p.fragment is CameraDetailsFragment && p.fragment.view != null }
            val camera = ViewModelProvider(p.fragment)[CameraDetailsViewModel::class.java]
            p.waitFor { camera.camera.value != null }
            // Opens the other-info screen from the camera details' row.
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.camera_other_info)!!.getChildAt(0).performClick()
            p.waitFor { p.fragment is CameraOtherInfoFragment && p.fragment.view != null }
            val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.equipmentOtherInfoList)!!
            // The MAC address is the one cameraOnLan gave the added LAN host, so finding it shows
            // the addresses come from that host.
            p.waitFor { (list.adapter?.itemCount ?: 0) > 0 && find(list, "02:1a:2b:3c:4d:0a") != null }
        }
    }

    @Test
    fun cameraLiveButtonOpensTheSecurityAppsLiveFeedOfThisCamera() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        val security = "fr.evlevel.security"
        // Registers two activities for the security package: a launcher entry, and a VIEW handler
        // for the "evlevel" scheme, which is the scheme of the live link checked below.
        listOf("Main" to IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            "Live" to IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("evlevel") }
        ).forEach { (name, filter) ->
            val activity = ComponentName(security, "$security.$name")
            // Adds the activity first, because addIntentFilterForActivity needs the activity
            // already known to the package manager.
            pm.addActivityIfNotPresent(activity)
            pm.addIntentFilterForActivity(activity, filter)
        }
        ProgramStart.start(true, "--data", cameraOnLan().path).use { p ->
            p.navigate(R.id.camera_detail, bundleOf("boxId" to p.boxId, "cameraId" to "cam-1"))
            p.waitFor { p.fragment is CameraDetailsFragment && p.fragment.view != null }
            val camera = ViewModelProvider(p.fragment)[CameraDetailsViewModel::class.java]
            // Waits both for the view model to find the live feed app and for the button to be
            // enabled.
            p.waitFor { camera.camera.value?.isLiveFeedAppAvailable == true && live(p)?.isEnabled == true }
            live(p)!!.button.performClick()
            // Peeks without consuming, so nextStartedActivity below still returns that intent.
            p.waitFor { shadowOf(p.activity).peekNextStartedActivity() != null }
            val feed = shadowOf(p.activity).nextStartedActivity
            assertEquals("evlevel://home/${p.boxId}/camera/cam-1/live?caller=${app.packageName}", feed.dataString)
        }
    }

    /** The seed with the camera also a reachable LAN host (the camera reads its connection from there). */
    private fun cameraOnLan() = BoxStandIn.seed().let { seed ->
        val hosts = seed.getJSONObject("lan").getJSONObject("hosts").getJSONArray("pub")
        // Copies the first host through its JSON text, giving an independent object, then replaces
        // its id and layer-2 identity with the camera's MAC address; the original host is left as
        // it was.
        hosts.put(JSONObject(hosts.getJSONObject(0).toString()).put("id", "ether-02:1a:2b:3c:4d:0a")
            .put("l2ident", JSONObject().put("id", "02:1a:2b:3c:4d:0a").put("type", "mac_address")))
        // Writes the changed seed to a file, and the tests pass its path after "--data".
        BoxStandIn.seedFile(seed)
    }

    /**
     * Null until the fragment's view exists, which the waitFor conditions allow for.
     */
    private fun live(p: ProgramStart): DynamicStyleButton? = p.fragment.view?.findViewById(R.id.camera_live_button)

    /** The player's visible reboot button: the header's action or the access-point card's. */
    private fun reboot(p: ProgramStart): View? = p.fragment.view?.let { v ->
        listOf(R.id.action_1, R.id.action).map { v.findViewById<View>(it) }.firstOrNull { it != null && it.isShown }
    }

    /**
     * Null when the view, the row or its value text is missing, so it can be polled before the
     * screen fills in.
     */
    private fun value(p: ProgramStart, rowId: Int): String? =
        p.fragment.view?.findViewById<ListItemWrapper>(rowId)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString()
}
