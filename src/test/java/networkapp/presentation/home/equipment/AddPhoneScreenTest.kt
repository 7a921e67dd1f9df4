/*
 * Walks the phone set-up screens through ProgramStart. The equipment choice opens
 * SetupPhoneFragment, its view model's phone preferences are read before and after the done
 * button, and the flow then leaves that screen.
 */
package networkapp.presentation.home.equipment

import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.phone.ui.SetupPhoneFragment
import networkapp.presentation.home.equipment.setup.phone.viewmodel.AddPhoneViewModel
import networkapp.presentation.home.equipment.setup.type.ui.AddEquipmentFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.clickableRow

/** Adding a phone: the equipment choice opens the plug-in screen, whose "done" marks the step and goes back to the router. */
@RunWith(RobolectricTestRunner::class)
class AddPhoneScreenTest {

    @Test
    fun thePhoneChoiceShowsTheBoxPhoneImageAndDoneMarksThePluggedStep() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.equipmentSetup, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is AddEquipmentFragment && p.fragment.view != null }
            // The phone row appears only once the choice list is filled, so the test waits for it
            // before clicking.
            p.waitFor { clickableRow(p.fragment.requireView(), p.activity.getString(R.string.home_phone)) != null }
            clickableRow(p.fragment.requireView(), p.activity.getString(R.string.home_phone))!!.performClick()
            p.waitFor { (p.fragment as? SetupPhoneFragment)?.view != null }
            val screen = p.fragment
            // ViewModelProvider on the shown fragment returns the view model the fragment itself
            // uses. Its repository therefore reads the same preferences the screen writes.
            val phoneRepo = ViewModelProvider(screen)[AddPhoneViewModel::class.java].useCase.phoneRepo
            // A lambda, so each call reads the settings afresh instead of a copy taken now.
            val settings = { phoneRepo.appPreferences.getPhoneSettings(p.boxId!!) }
            assertFalse(settings().isPluggedSearchDone)
            val view = screen.requireView()
            // The image of the box's phone, cropped into a circle once the view is laid out
            p.waitFor { view.findViewById<ImageView>(R.id.equipmentPhoneImage)!!.drawable != null }

            view.findViewById<Button>(R.id.equipmentPhoneDone)!!.performClick()
            // The done click has taken effect once the phone screen is no longer shown.
            p.waitFor { p.fragment !is SetupPhoneFragment }
            assertTrue(settings().isPluggedSearchDone)
        }
    }
}
