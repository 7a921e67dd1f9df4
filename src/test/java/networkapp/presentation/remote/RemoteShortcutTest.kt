package networkapp.presentation.remote

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import fr.evlevel.network.R
import java.time.Duration
import networkapp.presentation.main.ui.MainActivity
import networkapp.presentation.remote.control.ui.RemoteControlFragment
import networkapp.presentation.remote.standalone.ui.CreateShortcutActivity
import networkapp.presentation.remote.standalone.ui.RemoteControlActivity
import networkapp.presentation.remote.standalone.ui.getShortcutInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.PairedBox
import testsupport.PlayerStandIn

/**
 * The launcher's remote control shortcut: CreateShortcutActivity hands the launcher the shortcut, whose
 * intent opens RemoteControlActivity, whose remote graph finds the player and sends it the keys (the player stand-in
 * is a UDP socket on 127.0.0.1, published as RemoteControlScreenTest does); backing out of it with nothing stacked
 * opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteShortcutTest {

    private val player = PlayerStandIn()

    @After
    fun tearDown() = player.close()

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

    @Test
    fun theShortcutsRemoteFindsThePlayerAndSendsItTheKeys() {
        player.publish("fbx7hd")

        val shortcut = getShortcutInfo(RuntimeEnvironment.getApplication()).intent
        Robolectric.buildActivity(RemoteControlActivity::class.java, shortcut).setup().use { controller ->
            // the activity's nav host is its primary navigation fragment, and the destination's fragment is the host's
            val shown = { controller.get().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment }
            PairedBox.waitOnMain { shown().let { it is RemoteControlFragment && it.view != null } }
            shown()!!.requireView().findViewById<View>(R.id.power_button)!!
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals("2 48 press", player.received())
        }
    }
}
