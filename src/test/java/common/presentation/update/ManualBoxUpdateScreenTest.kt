/*
 * Starts a paired program and strips its box of both the stored and the in-memory app token. It
 * then opens the update destination for that box and follows the prompt to the manual update
 * pages. The prompt's button is pressed only after its header has text, and the manual pages are
 * checked only once their pager reports five pages.
 */
package common.presentation.update

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.update.auto.ui.BoxUpdateFragment
import common.presentation.update.manual.ui.ManualBoxUpdateFragment
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ServerRebootFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/**
 * The manual box update, from the program's start through the update graph: a box the app holds no token for is sent
 * from the update prompt to the manual pages, shown on the box's display with the switch to the unplug pages.
 */
@RunWith(RobolectricTestRunner::class)
class ManualBoxUpdateScreenTest {

    @Test
    fun anUnauthorizedBoxIsSentToTheManualPages() {
        ProgramStart.start(paired = true).use { program ->
            val singleton = (program.activity.application as FbxApplication).generatedComponent()
                as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
            // Both the committed preference and the in-memory field are cleared, so neither copy
            // leaves the box with a token.
            singleton.fbxConfigurationRepository().loadBoxConfiguration(program.boxId!!).apply {
                preferenceCache!!.edit().remove("appToken").commit()
                appToken = null
            }
            val box = Box("Box", program.boxId!!, BoxType.Supported.Revolution, null)
            program.navigate(R.id.update, bundleOf("box" to box, "forceUpdate" to true, "resultKey" to "k"))
            // Stays null until the update fragment is shown with its header; the binding is taken
            // from the header's parent view.
            val prompt = { program.shown<BoxUpdateFragment>()?.view?.findViewById<View>(R.id.serverRebootHeader)?.let { ServerRebootFragmentBinding.bind(it.parent as View) } }
            program.waitFor { prompt()?.serverRebootHeader?.text?.isNotEmpty() == true }
            prompt()!!.serverRebootButton.button.performClick()

            // Five pages is the count the test expects for the manual flow, and waiting on it
            // avoids reading an adapter that is not set yet.
            program.waitFor { program.shown<ManualBoxUpdateFragment>()?.view?.findViewById<ViewPager2>(R.id.boxUpdateManualPager)?.adapter?.itemCount == 5 }
            val view = program.shown<ManualBoxUpdateFragment>()!!.requireView()
            val mode = view.findViewById<TextView>(R.id.boxUpdateManualModeButton)!!
            // The mode button must offer the switch to the unplug pages.
            assertEquals(program.activity.getString(R.string.box_update_manual_mode_unplug), mode.text.toString())
        }
    }
}
