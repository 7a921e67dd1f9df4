/*
 * Checks, under Robolectric, that the too-close warning on a repeater's details opens from the
 * info view, closes back to the details, and opens again to lead to the placement advice. The seed
 * is edited and written to a file before the program starts with `--data`, so the app reads the
 * flag from its first load. The warning is opened twice, and the second opening starts from the
 * details screen that the close step restored.
 */
package networkapp.presentation.home.details

import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.details.ui.RepeaterDetailFragment
import networkapp.presentation.home.details.repeater.warning.tooclose.ui.RepeaterTooCloseWarningFragment
import networkapp.presentation.home.equipment.setup.repeater.status.advice.ui.RepeaterAdviceFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** The repeater's too-close warning, from the repeater's details, against a stand-in whose repeater is too close. */
@RunWith(RobolectricTestRunner::class)
class RepeaterWarningScreenTest {

    @Test
    fun tooCloseWarningOpensFromTheHeaderClosesAndLeadsToThePlacementAdvice() {
        val seed = BoxStandIn.seed()
        // Only the first repeater's advice object gets `too_close` set to true; the rest of the
        // seed stays as `BoxStandIn.seed()` returns it.
        seed.getJSONArray("repeaters").getJSONObject(0).getJSONObject("advice").put("too_close", true)
        val file = BoxStandIn.seedFile(seed)

        ProgramStart.start(true, "--data", file.path).use { p ->
            RepeaterDetailScreenTest.openRepeater(p)
            // A local function so both paths reuse it. It waits for the info view to be shown
            // before clicking, then waits for the warning's view to exist before returning it.
            fun openWarning(): android.view.View {
                val info = p.fragment.requireView().findViewById<android.view.View>(R.id.info)!!
                p.waitFor { info.isShown }
                info.performClick()
                p.waitFor { p.shown<RepeaterTooCloseWarningFragment>()?.view != null }
                return p.shown<RepeaterTooCloseWarningFragment>()!!.requireView()
            }

            openWarning().findViewById<android.view.View>(R.id.repeater_warning_close_button)!!.performClick()
            // Waiting on both conditions makes sure the warning is gone and the details are on top
            // again before `openWarning` runs a second time.
            p.waitFor { p.shown<RepeaterTooCloseWarningFragment>() == null && p.fragment is RepeaterDetailFragment }

            openWarning().findViewById<android.view.View>(R.id.repeater_warning_advice_button)!!.performClick()
            p.waitFor { p.shown<RepeaterAdviceFragment>()?.view != null }
        }
    }
}
