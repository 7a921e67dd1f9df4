/*
 * Starts the app against a box seeded with one fixable Wi-Fi issue, opens the repeater onboarding
 * inside the add-equipment graph and follows it into the auto fix. The title and button texts are
 * polled to track the fix's states, and the box's own state confirms the issue is gone. A second
 * press of the same button then goes on to the install.
 */
package networkapp.presentation.home.equipment

import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.autofix.ui.RepeaterAutoFixFragment
import networkapp.presentation.home.equipment.setup.repeater.onboarding.ui.SetupRepeaterOnBoardingFragment
import networkapp.presentation.home.equipment.setup.repeater.startup.ui.SetupRepeaterInstallStartupFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** The repeater setup's auto fix, from the add-equipment graph, against a box stand-in whose Wi-Fi is off. */
@RunWith(RobolectricTestRunner::class)
class RepeaterAutoFixScreenTest {

    @Test
    fun theOnboardingLeadsToTheAutoFixWhichFixesTheBoxThenGoesOnWithTheInstall() {
        val issue = JSONObject().put("issue_id", "no_wifi").put("issue_desc", "Wi-Fi is off")
            .put("transient", false).put("has_fix", true)
        val seed = BoxStandIn.seed()
        // Puts the single issue in the repeater's issue list so the onboarding routes to the auto
        // fix.
        seed.getJSONObject("wdo").getJSONObject("issues").put("wmr", JSONArray().put(issue))
        val file = BoxStandIn.seedFile(seed)

        ProgramStart.start(true, "--data", file.path).use { p ->
            p.navigate(R.id.equipmentSetup, bundleOf("boxId" to p.boxId))
            // setupRepeater is reached from the equipmentSetup destination opened just before.
            p.navController.navigate(R.id.setupRepeater, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is SetupRepeaterOnBoardingFragment && p.fragment.view != null }
            p.fragment.requireView().findViewById<LoadingButton>(R.id.setupRepeaterInstall)!!.button.performClick()

            p.waitFor { (p.fragment as? RepeaterAutoFixFragment)?.view != null }
            val view = p.fragment.requireView()
            val title = view.findViewById<TextView>(R.id.autoFixTitle)!!
            val button = view.findViewById<LoadingButton>(R.id.autoFixButton)!!
            // The init button text, together with the KO title, marks the state that offers the
            // fix.
            p.waitFor { button.button.text == p.activity.getString(R.string.autoFixButtonInit) }
            assertEquals(p.activity.getString(R.string.autoFixTitleKo), title.text.toString())

            button.button.performClick()
            // The OK title shows the fix went through.
            p.waitFor { title.text == p.activity.getString(R.string.autoFixTitleOk) }
            val wdo = p.box!!.state().getJSONObject("wdo")
            // The fix emptied the repeater's issue list on the box.
            assertEquals(0, wdo.getJSONObject("issues").getJSONArray("wmr").length())

            // The same button, pressed again, opens the install's startup screen.
            button.button.performClick()
            p.waitFor { p.fragment is SetupRepeaterInstallStartupFragment }
        }
    }
}
