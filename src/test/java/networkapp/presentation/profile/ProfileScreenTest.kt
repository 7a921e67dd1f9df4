package networkapp.presentation.profile

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.profile.list.ui.ProfileListFragment
import androidx.fragment.app.DialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** Parental profile screens from the program's start (home -> profiles tab), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    @Test
    fun theListShowsTheProfilesAndItsPauseButtonPausesOneForTheChosenDuration() {
        ProgramStart.start(paired = true).use { program ->
            openList(program)
            program.waitFor { names(program) == listOf("Léa", "Tom") }

            (rows(program)!!.getChildAt(0).findViewById<DynamicStyleButton>(R.id.profileListItemPauseButton)!!).button.performClick()
            val picker = { program.shown<DialogFragment>()?.view?.findViewById<RecyclerView>(R.id.pickerList) }
            program.waitFor { (picker()?.childCount ?: 0) > 1 }
            (0 until picker()!!.childCount).map(picker()!!::getChildAt).first { texts(it).contains("1 hour") }.performClick()
            program.shown<DialogFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.validation)!!.button.performClick()

            program.waitFor { control(program, 1).getBoolean("override") }
            assertEquals("denied", control(program, 1).getString("override_mode"))
            assertEquals(false, control(program, 2).getBoolean("override"))
        }
    }

    private fun openList(program: ProgramStart) {
        program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
        program.navController.navigate(R.id.action_global_profile, bundleOf("boxId" to program.boxId))
        program.waitFor { program.fragment is ProfileListFragment && program.fragment.view != null }
    }

    private fun rows(program: ProgramStart) = (program.fragment as? ProfileListFragment)?.view?.findViewById<RecyclerView>(R.id.profilesView)

    private fun names(program: ProgramStart) = rows(program)?.let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.profileListItemName)?.text?.toString() }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun control(program: ProgramStart, profileId: Int) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("network_control").getJSONObject(profileId.toString())
}
