/*
 * Checks the home dashboard's repeater-too-close sheet against a box whose seed marks the first
 * repeater's advice as too_close. One test opens the dashboard and expects the sheet with its
 * title. It also expects the box's preferences to hold a display time from the last minute. The
 * sheet's button must swap the sheet for the repeater advice screen. The other test stores a
 * display time 14 days and 23 hours old, then expects no sheet and that time left unchanged.
 */
package networkapp.presentation.home.advice

import android.content.Context
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit
import networkapp.presentation.home.advice.repeater.tooclose.ui.RepeaterTooCloseMessageDialog
import networkapp.presentation.home.equipment.setup.repeater.status.advice.ui.RepeaterAdviceFragment
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.ProgramStart

/**
 * The home dashboard's repeater too-close message: the stand-in's repeater reports that it stands too close to the
 * box, the dashboard opens the message sheet at most once in 15 days, and its button leads to the placement advice.
 */
@RunWith(RobolectricTestRunner::class)
class RepeaterTooCloseMessageScreenTest {

    /**
     * Writes a seed file in which the first repeater reports too_close, and returns its path for
     * ProgramStart's --data argument.
     */
    private fun tooCloseBox(): String {
        val seed = BoxStandIn.seed()
        seed.getJSONArray("repeaters").getJSONObject(0).getJSONObject("advice").put("too_close", true)
        return BoxStandIn.seedFile(seed).path
    }

    /**
     * Reads the last display time, in epoch milliseconds, from the preferences file named after
     * the box id; it is 0 when nothing was stored.
     */
    private fun displayDate(program: ProgramStart) = program.activity
        .getSharedPreferences("boxPreferences-${program.boxId}", Context.MODE_PRIVATE)
        .getLong("boxRepeaterTooCloseDisplayed", 0L)

    @Test
    fun aTooCloseRepeaterOpensTheMessageWhoseButtonOpensThePlacementAdvice() {
        ProgramStart.start(true, "--data", tooCloseBox()).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.shown<RepeaterTooCloseMessageDialog>()?.view != null }
            val sheet = p.shown<RepeaterTooCloseMessageDialog>()!!.requireView()
            // The title may be bound after the view exists, so the test waits for non-empty text
            // before comparing it.
            p.waitFor { sheet.findViewById<TextView>(R.id.inAppMessageTitle)!!.text.isNotEmpty() }
            assertEquals(
                p.activity.getString(R.string.inapp_message_repeater_too_close_title),
                sheet.findViewById<TextView>(R.id.inAppMessageTitle)!!.text.toString()
            )
            // Opening the sheet must have stored the current time, so the stored value is less
            // than one minute old.
            assertTrue(System.currentTimeMillis() - displayDate(p) < TimeUnit.MINUTES.toMillis(1))

            sheet.findViewById<DynamicStyleButton>(R.id.inAppMessageButton)!!.button.performClick()
            p.waitFor { p.shown<RepeaterAdviceFragment>()?.view != null }
            // The same tap that opened the advice screen must also have closed the sheet.
            assertNull(p.shown<RepeaterTooCloseMessageDialog>())
        }
    }

    @Test
    fun theMessageShownFourteenDaysAgoStaysClosed() {
        ProgramStart.start(true, "--data", tooCloseBox()).use { p ->
            val shownBefore = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14) - TimeUnit.HOURS.toMillis(23)
            p.activity.getSharedPreferences("boxPreferences-${p.boxId}", Context.MODE_PRIVATE).edit()
                .putLong("boxRepeaterTooCloseDisplayed", shownBefore).commit()
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is HomeFragment && p.fragment.view != null }
            // Gets the HomeViewModel from the fragment's own ViewModel store, so the test can
            // watch the devices the dashboard works from.
            val home = androidx.lifecycle.ViewModelProvider(p.fragment)[HomeViewModel::class.java]
            // Waits until repeater-1 is among the dashboard's devices, so the sheet has had its
            // chance to open before the test checks that it did not.
            p.waitFor { home.devices.value.orEmpty().any { it.uid == "repeater-1" } }
            // Lets pending main-thread work run, so a sheet that was about to open would already
            // be shown.
            p.idle()
            assertNull(p.shown<RepeaterTooCloseMessageDialog>())
            // The stored time is unchanged, so no new display was recorded.
            assertEquals(shownBefore, displayDate(p))
        }
    }
}
