package networkapp.presentation.remote

import android.app.Activity
import android.content.Intent
import networkapp.presentation.main.ui.MainActivity
import networkapp.presentation.remote.standalone.ui.CreateShortcutActivity
import networkapp.presentation.remote.standalone.ui.RemoteControlActivity
import networkapp.presentation.remote.standalone.ui.getShortcutInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's remote control shortcut: CreateShortcutActivity hands the launcher the shortcut, whose
 * intent opens RemoteControlActivity; backing out of it with nothing stacked opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteShortcutTest {

    @Test
    fun theLauncherGetsTheShortcutOnlyWhenItAsksForOne() {
        val asked = Robolectric.buildActivity(CreateShortcutActivity::class.java, Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(asked).resultCode)
        assertNotNull(shadowOf(asked).resultIntent)

        val other = Robolectric.buildActivity(CreateShortcutActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
    }

    @Test
    fun theShortcutOpensTheRemoteAndBackLeadsToTheMainScreen() {
        val shortcut = getShortcutInfo(RuntimeEnvironment.getApplication()).intent
        val remote = Robolectric.buildActivity(RemoteControlActivity::class.java, shortcut).setup().get()
        assertNull(shadowOf(remote).nextStartedActivity)

        remote.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(remote).nextStartedActivity.component?.className)
    }
}
