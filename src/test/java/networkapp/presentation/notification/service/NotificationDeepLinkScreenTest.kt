/*
 * Feeds a new-device push to PushNotificationService and follows the notification it posts into
 * the device screens. newDeviceNotification first routes the program home. It then calls
 * onMessageReceived with a LanHost message for host PC and waits for a titled notification in the
 * shadow NotificationManager. Each test reads the saved intent of one of the notification's
 * PendingIntents through the Robolectric shadow and hands it to the nav controller as a deep link.
 * The test then checks the screens reached, or the box's record of the host read by host.
 */
package networkapp.presentation.notification.service

import android.app.Notification
import android.app.NotificationManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.RemoteMessage
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.device.detail.ui.DeviceDetailFragment
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel
import networkapp.presentation.device.edit.name.ui.DeviceEditFragment
import networkapp.presentation.device.info.ui.DeviceOtherInfoFragment
import networkapp.presentation.device.list.ui.DeviceListFragment
import networkapp.presentation.home.home.ui.HomeFragment
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/** A new-device notification, tapped or its edit action, opens that device's screens through the start screen and the start-up router. */
@RunWith(RobolectricTestRunner::class)
class NotificationDeepLinkScreenTest {

    @Test
    fun aTappedNewDeviceNotificationOpensTheDeviceDetailsAndTheirOtherInfo() = ProgramStart.start(paired = true, current = true).use { p ->
        p.navController.handleDeepLink(shadowOf(newDeviceNotification(p).contentIntent).savedIntent)
        p.waitFor { p.fragment is DeviceDetailFragment && p.fragment.view != null }
        // The more-info action is triggered on the details' view model rather than through a view
        // click.
        ViewModelProvider(p.fragment)[DeviceDetailViewModel::class.java].onMoreInfoButtonClicked()
        p.waitFor { p.fragment is DeviceOtherInfoFragment && p.fragment.view != null }
    }

    @Test
    fun backFromTheDetailsOfATappedNewDeviceNotificationGoesToTheDeviceListThenTheDashboard() = ProgramStart.start(paired = true, current = true).use { p ->
        p.navController.handleDeepLink(shadowOf(newDeviceNotification(p).contentIntent).savedIntent)
        p.waitFor { p.fragment is DeviceDetailFragment && p.fragment.view != null }

        // The deep link must have stacked the device list and then the dashboard beneath the
        // details, each reached by one back press.
        p.activity.onBackPressedDispatcher.onBackPressed()
        p.waitFor { p.fragment is DeviceListFragment && p.fragment.view != null }
        p.activity.onBackPressedDispatcher.onBackPressed()
        p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
    }

    @Test
    fun aNewDeviceNotificationsEditActionRenamesTheDeviceOnTheBox() = ProgramStart.start(paired = true, current = true).use { p ->
        p.navController.handleDeepLink(shadowOf(newDeviceNotification(p).actions[0].actionIntent).savedIntent)
        // The wait ends once the editor has loaded the device with id PC, so the name is typed
        // into that device's form.
        p.waitFor { (p.fragment as? DeviceEditFragment)?.editViewModel?.deviceEdit?.value?.id == PC }
        p.fragment.requireView().findViewById<EditText>(R.id.deviceEditTextInput)!!.setText("Bureau")
        p.fragment.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()

        // The rename counts as done when the box's host record has the new primary_name and the
        // editor has closed.
        p.waitFor { host(p).getString("primary_name") == "Bureau" && p.fragment !is DeviceEditFragment }
    }

    /** The program at home with the stand-in as current box, then the stand-in's push of a new device (PC): its notification. */
    private fun newDeviceNotification(p: ProgramStart): Notification {
        val context = RuntimeEnvironment.getApplication()
        // Routing through R.id.router to HomeFragment puts the program at home before the push
        // arrives.
        p.navigate(R.id.router)
        p.waitFor { p.fragment is HomeFragment }

        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "type" to "LanHost", "box_id" to p.boxId, "interface" to "pub", "host_id" to PC)))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Only a notification with a title counts, so other notifications in the manager are
        // skipped.
        val shown = { manager.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) != null } }
        p.waitFor { shown() != null }
        return shown()!!
    }

    /**
     * single requires exactly one host with id PC among the box's "pub" hosts and throws
     * otherwise.
     */
    private fun host(p: ProgramStart) = p.box!!.state().getJSONObject("lan")
        .getJSONObject("hosts").getJSONArray("pub").let { hosts -> (0 until hosts.length()).map { hosts.getJSONObject(it) } }
        .single { it.getString("id") == PC }

    private companion object {
        const val PC = "ether-02:1a:2b:3c:4d:01"
    }
}
