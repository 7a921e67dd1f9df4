/*
 * Opens the wake-failure destination straight from the box list with a Pop box type, checks its
 * title text, and checks that its button returns to the list.
 */
package common.presentation.start

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.presentation.common.model.BoxType
import common.presentation.start.wake.result.fail.ui.WakeBoxFailFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ProgramStart

/**
 * The wake-failure screen of the running program: it tells the box could not be woken and its button goes back.
 */
@RunWith(RobolectricTestRunner::class)
class WakeBoxFailScreenTest {

    private val boxes = BoxRepositoryImpl(FbxConfigurationRepository(RuntimeEnvironment.getApplication()))

    @Test
    fun theFailureIsShownAndTheButtonGoesBack() = ProgramStart.start(paired = true).use { p ->
        boxes.putBox(boxes.getBox(p.boxId!!))
        p.navigate(R.id.boxList)
        p.navController.navigate(R.id.wakeBoxFail, bundleOf("boxType" to BoxType.Supported.Pop))
        p.waitFor { p.fragment is WakeBoxFailFragment && p.fragment.view != null }
        val view = p.fragment.requireView()
        // The title is filled in after the view exists, so the test waits for non-empty text
        // before comparing it.
        p.waitFor { view.findViewById<TextView>(R.id.title)!!.text.isNotEmpty() }
        assertEquals(p.activity.getString(R.string.box_wake_result_fail_title), view.findViewById<TextView>(R.id.title)!!.text.toString())

        // The button may wrap an inner dynamicStyleButton; the click goes to that inner view when
        // present, and otherwise to the view itself.
        view.findViewById<View>(R.id.button)!!.let { it.findViewById<View>(R.id.dynamicStyleButton) ?: it }.performClick()

        p.waitFor { p.navController.currentDestination?.id == R.id.boxList }
    }
}
