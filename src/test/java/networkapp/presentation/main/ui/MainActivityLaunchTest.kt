package networkapp.presentation.main.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import fr.evlevel.network.FbxApplication
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program as Android starts it: the manifest's application, then its launcher activity on a fresh install (no box
 * stored) goes from the splash through the router to the first-launch screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchTest {

    @Test
    fun launcherShowsFirstLaunchOnFreshInstall() {
        val app = RuntimeEnvironment.getApplication() as FbxApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)

        Robolectric.buildActivity(launcher, launch).setup().use { controller ->
            // the splash screen routes after StartViewModel.SPLASH_DISPLAY_TIME
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val activity = controller.get()
            val destination = activity.findNavController(R.id.nav_host_fragment_activity_network).currentDestination
            assertEquals(R.id.firstLaunch, destination?.id)
            assertTrue(activity.findViewById<View>(R.id.firstLaunchStart)?.isShown == true)
        }
    }
}
