/*
 * Exercises the notification configuration screen of a box against a paired BoxStandIn. register
 * creates a notification target for the box through the app's PushNotificationRepositoryImpl, and
 * the first test writes the subscription set the screen reads from shared preferences. open
 * reaches the screen by rewriting the start destinations of the box_features and more graphs
 * before navigating. Assertions read the switches through a view binding bound to the shown view,
 * and read the box's notification_targets through targets.
 */
package networkapp.presentation.notification.configuration

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.notification.repository.PushNotificationRepositoryImpl
import common.domain.notification.model.PushNotificationTarget
import common.domain.notification.model.PushNotificationType
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.NotificationConfigurationFragmentBinding
import java.time.Duration
import networkapp.presentation.notification.configuration.ui.NotificationConfigurationFragment
import networkapp.presentation.notification.help.ui.PasswordResetNotificationHelpMessage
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
            register(program)
            // After registration the box's targets must include lan_host.
            assertTrue(targets(box).contains("lan_host"))
            // what the app stored when these two were turned on
            context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE).edit()
                .putStringSet("notificationSubscriptionList", setOf("x-pref-lan-host", "x-pref-password-reset")).commit()

            // open waits until the new-device switch is checked, so the stored subscriptions have
            // reached the screen before the other switches are read.
            val binding = open(program) { it.newDeviceSwitch.listItemSwitch.isChecked }
            assertTrue(binding.passwordResetSwitch.listItemSwitch.isChecked)
            assertFalse(binding.firmwareSwitch.listItemSwitch.isChecked)
            assertEquals(View.VISIBLE, binding.newDeviceSwitchCell.visibility)

            // Both switches that were on are turned off; the clock is then idled for 1100 ms
            // before waiting for the stored set to become empty.
            binding.newDeviceSwitch.listItemSwitch.performClick()
            binding.passwordResetSwitch.listItemSwitch.performClick()
            program.idle(Duration.ofMillis(1100))
            program.waitFor { stored(context, boxId).isEmpty() }

            // With no subscription left, the box holds no notification target at all.
            assertEquals("[]", targets(box))
        }
    }

    @Test
    fun thePasswordResetCellOpensItsHelpSheet() {
        ProgramStart.start(paired = true).use { program ->
            register(program)
            val binding = open(program) { it.passwordResetSwitchCell.isVisible }
            // The cell's first child takes the click that opens the help sheet destination.
            binding.passwordResetSwitchCell.getChildAt(0).performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.passwordResetNotificationHelpMessage }
            lateinit var sheet: PasswordResetNotificationHelpMessage
            // The sheet is searched among the nav host's child fragments, keeping the first one
            // whose view exists, because the destination can be current before the sheet's view is
            // created.
            program.waitFor {
                program.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
                    .childFragmentManager.fragments.filterIsInstance<PasswordResetNotificationHelpMessage>()
                    .firstOrNull { it.view != null }?.also { sheet = it } != null
            }
            assertEquals(
                program.activity.getString(R.string.notification_password_reset_help_message_title),
                sheet.requireView().findViewById<TextView>(R.id.inAppMessageTitle)!!.text.toString()
            )
        }
    }

    private fun register(program: ProgramStart) {
        val context = program.activity.applicationContext
        val repository = PushNotificationRepositoryImpl(context, FbxConfigurationRepository(context))
        // Registration runs through PairedBox.onMain; the target asks for LanHost and
        // PasswordReset pushes under a fixed token.
        PairedBox.onMain {
            repository.registerNotificationTarget(
                program.boxId!!,
                PushNotificationTarget(listOf(PushNotificationType.Box.LanHost, PushNotificationType.Box.PasswordReset), "push-token")
            )
        }
    }

    /** The more graph's screen (the graph's own start, the More tab's list, waits on home's box_features graph). */
    private fun open(program: ProgramStart, shown: (NotificationConfigurationFragmentBinding) -> Boolean): NotificationConfigurationFragmentBinding {
        ((program.navController.graph.findNode(R.id.box_features) as NavGraph).apply { setStartDestination(R.id.more) }
            .findNode(R.id.more) as NavGraph).setStartDestination(R.id.notificationConfiguration)
        // The lines above make more the start of box_features and notificationConfiguration the
        // start of more, so this single navigation opens the screen directly.
        program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
        lateinit var binding: NotificationConfigurationFragmentBinding
        // The binding is made from the view two levels above R.id.content, and the wait ends once
        // shown holds for that binding.
        program.waitFor {
            (program.fragment as? NotificationConfigurationFragment)?.view
                ?.findViewById<View>(R.id.content)
                ?.let { binding = NotificationConfigurationFragmentBinding.bind(it.parent.parent as View) }
                ?.let { shown(binding) } == true
        }
        return binding
    }

    /**
     * Throws if the set was never stored, since getStringSet then returns the null default and !!
     * rejects it.
     */
    private fun stored(context: Context, boxId: String): Set<String> =
        context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE)
            .getStringSet("notificationSubscriptionList", null)!!

    /**
     * Takes the blank-free JSON text after "notification_targets": up to and including the first
     * ']', e.g. "[]" when the box has no target.
     */
    private fun targets(box: BoxStandIn): String =
        box.control("state", "GET").replace(" ", "").substringAfter("\"notification_targets\":").let { rest ->
            rest.substring(0, rest.indexOf(']') + 1)
        }
}
