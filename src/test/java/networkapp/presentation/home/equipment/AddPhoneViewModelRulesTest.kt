/*
 * Fetches the phone image through AddPhoneViewModel three times and compares the drawable
 * instances. Asking for the same size keeps the held instance, while another size replaces it.
 */
package networkapp.presentation.home.equipment

import networkapp.presentation.home.equipment.setup.phone.viewmodel.AddPhoneViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/** The phone set-up image is fetched again only when the asked size differs from the held one. */
@RunWith(RobolectricTestRunner::class)
class AddPhoneViewModelRulesTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts its own box.
     */
    private val box = BoxStandIn.start()

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun theImageIsReloadedOnlyForAnotherSize() {
        val viewModel = diViewModel(AddPhoneViewModel::class.java, mapOf("boxId" to PairedBox.pair(box)))
        viewModel.fetchPhoneImage(120, 80)
        PairedBox.waitOnMain { viewModel.phoneImage.value != null }
        val first = viewModel.phoneImage.value!!
        assertEquals(120 to 80, first.intrinsicWidth to first.intrinsicHeight)

        viewModel.fetchPhoneImage(120, 80)
        // time for a reload to land, were one started
        var rounds = 0
        // Ten polling rounds with no condition to meet, only time passing.
        PairedBox.waitOnMain { ++rounds > 10 }
        // assertSame proves the second 120 by 80 fetch left the first drawable in place.
        assertSame(first, viewModel.phoneImage.value)

        viewModel.fetchPhoneImage(60, 60)
        // Waits for any instance other than the first, then checks that its width is the new 60.
        PairedBox.waitOnMain { viewModel.phoneImage.value !== first }
        assertNotSame(first, viewModel.phoneImage.value)
        assertEquals(60, viewModel.phoneImage.value!!.intrinsicWidth)
    }
}
