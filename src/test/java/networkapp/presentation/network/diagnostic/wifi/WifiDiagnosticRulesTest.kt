package networkapp.presentation.network.diagnostic.wifi

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel
import networkapp.presentation.network.diagnostic.wifi.result.list.viewmodel.DiagnosticListViewModel
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * The Wi-Fi diagnostic's rules through the program's own view models against the box stand-in: the box's
 * findings become fixable problems of their category, the user's choice decides what is fixed, and the fix
 * reaches the box.
 */
@RunWith(RobolectricTestRunner::class)
class WifiDiagnosticRulesTest {
    private lateinit var box: BoxStandIn
    private lateinit var diagnostic: DiagnosticViewModel

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        val boxId = PairedBox.pair(box)
        diagnostic = diViewModel(DiagnosticViewModel::class.java, mapOf("boxId" to boxId))
        diagnostic.diagnosticRequestResult.observeForever { }
        diagnostic.fetchDiagnostic(true)
        PairedBox.waitOnMain { diagnostic.diagnosticListChannel.value.results.isNotEmpty() }
    }

    @After
    fun tearDown() = PairedBox.close(box)

    private fun bandwidthProblem() = diagnostic.diagnosticListChannel.value.results
        .filterIsInstance<DiagnosticResult.Nok>().single { it.category == DiagnosticResult.Category.WIFI_BANDWIDTH }
        .problems.single() as DiagnosticResult.Nok.Problem.Fixable

    @Test
    fun minorFindingIsAWarningToFixAndUncheckingItLeavesNothingToFix() {
        // The box's minor channel-width finding on the 2.4 GHz AP is the only failing category.
        val problem = bandwidthProblem()
        assertEquals(DiagnosticResult.Severity.Bad.Warning, problem.severity)
        assertEquals(DiagnosticResult.Nok.Problem.Fixable.Id.Ap(0), problem.resolveId)
        assertEquals(true, problem.fixIt)
        assertEquals(1, diagnostic.diagnosticListChannel.value.results.count { it is DiagnosticResult.Nok })

        val list = diViewModel(DiagnosticListViewModel::class.java)
        list.diagnosticResults.observeForever { }
        list.setDiagnosticsFlow(diagnostic.diagnosticListChannel)
        list.route.observeForever { }
        PairedBox.waitOnMain { list.diagnosticResults.value?.results?.isNotEmpty() == true }
        list.onValidateButtonClicked()
        assertEquals(listOf(problem), (list.route.value as DiagnosticListViewModel.Route.Fix).problems.items)

        // Unchecking the choice of that problem leaves nothing to fix: validating quits.
        val choice = DiagnosticFixChoiceItem(listOf(problem.resolveId), ParametricStringUi.createFromRawString(""), null,
            DiagnosticProblemType.WIFI_BANDWIDTH, false)
        diagnostic.onDiagnosticChoiceClicked(choice)
        PairedBox.waitOnMain { !bandwidthProblem().fixIt }
        PairedBox.waitOnMain { list.diagnosticResults.value?.results == diagnostic.diagnosticListChannel.value.results }
        list.onValidateButtonClicked()
        assertEquals(DiagnosticListViewModel.Route.Quit, list.route.value)
    }

    @Test
    fun fixSendsTheProblemToTheBoxAndTheNewDiagnosticIsAllGood() {
        assertEquals(true, box.control("state", "GET").contains("\"channel_width\", \"severity\""))
        var done = false
        diagnostic.onFixDone.observeForever { done = true }
        diagnostic.fixProblems(arrayListOf(bandwidthProblem()))
        PairedBox.waitOnMain { done && diagnostic.diagnosticListChannel.value.results.none { it is DiagnosticResult.Nok } }

        // The stand-in dropped the fixed finding; the other one (a guest BSS the list does not show) stays.
        val state = box.control("state", "GET")
        assertEquals(false, state.contains("\"channel_width\", \"severity\""))
        assertEquals(true, state.contains("\"network_security\", \"severity\""))
    }
}
