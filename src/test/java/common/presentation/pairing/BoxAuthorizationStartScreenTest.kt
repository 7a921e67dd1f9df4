package common.presentation.pairing

import android.view.View
import androidx.core.os.bundleOf
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.start.help.ui.BoxAuthorizationStartHelpFragment
import common.presentation.pairing.authorization.start.move.ui.BoxAuthorizationStartFragment
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/**
 * The screen before the authorization on the box: its help opens the help page of the box's model; going on while
 * the phone is on no Wi-Fi leads to the Wi-Fi check instead of the authorization.
 */
@RunWith(RobolectricTestRunner::class)
class BoxAuthorizationStartScreenTest {

    @Test
    fun itsHelpShowsTheBoxModelAndGoingOnWithoutWifiLeadsToTheWifiCheck() = ProgramStart.start(paired = true).use { p ->
        val box = bundleOf("box" to Box("Box", p.boxId!!, BoxType.Supported.Delta, null))
        p.navigate(R.id.pairing)
        p.navController.navigate(R.id.authorization, box)
        p.navController.navigate(R.id.boxAuthorizationStart, box)
        p.waitFor { (p.fragment as? BoxAuthorizationStartFragment)?.view != null }

        p.fragment.requireView().findViewById<View>(R.id.help)!!.performClick()
        p.waitFor { p.shown<BoxAuthorizationStartHelpFragment>()?.view != null }
        assertEquals(BoxType.Supported.Delta, p.navController.currentBackStackEntry?.arguments?.get("boxType"))
        p.navController.popBackStack()
        p.idle()

        p.fragment.requireView().findViewById<View>(R.id.button)!!.performClick()
        p.waitFor { p.navController.currentDestination?.id == R.id.wifiCheck }
        assertEquals(BoxType.Supported.Delta, p.navController.currentBackStackEntry?.arguments?.get("boxType"))
    }
}
