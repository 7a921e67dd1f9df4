package networkapp.presentation.network.diagnostic.wifi

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import fr.evlevel.lib.ui.base.buttons.ToggleImageButton
import androidx.core.os.bundleOf
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListItem
import networkapp.presentation.network.diagnostic.wifi.resolve.ui.DiagnosticApplyFixFragment
import networkapp.presentation.network.diagnostic.wifi.result.advice.ui.RepeaterDiagnosticConnectionAdviceFragment
import networkapp.presentation.network.diagnostic.wifi.result.details.ui.DiagnosticDetailFragment
import networkapp.presentation.network.diagnostic.wifi.result.list.ui.DiagnosticListFragment
import networkapp.presentation.network.diagnostic.wifi.result.list.ui.DiagnosticResultListAdapter
import networkapp.presentation.network.diagnostic.wifi.result.sublist.ui.DiagnosticSublistFragment
import networkapp.presentation.network.diagnostic.wifi.start.ui.DiagnosticStartFragment
import networkapp.presentation.network.diagnostic.wifi.wandown.ui.WifiDiagnosticWanDownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** Wi-Fi diagnostic, reached through the app's wifi_diagnostic graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiDiagnosticScreenTest {

    /**
     * The only test that opens the list by hand, because it also checks the adapter's models
     * before any click.
     */
    @Test
    fun startRunsTheDiagnosticAndListsTheBoxFindings() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.wifi_diagnostic, bundleOf("boxId" to program.boxId))
            // The start page must be laid out before its button can be found.
            program.waitFor { program.fragment is DiagnosticStartFragment && program.fragment.view != null }
            // The button runs the diagnostic through a processing step before the list is shown.
            program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnosticStartButton)!!.button.performClick()

            // The line is up and the Wi-Fi on: processing runs the diagnostic, then the list shows each category.
            program.waitFor {
                (program.fragment as? DiagnosticListFragment)?.view?.findViewById<RecyclerView>(R.id.diagnosticList)
                    ?.let { it.adapter?.itemCount == 2 && it.childCount > 0 } == true
            }
            // The passed checks are collapsed into one row; the box's channel-width finding has its own.
            val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.diagnosticList)!!
            // Reads the list submitted to the adapter, so the models' texts are checked and not
            // only what is laid out.
            val items = (list.adapter as DiagnosticResultListAdapter).currentList
            val context = program.fragment.requireContext()
            // The summary title is the plural resource with a count of 6, one for each passed
            // check; the sub-list tests expect the same six rows.
            assertEquals(context.resources.getQuantityString(R.plurals.diagnostic_ok_item_title, 6, 6), (items[0] as DiagnosticListItem).title.toString(context))
            // The second item is the finding's own model, with its title and subtitle.
            val finding = items[1] as DiagnosticItem
            assertEquals(context.getString(R.string.diagnostic_bandwidth_title), finding.title.toString(context))
            assertEquals(context.getString(R.string.diagnostic_bandwidth_warning), finding.subtitle.toString(context))
            // The laid-out first row shows the same summary title as its model.
            assertEquals(context.resources.getQuantityString(R.plurals.diagnostic_ok_item_title, 6, 6), list.getChildAt(0).findViewById<TextView>(R.id.diagnosticListItemName)!!.text.toString())
        }
    }

    @Test
    fun lineDownStopsAtTheWanDownPageWhoseHelpOpensTheContactPage() {
        val seed = BoxStandIn.seed()
        // A line in state down stops the diagnostic at its line-down page.
        seed.getJSONObject("connection").getJSONObject("status").put("state", "down")
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            program.navigate(R.id.wifi_diagnostic, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is DiagnosticStartFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnosticStartButton)!!.button.performClick()
            // The line-down page is found among the shown fragments.
            program.waitFor { program.shown<WifiDiagnosticWanDownFragment>()?.view != null }
            program.shown<WifiDiagnosticWanDownFragment>()!!.requireView().findViewById<LoadingButton>(R.id.wan_down_action)!!.button.performClick()
            // No account app is installed: the help is the link repository's contact page, not the offers.
            program.idle()
            assertEquals("https://www.isp.example/box/informations/nous-contacter/abonne-box/",
                shadowOf(program.activity).nextStartedActivity?.data?.toString())
        }
        // Deleted once the program is closed.
        data.delete()
    }

    /** Start -> processing -> the result list with its [count] rows laid out. */
    private fun openList(program: ProgramStart, count: Int = 2): RecyclerView {
        // Opens the graph for the paired box, as every list test needs.
        program.navigate(R.id.wifi_diagnostic, bundleOf("boxId" to program.boxId))
        program.waitFor { program.fragment is DiagnosticStartFragment && program.fragment.view != null }
        program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnosticStartButton)!!.button.performClick()
        // Waits for both the expected row count in the adapter and at least one laid-out child, so
        // rows can be clicked.
        program.waitFor {
            (program.fragment as? DiagnosticListFragment)?.view?.findViewById<RecyclerView>(R.id.diagnosticList)
                ?.let { it.adapter?.itemCount == count && it.childCount > 0 } == true
        }
        // Found by id on the list fragment, which the wait above has made current.
        return program.fragment.requireView().findViewById(R.id.diagnosticList)!!
    }

    /** The row at [position], scrolled into view (the lists sit in a scroll view that lays out what is shown). */
    private fun row(program: ProgramStart, list: RecyclerView, position: Int): ViewGroup {
        // A row off screen has no view holder, so it is scrolled to first.
        list.scrollToPosition(position)
        // Scrolling is laid out asynchronously, hence the wait for the holder.
        program.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    /**
     * Null until the list has a laid-out child, so waitFor conditions can use it as a readiness
     * check.
     */
    private fun rows(program: ProgramStart, listId: Int): RecyclerView? =
        program.fragment.view?.findViewById<RecyclerView>(listId)?.takeIf { it.childCount > 0 }

    @Test
    fun findingDetailsShowTheProblemAndTheUncheckedFixGoesBackToTheList() {
        ProgramStart.start(paired = true).use { program ->
            row(program, openList(program), 1).performClick()
            // Waits for the detail page and for its own list to be laid out.
            program.waitFor { program.fragment is DiagnosticDetailFragment && rows(program, R.id.diagnosticDetailList) != null }

            // The channel-width finding of the 2.4 GHz AP, with its fix offered (checked) and a button to validate it.
            val view = program.fragment.requireView()
            // The first detail row holds the finding.
            val row = rows(program, R.id.diagnosticDetailList)!!.getChildAt(0)
            assertEquals(view.context.getString(R.string.diagnostic_bandwidth_warning_detail_title), row.findViewById<TextView>(R.id.diagnosticDetailItemTitle)!!.text.toString())
            // The button reads validate because a fix is offered; a passed check shows OK instead.
            assertEquals(view.context.getString(R.string.validate), view.findViewById<MaterialButton>(R.id.diagnosticDetailButton)!!.text.toString())
            // Looked up again each time because the row is rebound after the click.
            val choice = { rows(program, R.id.diagnosticDetailList)!!.getChildAt(0).findViewById<ViewGroup>(R.id.diagnosticDetailItemList)!!.getChildAt(0) }
            // Clicking the choice toggles the fix in the view model.
            choice().performClick()
            // The row is bound again from the view model, its choice unchecked.
            program.waitFor { !choice().findViewById<ToggleImageButton>(R.id.diagnosticChoiceCheck)!!.isChecked }

            // Validating hands the unchecked fix to the list, whose row now shows it unchecked.
            view.findViewById<MaterialButton>(R.id.diagnosticDetailButton)!!.performClick()
            // Validating returns to the list, which must be laid out before its row is read.
            program.waitFor { program.fragment is DiagnosticListFragment && rows(program, R.id.diagnosticList) != null }
            // row scrolls to position 1 on every poll, so the check keeps working while the list
            // is rebound.
            program.waitFor {
                !row(program, rows(program, R.id.diagnosticList)!!, 1).findViewById<ViewGroup>(R.id.diagnosticListItemChoices)!!
                    .getChildAt(0).findViewById<ToggleImageButton>(R.id.diagnosticChoiceCheck)!!.isChecked
            }
        }
    }

    @Test
    fun passedChecksOpenTheirSubListAndEachOneItsDetails() {
        ProgramStart.start(paired = true).use { program ->
            row(program, openList(program), 0).performClick()
            // Row 0 opens the sub-list of the six passed checks.
            program.waitFor { program.fragment is DiagnosticSublistFragment && rows(program, R.id.diagnosticList)?.adapter?.itemCount == 6 }
            val first = row(program, rows(program, R.id.diagnosticList)!!, 0)
            // Opens the first passed check's details.
            first.performClick()

            // A passed check: one row, nothing to fix, so the button only closes.
            program.waitFor { program.fragment is DiagnosticDetailFragment && rows(program, R.id.diagnosticDetailList) != null }
            // A passed check has a single detail row.
            assertEquals(1, rows(program, R.id.diagnosticDetailList)!!.adapter!!.itemCount)
            val button = program.fragment.requireView().findViewById<MaterialButton>(R.id.diagnosticDetailButton)!!
            // With nothing to fix the button reads OK.
            assertEquals(program.activity.getString(R.string.ok), button.text.toString())
            button.performClick()
            // Closing returns to the sub-list.
            program.waitFor { program.fragment is DiagnosticSublistFragment }
        }
    }

    @Test
    fun validatingTheListFixesTheFindingOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            openList(program)
            // The fix is offered checked by default, so the bottom button applies it without any
            // other click.
            program.fragment.requireView().findViewById<MaterialButton>(R.id.diagnosticBottomButton)!!.performClick()
            // The fix loader runs the fix, the box drops the finding, and the new diagnostic finds nothing to fix.
            program.waitFor {
                // The fix loader must be gone and the new list down to one row, the passed-check
                // summary alone.
                program.shown<DiagnosticApplyFixFragment>() == null && rows(program, R.id.diagnosticList)?.adapter?.itemCount == 1
            }
            assertFalse(program.box!!.control("state", "GET").contains("\"channel_width\", \"severity\""))
        }
    }

    @Test
    fun failedCardsGetOneRestartChoiceThatRestartsEveryAccessPoint() {
        val seed = BoxStandIn.seed()
        val aps = seed.getJSONObject("wifi").getJSONArray("aps")
        // Every access point of the seed is put in a failed state.
        for (i in 0 until aps.length()) aps.getJSONObject(i).put("_fault", "failed")
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            // Both cards in error: one status row with a single, unchecked choice for every card.
            val card = row(program, openList(program, 3), 2)
            assertEquals(card.context.getString(R.string.diagnostic_card_title), card.findViewById<TextView>(R.id.diagnosticListItemName)!!.text.toString())
            val choices = card.findViewById<ViewGroup>(R.id.diagnosticListItemChoices)!!
            // One choice covers every card rather than one per card.
            assertEquals(1, choices.childCount)
            // The restart choice starts unchecked.
            assertFalse(choices.getChildAt(0).findViewById<ToggleImageButton>(R.id.diagnosticChoiceCheck)!!.isChecked)
            // Each click turns the restart of every card on or off, and the row shows it.
            val choice = {
                row(program, rows(program, R.id.diagnosticList)!!, 2).findViewById<ViewGroup>(R.id.diagnosticListItemChoices)!!.getChildAt(0)
            }
            // The clicks alternate the state, and each waits for the rebound row to show it before
            // the next click, so none is lost to a rebind.
            for (checked in listOf(true, false, true)) {
                // Looked up again through choice, since the row is rebound after each click.
                choice().performClick()
                program.waitFor { choice().findViewById<ToggleImageButton>(R.id.diagnosticChoiceCheck)!!.isChecked == checked }
            }

            // Applying restarts each access point on the box, and the new diagnostic finds the cards running.
            program.fragment.requireView().findViewById<MaterialButton>(R.id.diagnosticBottomButton)!!.performClick()
            // The new diagnostic, run after the restart, finds nothing but passed checks.
            program.waitFor {
                program.shown<DiagnosticApplyFixFragment>() == null && rows(program, R.id.diagnosticList)?.adapter?.itemCount == 1
            }
            val restarts = program.box!!.state()
                .getJSONObject("wifi").getJSONArray("restarts")
            // One restart per access point, in order of their ids.
            assertEquals(listOf(0, 1), (0 until restarts.length()).map { restarts.getJSONObject(it).getInt("ap_id") })
        }
        data.delete()
    }

    @Test
    fun wellPlacedRepeaterDetailsOpenThePlacementAdvice() {
        ProgramStart.start(paired = true).use { program ->
            row(program, openList(program), 0).performClick()
            // Opens the sub-list of the six passed checks.
            program.waitFor { program.fragment is DiagnosticSublistFragment && rows(program, R.id.diagnosticList)?.adapter?.itemCount == 6 }
            // Position 5 is the last of the six passed checks, the repeater's.
            row(program, rows(program, R.id.diagnosticList)!!, 5).performClick()

            // The box's repeater is well placed: its details offer the placement advice, which opens its pages.
            program.waitFor { program.fragment is DiagnosticDetailFragment && rows(program, R.id.diagnosticDetailList) != null }
            // The more button on the details opens the placement advice.
            program.fragment.requireView().findViewById<MaterialButton>(R.id.diagnosticDetailButtonMore)!!.performClick()
            val advice = { program.shown<RepeaterDiagnosticConnectionAdviceFragment>()?.view }
            // Five pages: four advice pages and the purchase page, matching the advice view
            // model's page list.
            program.waitFor { advice()?.findViewById<ViewPager2>(R.id.adviceViewPager)?.adapter?.itemCount == 5 }
            // The advice screen shows the repeater advice title in its toolbar.
            assertEquals(advice()!!.context.getString(R.string.setup_repeater_advice_toolbar), advice()!!.findViewById<Toolbar>(R.id.mainToolbar)!!.title.toString())
        }
    }
}
