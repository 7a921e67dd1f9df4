/*
 * Walks a started, paired program from box_features through the global profile action to the first
 * profile's details, opens its Nuit pause and deletes it from the pause editor's toolbar. The
 * deletion must be confirmed in an AlertDialog. The rule count is read by calling the box's state
 * endpoint with GET and parsing its result; it is checked while the dialog is open and again after
 * confirming, so only the confirmation removes the rule.
 */
package networkapp.presentation.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.profile.details.ui.ProfileDetailsFragment
import networkapp.presentation.profile.editpause.ui.ProfilePauseEditFragment
import networkapp.presentation.profile.list.ui.ProfileListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.find

/** A scheduled pause deleted from its editor, reached from the profile tab through the app's graph, leaves the box. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProfilePauseDeleteScreenTest {

    @Test
    fun aScheduledPauseDeletedFromItsEditorIsAskedForThenLeavesTheBox() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.navController.navigate(R.id.action_global_profile, bundleOf("boxId" to program.boxId))
            // A lambda so the list is found again on each poll while fragments change.
            val profiles = { (program.fragment as? ProfileListFragment)?.view?.findViewById<RecyclerView>(R.id.profilesView) }
            // Waits until Léa is row 0, so the details button clicked next belongs to her.
            program.waitFor { profiles()?.getChildAt(0)?.findViewById<TextView>(R.id.profileListItemName)?.text?.toString() == "Léa" }
            profiles()!!.getChildAt(0).findViewById<View>(R.id.profileListItemDetailsButton)!!.performClick()

            // A row matches only if it shows Nuit and has the pause switch, which limits the match
            // to pause rows.
            val pause = {
                (program.fragment as? ProfileDetailsFragment)?.view?.findViewById<RecyclerView>(R.id.profileDetailsList)?.let { list ->
                    (0 until list.childCount).map(list::getChildAt).firstOrNull { find(it, "Nuit") != null && it.findViewById<View>(R.id.profileDetailsPauseItemSwitch) != null }
                }
            }
            program.waitFor { pause() != null }
            pause()!!.performClick()
            // The toolbar is searched through the view tree and counts only once its menu holds
            // the delete item.
            val toolbar = { program.shown<ProfilePauseEditFragment>()?.view?.let(::toolbarIn)?.takeIf { it.menu.findItem(R.id.action_delete) != null } }
            program.waitFor { toolbar() != null }
            toolbar()!!.menu.performIdentifierAction(R.id.action_delete, 0)

            // Waits for the newest dialog to be an AlertDialog that is showing.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            // Still one rule while the dialog is open: the menu action alone sends nothing.
            assertEquals(1, rules(program))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming removes the rule from profile 1.
            program.waitFor { rules(program) == 0 }
        }
    }

    /**
     * Depth-first search returning the first Toolbar found, or null if none.
     */
    private fun toolbarIn(view: View): Toolbar? = view as? Toolbar
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbarIn(group.getChildAt(it)) } }

    /**
     * Counts the rules of profile 1 in the state endpoint's result.
     */
    private fun rules(program: ProgramStart) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("network_control").getJSONObject("1").getJSONArray("rules").length()
}
