package networkapp.presentation.network.diagnostic

import networkapp.presentation.network.diagnostic.type.viewmodel.DiagnosticTypeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.diViewModel

/** The type chooser's routes, built by the app's own ViewModel component. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticTypeRulesTest {

    @Test
    fun wifiChoiceCarriesTheBoxAndAMissingBoxFailsOnlyOnClick() {
        val viewModel = diViewModel(DiagnosticTypeViewModel::class.java, mapOf("boxId" to "box-1"))
        viewModel.onWifiDiagnosticClicked()
        assertEquals(DiagnosticTypeViewModel.Route.WifiDiagnostic("box-1"), viewModel.route.value)

        // Built without its argument, the ViewModel is created; the click is what fails.
        val noBox = diViewModel(DiagnosticTypeViewModel::class.java)
        assertThrows(IllegalArgumentException::class.java) { noBox.onStationDiagnosticClicked() }
    }
}
