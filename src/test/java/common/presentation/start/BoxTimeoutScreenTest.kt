/*
 * Reaches the timeout fragment through the box-list action with the paired box's id. It then
 * checks the screen against what BoxRepositoryImpl and BoxWakeRepositoryImpl hold for that box.
 * The second test first writes a wake capability and a sid into the box's wake preferences, so the
 * screen built afterwards treats the box as wakeable. The shared boxes repository reads the same
 * stored box list the program uses, which is how the test sees that quitting cleared the current
 * box.
 */
package common.presentation.start

import android.view.View
import androidx.core.os.bundleOf
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.box.repository.BoxWakeRepositoryImpl
import common.presentation.start.timeout.ui.BoxTimeoutFragment
import common.presentation.start.wake.process.ui.WakeBoxFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ProgramStart

/**
 * The box timeout screen, reached from the box list of the running program: a box that can't be woken shows no wake
 * button, and quitting forgets the current box and goes back; a wakeable box's wake button opens the wake screen.
 */
@RunWith(RobolectricTestRunner::class)
class BoxTimeoutScreenTest {

    private val boxes = BoxRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))

    /**
     * Starts with current = true so there is a current box for quitting to clear.
     */
    @Test
    fun quittingForgetsTheCurrentBoxAndGoesBack() = ProgramStart.start(paired = true, current = true).use { p ->
        p.navigate(R.id.boxList)
        p.navController.navigate(R.id.action_boxList_to_boxTimeout, bundleOf("boxId" to p.boxId))
        p.waitFor { p.fragment is BoxTimeoutFragment && p.fragment.view != null }
        val view = p.fragment.requireView()
        // With no stored wake data, the wake button is GONE rather than merely disabled.
        assertEquals(View.GONE, view.findViewById<View>(R.id.awakeButton)!!.visibility)

        view.findViewById<View>(R.id.quitButton)!!.performClick()

        p.waitFor { p.navController.currentDestination?.id == R.id.boxList }
        assertNull(boxes.getCurrentBox())
    }

    @Test
    fun aWakeableBoxIsOfferedTheWakeScreen() = ProgramStart.start(paired = true).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))
        BoxWakeRepositoryImpl(RuntimeEnvironment.getApplication()).run {
            // commit writes synchronously, so the capability is stored before the screen reads it.
            getBoxWakeStatePreferences(p.boxId!!).edit().putString("wakeCapability", "AVAILABLE").commit()
            // Stores a sid for the box through setBoxWopSid, next to the capability written above.
            setBoxWopSid(p.boxId!!, "wop-5a1d0c3e")
        }
        p.navigate(R.id.boxList)
        p.navController.navigate(R.id.action_boxList_to_boxTimeout, bundleOf("boxId" to p.boxId))
        p.waitFor { p.fragment is BoxTimeoutFragment && p.fragment.view != null }

        p.fragment.requireView().findViewById<View>(R.id.awakeButton)!!.performClick()

        p.waitFor { p.fragment is WakeBoxFragment && p.fragment.view != null }
    }
}
