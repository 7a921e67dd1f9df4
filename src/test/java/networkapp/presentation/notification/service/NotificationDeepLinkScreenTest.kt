package networkapp.presentation.notification.service

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import fr.evlevel.network.R
import networkapp.presentation.device.detail.ui.DeviceDetailFragment
import networkapp.presentation.home.home.ui.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/** A new-device notification, tapped, opens that device's details through the start screen and the start-up router. */
@RunWith(RobolectricTestRunner::class)
class NotificationDeepLinkScreenTest {

    @Test
    fun aTappedNewDeviceNotificationOpensTheDeviceDetails() = ProgramStart.start(paired = true, current = true).use { p ->
        val context = RuntimeEnvironment.getApplication()
        p.navigate(R.id.router)
        p.waitFor { p.fragment is HomeFragment }

        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "type" to "LanHost", "box_id" to p.boxId, "interface" to "pub", "host_id" to "ether-02:1a:2b:3c:4d:01")))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val shown = { manager.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) != null } }
        p.waitFor { shown() != null }

        p.navController.handleDeepLink(shadowOf(shown()!!.contentIntent).savedIntent)
        p.waitFor { p.fragment is DeviceDetailFragment && p.fragment.view != null }
    }
}
