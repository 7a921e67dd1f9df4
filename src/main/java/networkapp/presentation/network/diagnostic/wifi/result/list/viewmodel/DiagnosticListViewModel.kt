/*
 * Keeps the latest diagnostic results collected from a StateFlow and turns user actions into
 * one-shot events: details for a category, the list of good results, and navigation routes.
 * Results only arrive after setDiagnosticsFlow is called. Until then, onValidateButtonClicked and
 * setCurrentScreen do nothing, and the two click handlers post null. Creating the view model also
 * stores in the review repository whether an in-app review may be shown.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.review.usecase.ReviewUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultList
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultProblemList
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResults

class DiagnosticListViewModel(
    override val savedStateHandle: SavedStateHandle,
    reviewUseCase: ReviewUseCase,
    private val statsUseCase: AnalyticsWifiDiagnosticUseCase,
) : RequestStatusViewModel(null) {

    // region Results
    private val _diagnosticResults = MutableLiveData<DiagnosticResults>()
    val diagnosticResults: LiveData<DiagnosticResults> = _diagnosticResults
    // endregion Results

    // region Details
    private val _showDetails = SingleLiveEvent<DiagnosticResult>()
    val showDetails: LiveData<DiagnosticResult> = _showDetails
    // endregion Details

    // region Ok result list
    private val _showOk = SingleLiveEvent<DiagnosticResultList>()
    val showOk: LiveData<DiagnosticResultList> = _showOk
    // endregion Ok result list

    // region route
    sealed interface Route {
        data object StationDiagnostic : Route
        data class Fix(val problems: DiagnosticResultProblemList) : Route
        data object Quit : Route
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route
    // endregion route

    init {
        // Readiness is computed from the last review display and the request count, and is written
        // once per view model creation.
        reviewUseCase.run {
            reviewRepository.setReadyToDisplay(
                ReviewUseCase.canDisplay(
                    lastDisplay = reviewRepository.getLastInAppReviewDisplay(),
                    reviewCount = reviewRepository.getReviewRequestCount(),
                )
            )
        }
    }

    fun onCollapsedOkItemClicked() {
        // Keeps only results with Good severity; for severities Good, Bad, Good the list holds two
        // results.
        _showOk.value = _diagnosticResults.value?.let { diag ->
            DiagnosticResultList(
                ArrayList(diag.results.filter { it.severity is DiagnosticResult.Severity.Good })
            )
        }
    }

    fun onDiagnosticResultClicked(category: DiagnosticResult.Category) {
        // Posts the first result whose category matches, or null if none matches.
        _showDetails.value = diagnosticResults.value?.let { diagList ->
            diagList.results.find { it.category == category }
        }
    }

    fun onStationDiagnosticButtonClicked() {
        _route.value = Route.StationDiagnostic
    }

    fun onValidateButtonClicked() {
        // Collects problems from every Nok result that are Fixable with fixIt set. For example, if
        // one Nok result has a Fixable problem with fixIt true and another has only non-fixable
        // problems, the route is Fix with one problem. When no such problem exists, the route is
        // Quit.
        _diagnosticResults.value?.let { diag ->
            val fixable = diag.results
                .filterIsInstance<DiagnosticResult.Nok>()
                .flatMap { it.problems }
                .filterIsInstance<DiagnosticResult.Nok.Problem.Fixable>()
                .filter { it.fixIt }
            _route.value = if (fixable.isNotEmpty()) {
                Route.Fix(DiagnosticResultProblemList(ArrayList(fixable)))
            } else {
                Route.Quit
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        _diagnosticResults.value?.let {

            // A single Bad result chooses the problem screen name; otherwise the ok screen name is
            // used and a display event is also sent.
            val badRes = it.results.any { dr -> dr.severity is DiagnosticResult.Severity.Bad }
            if (badRes) {
                statsUseCase.repository.setCurrentScreen(screenClass, "diagNetworkResultList")
            } else {
                statsUseCase.repository.setCurrentScreen(screenClass, "diagNetworkResultListOk")
                statsUseCase.repository.onDisplay(arrayOf("diagNetworkResultListOk"))
            }
        }
    }

    fun setDiagnosticsFlow(diagnostics: StateFlow<DiagnosticResults>) {
        // Collection runs until viewModelScope is cancelled; calling this twice starts two
        // collectors that both write the results.
        viewModelScope.launch {
            diagnostics.collect { results -> _diagnosticResults.value = results }
        }
    }
}
