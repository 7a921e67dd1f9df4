package common.presentation.start

import android.view.View
import android.widget.TextView
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.BoxWakeState
import androidx.core.os.bundleOf
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.start.wake.process.ui.WakeBoxFragment
import common.presentation.start.wake.result.fail.ui.WakeBoxFailFragment
import common.presentation.start.wake.result.ok.ui.WakeBoxOkFragment
import fr.evlevel.network.R
import networkapp.presentation.home.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ProgramStart
import testsupport.WopStandIn

/**
 * Waking a sleeping box from the program's start: the start-up router finds the box asleep and sends to the wake
 * screen, whose button asks the wake-on-PON service (stand-in) to wake it; the box boots, the OK screen follows, and
 * its button goes back through the router to the home. A wake that can't reach the service ends on the failure screen
 * and forgets the current box.
 */
@RunWith(RobolectricTestRunner::class)
class WakeBoxScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    private val boxes = BoxRepositoryImpl(FbxConfigurationRepository(context))

    @Test
    fun aSleepingBoxIsWokenThroughTheWakeOnPonService() = ProgramStart.start(true, "--data", WopStandIn.wakeOnPonSeed(), current = true).use { p ->
        WopStandIn.start(p.box!!).use { wop ->
            p.navigate(R.id.router)
            p.waitFor { p.fragment is HomeFragment }
            // the box's push notification "box lost", then the box stops answering
            BoxWakeRepositoryImpl(context).setBoxWakeState(p.boxId!!, BoxWakeState.SLEEPING)
            p.box!!.control("sleep")

            p.navigate(R.id.router)
            p.waitFor { p.fragment is WakeBoxFragment && p.fragment.view != null }
            val wake = p.fragment.requireView()
            assertEquals(context.getString(R.string.box_wake_sleep_title), wake.findViewById<TextView>(R.id.title)!!.text.toString())
            click(wake.findViewById(R.id.button)!!)

            p.waitFor { p.fragment is WakeBoxOkFragment && p.fragment.view != null }
            assertTrue(wop.state(), wop.state().contains("\"sid\": \"wop-5a1d0c3e\""))
            assertTrue(p.box!!.control("state", "GET").contains("\"_wakes\": 1"))
            click(p.fragment.requireView().findViewById(R.id.button)!!)

            p.waitFor { p.fragment is HomeFragment }
        }
    }

    @Test
    fun aWakeWithoutTheServiceFailsAndForgetsTheCurrentBox() = ProgramStart.start(paired = true, current = true).use { p ->
        BoxWakeRepositoryImpl(context).setBoxWopSid(p.boxId!!, "wop-5a1d0c3e")
        p.navigate(R.id.boxList)
        p.navController.navigate(R.id.wakeBox, bundleOf("box" to BoxModelToPresentation().invoke(boxes.getBox(p.boxId!!))))
        p.waitFor { p.fragment is WakeBoxFragment && p.fragment.view != null }

        click(p.fragment.requireView().findViewById(R.id.button)!!)

        p.waitFor { p.fragment is WakeBoxFailFragment }
        assertNull(boxes.getCurrentBox())
    }

    private fun click(button: View) = (button.findViewById<View>(R.id.dynamicStyleButton) ?: button).performClick()
}
