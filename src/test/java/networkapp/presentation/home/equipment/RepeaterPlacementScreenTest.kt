package networkapp.presentation.home.equipment

import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.discover.ui.SetupRepeaterDiscoverFragment
import networkapp.presentation.home.equipment.setup.repeater.status.move.ui.SetupRepeaterMoveFragment
import networkapp.presentation.home.equipment.setup.repeater.status.strength.ui.SetupRepeaterStrengthFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** After the install, the repeater is discovered on the box, its signal judged, and a move leads back to discovery. */
@RunWith(RobolectricTestRunner::class)
class RepeaterPlacementScreenTest {

    @Test
    fun theDiscoveredRepeaterSignalIsShownAndAMoveSearchesItAgain() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.equipmentSetup, bundleOf("boxId" to p.boxId))
            p.navController.navigate(R.id.setupRepeater, bundleOf("boxId" to p.boxId))
            p.idle()
            // The stand-in's repeater 1 is connected over a "good" Wi-Fi backhaul.
            p.navController.navigate(R.id.Discover, bundleOf("boxId" to p.boxId, "deviceId" to "1"))
            p.waitFor { (p.fragment as? SetupRepeaterStrengthFragment)?.view != null }
            val view = p.fragment.requireView()
            assertEquals(p.activity.getString(R.string.setup_repeater_strength_title_ok),
                view.findViewById<TextView>(R.id.setupRepeaterStrengthTitle)!!.text.toString())

            view.findViewById<Button>(R.id.setupRepeaterMoveButton)!!.performClick()
            p.waitFor { (p.fragment as? SetupRepeaterMoveFragment)?.view != null }
            p.fragment.requireView().findViewById<Button>(R.id.setupRepeaterMovedButton)!!.performClick()
            p.waitFor { p.fragment is SetupRepeaterDiscoverFragment || p.fragment is SetupRepeaterStrengthFragment }
            assertEquals(R.id.setupRepeater, p.navController.currentDestination?.parent?.id)
        }
    }
}
