/*
 * Opens RepeaterAdviceFragment from the dashboard by calling HomeViewModel's too-close action
 * directly. It then pages through the ViewPager2 with the advice button and checks that the last
 * press returns to the home screen.
 */
package networkapp.presentation.home.equipment

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.advice.ui.RepeaterAdviceFragment
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The repeater placement advice, opened from the home dashboard's too-close message, pages through to its end. */
@RunWith(RobolectricTestRunner::class)
class RepeaterAdviceScreenTest {

    @Test
    fun theTooCloseMessageOpensTheAdvicePagesWhoseLastButtonClosesThem() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
            ViewModelProvider(p.fragment)[HomeViewModel::class.java].onRepeaterTooCloseMessagePrimaryAction()
            // A lambda, because the advice fragment and its pager may not exist yet; each call
            // looks them up again.
            val pager = { p.shown<RepeaterAdviceFragment>()?.view?.findViewById<ViewPager2>(R.id.adviceViewPager) }
            p.waitFor { (pager()?.adapter?.itemCount ?: 0) > 0 }
            // Five pages, indexed 0 to 4.
            assertEquals(5, pager()!!.adapter!!.itemCount)
            val button = p.shown<RepeaterAdviceFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.adviceButton)!!
            // Four presses, each followed by idle, move from page 0 to the last page, 4.
            repeat(4) { button.button.performClick(); p.idle() }
            assertEquals(4, pager()!!.currentItem)
            // On the last page the button reads done.
            assertEquals(p.activity.getString(R.string.done), button.getText().toString())

            button.button.performClick()
            p.waitFor { p.shown<RepeaterAdviceFragment>() == null }
            // Closing the advice leaves the navigation controller on homeScreen.
            assertEquals(R.id.homeScreen, p.navController.currentDestination?.id)
        }
    }
}
