package networkapp.presentation.home.notification

import android.Manifest
import android.app.NotificationManager
import androidx.core.os.bundleOf
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.presentation.home.notification.ui.PasswordChangeNotificationMessageDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/** The home's password-change notification offer, opened by the dashboard after a password change, asks for the permission it needs. */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeNotificationScreenTest {

    @Test
    fun theOfferAsksForTheNotificationPermissionWhileNotificationsAreOff() {
        ProgramStart.start(paired = true).use { p ->
            shadowOf(p.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            // the box's password was changed (as the password reset records it): the dashboard offers the notification
            BoxConfigurationUseCase(BoxTemporaryRecordsRepositoryImpl(p.activity)).savePasswordChanged(p.boxId!!, true)
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.shown<PasswordChangeNotificationMessageDialog>()?.view != null }

            p.shown<PasswordChangeNotificationMessageDialog>()!!.requireView()
                .findViewById<DynamicStyleButton>(R.id.inAppMessageButton)!!.button.performClick()
            p.waitFor { Manifest.permission.POST_NOTIFICATIONS in shadowOf(p.activity).lastRequestedPermission?.requestedPermissions.orEmpty() }
        }
    }
}
