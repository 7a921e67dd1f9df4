/*
 * Checks where NotificationSettingsActivity sends the user. openEntry builds and sets up that
 * activity under Robolectric, idles the program and returns the next activity the application was
 * asked to start. With a current paired box, the returned intent targets MainActivity and, handed
 * to the nav controller as a deep link, opens notificationConfiguration with that box's id. With
 * no box it targets MainActivity without any navigation deep-link ids.
 */
package networkapp.presentation.notification.external

import android.content.Intent
import fr.evlevel.network.R
import networkapp.presentation.main.ui.MainActivity
import networkapp.presentation.notification.configuration.ui.NotificationConfigurationFragment
import networkapp.presentation.notification.external.ui.NotificationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * The system's notification settings entry of the app: NotificationSettingsActivity hands the current box over to its
 * notification configuration screen in the main activity, or starts the main activity when no box is paired.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsEntryTest {

    private fun ProgramStart.openEntry(): Intent {
        // use closes the activity controller once the block returns.
        Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().use {
            idle()
            return shadowOf(activity.application).nextStartedActivity
        }
    }

    @Test
    fun theCurrentBoxIsHandedOverToItsNotificationConfiguration() {
        ProgramStart.start(paired = true, current = true).use { program ->
            val started = program.openEntry()
            assertEquals(MainActivity::class.java.name, started.component!!.className)

            // The intent is handed straight to the existing nav controller instead of starting a
            // new MainActivity.
            program.navController.handleDeepLink(started)
            program.waitFor { program.shown<NotificationConfigurationFragment>()?.view != null }
            assertEquals(R.id.notificationConfiguration, program.navController.currentDestination!!.id)
            assertEquals(program.boxId, program.navController.currentBackStackEntry!!.arguments!!.getString("boxId"))
        }
    }

    @Test
    fun withoutABoxTheMainActivityStartsPlainly() {
        ProgramStart.start(paired = false).use { program ->
            val started = program.openEntry()
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            // Navigation deep links carry their destination ids under this extra; its absence
            // means MainActivity is started with no destination asked.
            assertNull(started.extras?.get("android-support-nav:controller:deepLinkIds"))
        }
    }
}
