package networkapp.presentation.home.notification

import android.Manifest
import android.app.NotificationManager
import androidx.core.os.bundleOf
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.notification.ui.PasswordChangeNotificationMessageDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/** The home's password-change notification offer, opened from the dashboard, asks for the permission it needs. */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeNotificationScreenTest {

    @Test
    fun theOfferAsksForTheNotificationPermissionWhileNotificationsAreOff() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
            shadowOf(p.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            p.navController.navigate(R.id.passwordChangeNotification, bundleOf("boxId" to p.boxId, "resultKey" to "password-notification"))
            p.waitFor { p.shown<PasswordChangeNotificationMessageDialog>()?.view != null }

            p.shown<PasswordChangeNotificationMessageDialog>()!!.requireView()
                .findViewById<DynamicStyleButton>(R.id.inAppMessageButton)!!.button.performClick()
            p.idle()
            val requested = shadowOf(p.activity).lastRequestedPermission?.requestedPermissions.orEmpty()
            assertTrue(requested.toList().toString(), Manifest.permission.POST_NOTIFICATIONS in requested)
        }
    }
}
