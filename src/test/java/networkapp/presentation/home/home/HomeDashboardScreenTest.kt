/*
 * Runs the home dashboard and its view model against a seeded box under Robolectric.
 * HomeDashboardScreenTest starts the program, navigates into box_features and waits on
 * HomeFragment, its HomeViewModel or its views. Some of its tests first change the box's seed
 * file, the box state through control, or deliver a push message. HomeViewModelRulesTest builds
 * HomeViewModel directly through testsupport.diViewModel and watches its LiveData.
 * disconnectedRepeaterWithAFixableIssue writes a seed used by both classes, whose first repeater
 * is disconnected and has a fixable hidden_ssid issue.
 */
package networkapp.presentation.home.home

import android.app.Notification
import android.app.NotificationManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.RemoteMessage
import fr.evlevel.lib.ui.core.view.list.FlowAdapterWrapper
import fr.evlevel.network.R
import networkapp.presentation.device.detail.ui.DeviceDetailFragment
import networkapp.presentation.home.equipment.setup.repeater.autofix.ui.RepeaterAutoFixFragment
import networkapp.presentation.home.common.model.ConnectionState
import networkapp.presentation.home.home.model.HomeWarning
import networkapp.presentation.home.home.model.PasswordChangeInfo
import networkapp.presentation.home.home.model.Route
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import networkapp.presentation.notification.service.PushNotificationService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.find
import java.text.SimpleDateFormat
import java.util.Locale

/** The home dashboard, from the program's start through the box_features graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardScreenTest {

    @Test
    fun programStartReachesTheHomeDashboard() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is HomeFragment && program.fragment.view != null }
            assertEquals(R.id.homeScreen, program.navController.currentDestination?.id)
            assertTrue(program.fragment.requireView().findViewById<Flow>(R.id.homeDevices) != null)
            // The stand-in's player and repeater reach the dashboard's device list.
            val home = androidx.lifecycle.ViewModelProvider(program.fragment)[HomeViewModel::class.java]
            // Waits for more than two devices, then checks by simple class name that Player and
            // Repeater equipment are among them.
            program.waitFor { home.devices.value.orEmpty().size > 2 }
            val kinds = home.devices.value!!.map { it.equipment.javaClass.simpleName }
            assertTrue("$kinds", "Player" in kinds && "Repeater" in kinds)
        }
    }

    @Test
    fun aFlowOfDevicesRebindsTheDeviceChangedWhereAnotherWasRemoved() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
            // a list of devices shown through a Flow, as the dashboard shows its devices
            val items = mutableListOf("Player", "Repeater", "Phone")
            // A plain adapter over items that sets each holder's TextView to the text at its
            // position; the Flow shows what FlowAdapterWrapper makes of its notifications.
            val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = items.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = items[position]
                }
            }
            val container = ConstraintLayout(p.activity)
            val flow = Flow(p.activity).apply { id = View.generateViewId() }
            container.addView(flow)
            FlowAdapterWrapper(flow, container, adapter)
            // All three items are announced as one range insert covering positions 0 to 2.
            adapter.notifyItemRangeInserted(0, items.size)
            p.idle()
            // The ids are read in the Flow's referenced order and each view is looked up in
            // container, so the order compared is the Flow's, not the adapter's.
            fun shown() = flow.referencedIds.map { container.findViewById<TextView>(it)!!.text.toString() }
            assertEquals(items, shown())

            // the first device leaves, then the one now first is renamed
            items.removeAt(0); adapter.notifyItemRemoved(0)
            // No idle separates the removal from the change, so the change refers to positions
            // after the removal: [Player, Repeater, Phone] becomes [Repeater, Phone], and position
            // 0, now Repeater, becomes Repeater Bureau.
            items[0] = "Repeater Bureau"; adapter.notifyItemChanged(0)
            p.idle()
            assertEquals(listOf("Repeater Bureau", "Phone"), shown())

            // the first two devices change, then the first of them leaves
            items.add(0, "Player"); adapter.notifyItemInserted(0)
            p.idle()
            // Trace: the insert gave [Player, Repeater Bureau, Phone] and was idled. Here items[1]
            // becomes Repeater Salon and positions 0 to 1 are marked changed, then position 0 is
            // removed, all before one idle. The expected result is [Repeater Salon, Phone], so the
            // range change must be applied before the removal shifts positions.
            items[1] = "Repeater Salon"; adapter.notifyItemRangeChanged(0, 2)
            items.removeAt(0); adapter.notifyItemRemoved(0)
            p.idle()
            assertEquals(listOf("Repeater Salon", "Phone"), shown())
        }
    }

    @Test
    fun theDashboardFollowsTheBoxWithoutUserAction() {
        val seed = BoxStandIn.seed()
        val data = BoxStandIn.seedFile(seed).apply { deleteOnExit() }
        ProgramStart.start(true, "--data", data.path).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            // The seeded repeater name must be on screen first, so the later wait shows that the
            // rename arrived, not merely a first load.
            program.waitFor { program.fragment is HomeFragment && program.fragment.view?.let { find(it, "Répéteur Chambre") } != null }

            // the repeater is renamed on the box: the stand-in reloads its changed seed, sessions kept
            seed.getJSONArray("repeaters").getJSONObject(0).put("name", "Répéteur Bureau")
            // The seed is written to the same file passed with --data, since that path is what the
            // box reloads on reset.
            data.writeText(seed.toString())
            program.box!!.control("reset")

            // No tap or refresh comes between the reset and this wait.
            program.waitFor { find(program.fragment.requireView(), "Répéteur Bureau") != null }
        }
    }

    @Test
    fun theConnectionButtonShowsTheBoxLineDown() {
        val seed = BoxStandIn.seed()
        // The line state is set to down in the seed before start, so the very first load already
        // sees it.
        seed.getJSONObject("connection").getJSONObject("status").put("state", "down")
        val seedFile = BoxStandIn.seedFile(seed).apply { deleteOnExit() }.path
        ProgramStart.start(true, "--data", seedFile).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is HomeFragment && program.fragment.view != null }
            val home = androidx.lifecycle.ViewModelProvider(program.fragment)[HomeViewModel::class.java]
            // The view model must hold DOWN before the icon is read; createdFromResId gives the
            // drawable resource the icon was loaded from.
            program.waitFor { home.connectionStatus.value == ConnectionState.DOWN }
            val button = program.fragment.requireView().findViewById<MaterialButton>(R.id.homeWanState)!!
            assertEquals(R.drawable.ic_connexion_bad, shadowOf(button.icon).createdFromResId)
        }
    }

    @Test
    fun aPasswordChangePushShowsItsCardOnTheNextDashboardWhoseButtonOpensTheDeviceItCameFrom() {
        ProgramStart.start(paired = true).use { p ->
            // the box reports a change made from the PC's address; the push service, as the system starts it, gets it
            val sent = System.currentTimeMillis()
            // The service is built and created through Robolectric, and onMessageReceived is
            // called directly with a RemoteMessage built from a bundle. box_id ties the message to
            // the paired box, and ip gives the address the change came from.
            Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(RemoteMessage(
                bundleOf("type" to "PasswordChange", "box_id" to p.boxId, "ip" to "192.168.1.20", "google.sent_time" to sent)
            ))
            val notifications = shadowOf(p.activity.getSystemService(NotificationManager::class.java))
            // Any notification with a title shows that the push was handled before the dashboard
            // is opened.
            p.waitFor { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) != null } }

            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            fun card() = p.fragment.view?.findViewById<View>(R.id.homeWarning)
            // isShown also requires every ancestor to be visible, so the card counts only once it
            // is actually displayed.
            p.waitFor { p.fragment is HomeFragment && card()?.isShown == true }
            val title = card()!!.findViewById<TextView>(R.id.dismissableWarningCardTitle)!!.text.toString()
            // The date format for today comes from resources, and its rendering of sent must
            // appear within the title.
            val today = SimpleDateFormat(p.activity.getString(R.string.home_password_changed_date_format_today), Locale.getDefault())
            assertTrue(title, title.contains(today.format(sent)))

            card()!!.findViewById<View>(R.id.dismissableWarningCardActionButton)!!.performClick()
            p.waitFor { p.fragment is DeviceDetailFragment && p.fragment.view != null }
            // The push carried only an address, yet the detail screen receives an ether- host id,
            // so that address is resolved to a seeded host along the way.
            assertEquals("ether-02:1a:2b:3c:4d:01", p.fragment.requireArguments().getString("deviceId"))
        }
    }

    @Test
    fun theCardOfADisconnectedRepeaterWithAFixableSetUpIssueOpensTheRepeaterAutoFix() {
        ProgramStart.start(true, "--data", disconnectedRepeaterWithAFixableIssue().path).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            fun card() = p.fragment.view?.findViewById<View>(R.id.homeWarning)
            p.waitFor { p.fragment is HomeFragment && card()?.isShown == true }
            val message = card()!!.findViewById<TextView>(R.id.dismissableWarningCardMessage)!!.text.toString()
            // The message text tells this card apart from the password-change card, which uses the
            // same dismissableWarningCard view ids.
            assertEquals(p.activity.getString(R.string.repeater_installation_warning_message), message)

            // the set-up graph opens on its onboarding, which the card's route sends straight on to the auto fix
            card()!!.findViewById<View>(R.id.dismissableWarningCardActionButton)!!.performClick()
            p.waitFor { p.fragment is RepeaterAutoFixFragment && p.fragment.view != null }
            // The current destination is checked by its id as well as by the fragment type.
            assertEquals(R.id.autoFix, p.navController.currentDestination?.id)
            // The auto-fix screen ends on the hidden-Wi-Fi failure text, matching the seeded
            // hidden_ssid issue.
            p.waitFor { find(p.fragment.requireView(), p.activity.getString(R.string.autoFixErrorHiddenWifiKo)) != null }
        }
    }

    @Test
    fun thePhoneBadgeCountsItsUnreadVoicemailInItsMiddle() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            // Walks the view tree depth first and keeps every shown TextView with the badge id,
            // collecting the badges from all device cards.
            fun badges(v: View?): List<TextView> = when {
                v is TextView && v.id == R.id.home_device_notification_badge && v.isShown -> listOf(v)
                v is ViewGroup -> (0 until v.childCount).flatMap { badges(v.getChildAt(it)) }
                else -> emptyList()
            }
            // the stand-in's phone holds one unread voicemail
            p.waitFor { p.fragment is HomeFragment && badges(p.fragment.view).any { it.text.toString() == "1" } }
            // single fails if more than one shown badge reads 1; that badge's gravity must be
            // exactly CENTER.
            assertEquals(Gravity.CENTER, badges(p.fragment.view).single { it.text.toString() == "1" }.gravity)
        }
    }
}

/** The stand-in's seed with its repeater disconnected and a set-up issue that has a fix, as a temporary file. */
private fun disconnectedRepeaterWithAFixableIssue(): java.io.File {
    val seed = BoxStandIn.seed()
    // Only the first repeater changes: its connection becomes disconnected and its status unknown.
    seed.getJSONArray("repeaters").getJSONObject(0).put("connection", "disconnected").put("status", "unknown")
    // The issue is non-transient and has a fix, and its id hidden_ssid is the one the auto fix
    // reports on later.
    val issue = JSONObject().put("issue_id", "hidden_ssid").put("issue_desc", "SSID hidden").put("transient", false).put("has_fix", true)
    // Replaces whatever list sits under wdo.issues.wmr with a list holding just this issue.
    seed.getJSONObject("wdo").getJSONObject("issues").put("wmr", JSONArray().put(issue))
    // deleteOnExit removes the file when the JVM exits rather than when the test ends, so each
    // call leaves its own file until then.
    return BoxStandIn.seedFile(seed).apply { deleteOnExit() }
}

/** The home view model's rules, built by the app's view model component against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelRulesTest {

    @Test
    fun passwordChangeWarningOpensTheDeviceOnlyWhenBothItsIdAndInterfaceAreKnown() {
        ProgramStart.start(paired = true).use { program ->
            val viewModel = testsupport.diViewModel(HomeViewModel::class.java, mapOf("boxId" to program.boxId))
            val routes = mutableListOf<Route>()
            // Every emitted route is appended, so both the order and the number of navigations are
            // checked.
            viewModel.navigateTo.observeForever { routes += it }

            // Both clicks use the same host id, first with a null interface and then with pub: the
            // first falls back to the device list, and the second opens that device's details.
            viewModel.onWarningActionClicked(HomeWarning.PasswordChange(PasswordChangeInfo("host-1", null, java.util.Date(0))))
            viewModel.onWarningActionClicked(HomeWarning.PasswordChange(PasswordChangeInfo("host-1", "pub", java.util.Date(0))))

            assertEquals(listOf(Route.DeviceList(program.boxId!!), Route.DeviceDetails(program.boxId!!, "host-1", "pub")), routes)
            viewModel.onWarningDismissClicked(HomeWarning.RepeaterNeedAutoFix)
            assertEquals(HomeWarning.None, viewModel.warning.value)
        }
    }

    @Test
    fun aDismissedRepeaterWarningStaysDismissedOnTheNextRefresh() {
        ProgramStart.start(true, "--data", disconnectedRepeaterWithAFixableIssue().path).use { program ->
            val shown = testsupport.diViewModel(HomeViewModel::class.java, mapOf("boxId" to program.boxId))
            // The dismiss waits until the seeded warning has appeared; otherwise it could run
            // before the first lookup and be overwritten.
            program.waitFor { shown.warning.value == HomeWarning.RepeaterNeedAutoFix }
            shown.onWarningDismissClicked(HomeWarning.RepeaterNeedAutoFix)

            // the dashboard's next refresh sets the warning again once it has looked it up
            val warnings = mutableListOf<HomeWarning>()
            // Observing after the dismiss delivers the current value at once as the first entry,
            // so a second entry means refresh has emitted again.
            shown.warning.observeForever { warnings += it }
            shown.refresh()
            program.waitFor { warnings.size > 1 }
            // The last value after the refresh is None, so the dismissal outlives the new lookup.
            assertEquals(HomeWarning.None, warnings.last())
        }
    }
}
