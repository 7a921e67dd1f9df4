package networkapp.presentation.notification.configuration

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import com.google.android.material.switchmaterial.SwitchMaterial
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.notification.repository.PushNotificationRepositoryImpl
import common.domain.notification.model.PushNotificationTarget
import common.domain.notification.model.PushNotificationType
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.NotificationConfigurationFragmentBinding
import java.time.Duration
import networkapp.presentation.notification.configuration.ui.NotificationConfigurationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.ProgramStart

/**
 * The notification configuration screen of a box, from the program's start through the more graph, against the
 * router stand-in: its switches show the subscriptions the app holds for the box, and turning them off on the screen
 * removes the box's notification target and the stored subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationConfigurationBoxTest {

    @Test
    fun switchesShowTheBoxTargetAndTurningThemOffRemovesIt() {
        ProgramStart.start(paired = true).use { program ->
            val box = program.box!!
            val boxId = program.boxId!!
            val context = program.activity.applicationContext
            val repository = PushNotificationRepositoryImpl(context, FbxConfigurationRepository(context))
            PairedBox.onMain {
                repository.registerNotificationTarget(
                    boxId,
                    PushNotificationTarget(listOf(PushNotificationType.Box.LanHost, PushNotificationType.Box.PasswordReset), "push-token")
                )
            }
            assertTrue(targets(box).contains("lan_host"))
            // what the app stored when these two were turned on
            context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE).edit()
                .putStringSet("notificationSubscriptionList", setOf("x-pref-lan-host", "x-pref-password-reset")).commit()

            // the more graph's screen (the graph's own start, the More tab's list, waits on home's box_features graph)
            (program.navController.graph.findNode(R.id.more) as NavGraph).setStartDestination(R.id.notificationConfiguration)
            program.navigate(R.id.more, bundleOf("boxId" to boxId))
            lateinit var binding: NotificationConfigurationFragmentBinding
            program.waitFor {
                (program.fragment as? NotificationConfigurationFragment)?.view
                    ?.findViewById<View>(R.id.content)
                    ?.let { binding = NotificationConfigurationFragmentBinding.bind(it.parent.parent as View) }
                    ?.let { binding.newDeviceSwitch.listItemSwitch.isChecked } == true
            }
            assertTrue(binding.passwordResetSwitch.listItemSwitch.isChecked)
            assertFalse(binding.firmwareSwitch.listItemSwitch.isChecked)
            assertEquals(View.VISIBLE, binding.newDeviceSwitchCell.visibility)

            binding.newDeviceSwitch.listItemSwitch.performClick()
            binding.passwordResetSwitch.listItemSwitch.performClick()
            program.idle(Duration.ofMillis(1100))
            program.waitFor { stored(context, boxId).isEmpty() }

            assertEquals("[]", targets(box))
        }
    }

    private fun stored(context: Context, boxId: String): Set<String> =
        context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE)
            .getStringSet("notificationSubscriptionList", null)!!

    private fun targets(box: BoxStandIn): String =
        box.control("state", "GET").replace(" ", "").substringAfter("\"notification_targets\":").let { rest ->
            rest.substring(0, rest.indexOf(']') + 1)
        }
}
