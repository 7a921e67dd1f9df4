package networkapp.presentation.notification.configuration

import android.content.Context
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.notification.repository.PushNotificationRepositoryImpl
import common.domain.notification.model.PushNotificationTarget
import common.domain.notification.model.PushNotificationType
import networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * Notification configuration of a box, through the view model the app's component builds, against the router
 * stand-in: the switches show the subscriptions the app holds for the box, and turning them off removes the box's
 * notification target and the stored subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationConfigurationBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun switchesShowTheBoxTargetAndTurningThemOffRemovesIt() {
        val context = RuntimeEnvironment.getApplication()
        val repository = PushNotificationRepositoryImpl(context, FbxConfigurationRepository(context))
        PairedBox.onMain {
            repository.registerNotificationTarget(
                boxId,
                PushNotificationTarget(listOf(PushNotificationType.Box.LanHost, PushNotificationType.Box.PasswordReset), "push-token")
            )
        }
        assertTrue(targets().contains("lan_host"))
        // what the app stored when these two were turned on
        context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE).edit()
            .putStringSet("notificationSubscriptionList", setOf("x-pref-lan-host", "x-pref-password-reset")).commit()

        val viewModel = diViewModel(NotificationConfigurationViewModel::class.java, mapOf("boxId" to boxId))
        PairedBox.waitOnMain { viewModel.notificationConfiguration.value != null }
        val shown = viewModel.notificationConfiguration.value!!
        assertTrue(shown.isNewDeviceSubscribed)
        assertTrue(shown.isPasswordResetSubscribed)
        assertFalse(shown.isFirmwareUpdateSubscribed)

        viewModel.onNewDeviceSwitchChecked(false)
        viewModel.onPasswordResetSwitchChecked(false)
        PairedBox.waitOnMain { stored(context).isEmpty() }

        assertEquals("[]", targets())
    }

    private fun stored(context: Context): Set<String> =
        context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE)
            .getStringSet("notificationSubscriptionList", null)!!

    private fun targets(): String =
        box.control("state", "GET").replace(" ", "").substringAfter("\"notification_targets\":").let { rest ->
            rest.substring(0, rest.indexOf(']') + 1)
        }
}
