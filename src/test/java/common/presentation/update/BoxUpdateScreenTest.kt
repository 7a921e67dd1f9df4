/*
 * Opens the update graph with a Box argument built from the paired id and a null version, with
 * canBeDelayed set and a result key. The update fragment's view is bound with
 * ServerRebootFragmentBinding from the header's parent, and the screen is then read and clicked
 * through that binding.
 */
package common.presentation.update

import androidx.core.os.bundleOf
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.update.auto.ui.BoxUpdateFragment
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerRebootFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/**
 * The box update screen (the update graph the router, the pairing and the notification settings lead to), from the
 * program's start against the router stand-in: it shows the box's update state and its button ends the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BoxUpdateScreenTest {

    @Test
    fun anUpToDateBoxIsShownSoAndTheButtonEndsTheScreen() {
        ProgramStart.start(paired = true).use { program ->
            val box = Box("Box", program.boxId!!, BoxType.Supported.Delta, null)
            // The result key "k" is only a name for the result, and the test does not read any
            // result back.
            program.navigate(R.id.update, bundleOf("box" to box, "canBeDelayed" to true, "resultKey" to "k"))
            lateinit var binding: ServerRebootFragmentBinding
            // The fragment is searched among the nav host's children and bound inside the wait,
            // because the header text is set later; the chain is true only once that text is
            // non-empty.
            program.waitFor {
                program.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
                    .childFragmentManager.fragments.filterIsInstance<BoxUpdateFragment>().firstOrNull()?.view
                    ?.findViewById<android.view.View>(R.id.serverRebootHeader)?.parent
                    ?.let { binding = ServerRebootFragmentBinding.bind(it as android.view.View) }
                    ?.let { binding.serverRebootHeader.text.isNotEmpty() } == true
            }
            assertEquals(program.activity.getString(R.string.box_update_up_to_date_header), binding.serverRebootHeader.text.toString())

            // The click goes to the binding's inner button.
            binding.serverRebootButton.button.performClick()
            // boxUpdate is the screen's destination within the graph, so any other destination
            // means the screen has ended.
            program.waitFor { program.navController.currentDestination?.id != R.id.boxUpdate }
            assertNotEquals(R.id.boxUpdate, program.navController.currentDestination?.id)
        }
    }
}
