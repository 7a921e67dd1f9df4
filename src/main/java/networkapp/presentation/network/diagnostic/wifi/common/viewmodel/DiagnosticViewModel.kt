/*
 * Holds the state for the Wi-Fi diagnostic screen: fetching a diagnosis, keeping the current list
 * of results, and applying user-selected fixes. Fetching and fixing both first check the box's API
 * version, then show loading, then call the Wi-Fi use case. Results flow through a single
 * StateFlow that the choice, update and fetch paths all rewrite through refresh. One-shot events
 * report the request outcome, a finished fix or a timeout. Errors caught by the launch handler
 * come back through onError, which turns a needed update into its own event.
 */
package networkapp.presentation.network.diagnostic.wifi.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.box.usecase.BoxUpdateUseCase
import common.domain.box.usecase.BoxUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import java.io.IOException
import java.net.ConnectException

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import networkapp.domain.network.usecase.WifiDiagnosticUseCase
import networkapp.presentation.network.diagnostic.wifi.common.mapper.DiagnosticResultsToPresentation
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticRequestResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResults
import networkapp.presentation.network.diagnostic.wifi.resolve.mapper.DiagnosticFixableProblemsToDomain

class DiagnosticViewModel(
        final override val savedStateHandle: SavedStateHandle,
        internal val wifiUseCase: WifiDiagnosticUseCase,
        private val boxUseCase: BoxUseCase,
        internal val boxUpdateUseCase: BoxUpdateUseCase,
        internal val boxDiscovery: BoxDiscoveryUseCase,
) : RequestStatusViewModel(null) {

    companion object {
        /**
         * Milliseconds allowed for the fix, including any wait for the box to become reachable
         * again.
         */
        private const val TIMEOUT = 30000L
    }

    // Read from the saved state, keyed by the @ViewModelArgument name if set, else by the property name
    val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate looks the key up on every read, so any access to boxId throws while the
        // argument is absent from the saved state.
        savedStateHandle.get<String>(key)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Holds two empty lists until the first fetch completes.
     */
    private val _diagnosticListChannel = MutableStateFlow(DiagnosticResults(emptyList(), emptyList()))
    val diagnosticListChannel: StateFlow<DiagnosticResults> = _diagnosticListChannel.asStateFlow()

    /**
     * Each of these events is delivered once, so observers are not re-notified of a past result
     * when they resubscribe.
     */
    internal val _diagnosticRequestResult = SingleLiveEvent<DiagnosticRequestResult>()
    val diagnosticRequestResult: LiveData<DiagnosticRequestResult> = _diagnosticRequestResult

    internal val _onFixDone = SingleLiveEvent<Unit>()
    val onFixDone: LiveData<Unit> = _onFixDone

    internal val _timeout = SingleLiveEvent<Unit>()
    val timeout: LiveData<Unit> = _timeout

    fun onDiagnosticChoiceClicked(choice: DiagnosticFixChoiceItem) {
        // Every fix id in the choice maps to the same checkbox state; for example, ids a and b
        // with a ticked box give {a=true, b=true}.
        val results = choice.fixIds.associateWith { choice.isChecked }
        _diagnosticListChannel.value.let { diagnosticResults ->
            refresh(
                    diagnosticResults.copy(results =
                    diagnosticResults.results.map { diagnosticResult ->
                        if (diagnosticResult is DiagnosticResult.Nok)
                            diagnosticResult.copy(problems = diagnosticResult.problems.map { problem ->
                                if (problem.type == choice.type && problem is DiagnosticResult.Nok.Problem.Fixable)
                                    // A fixable problem of the chosen type whose resolveId is not
                                    // in that map leaves the labelled map lambda early and is kept
                                    // unchanged.
                                    problem.copy(fixIt = results[problem.resolveId] ?: return@map problem)
                                else problem
                            })
                        else diagnosticResult
                    }))
        }
    }

    /**
     * An outdated box becomes a NeedsUpdate event carrying the box mapped for display; every other
     * error type gets the base class's handling.
     */
    override fun onError(item: ExceptionItem) {
        when (item.type) {
            CommonExceptionType.NEED_UPDATE -> {
                val box = BoxModelToPresentation().invoke(boxUseCase.getBox(boxId))
                _diagnosticRequestResult.value = DiagnosticRequestResult.NeedsUpdate(box)
            }
            else -> {
                super.onError(item)
            }
        }
    }

    /**
     * The emit runs in a launched coroutine, so the new value is not visible to the caller until
     * that coroutine runs.
     */
    fun refresh(results: DiagnosticResults) {
        viewModelScope.launch(errorHandler) {
            _diagnosticListChannel.emit(results)
        }
    }

    /**
     * Every result with the same category is replaced; if no category matches, the list is emitted
     * unchanged.
     */
    fun updateResult(diagnostic: DiagnosticResult) {
        _diagnosticListChannel.value.let { diagnosticResults ->
            refresh(
                    diagnosticResults.copy(
                            results = diagnosticResults.results.map { result ->
                                if (result.category == diagnostic.category) diagnostic
                                else result
                            }
                    ))
        }
    }

    fun fetchDiagnostic(skipDelay: Boolean) {
        viewModelScope.launch(errorHandler) {
            // When the box is too old, this throws before loading is shown; the error handler then
            // passes the error to onError.
            boxUpdateUseCase.isBoxUpToDateOrThrow(boxId, WifiDiagnosticUseCase.minApiVersion)
            setLoading()

            // Both requests start concurrently; awaiting the AP ids first does not delay the
            // diagnosis, which is already running.
            val resultsDeferred = async {
                wifiUseCase.diagnoseWifi(boxId, skipDelay)
            }
            val apIdsDeferred = async {
                wifiUseCase.getApIds(boxId)
            }

            val results = DiagnosticResultsToPresentation(
                    apIdsDeferred.await()
            ).invoke(resultsDeferred.await())
            refresh(results)

            _diagnosticRequestResult.value = DiagnosticRequestResult.Ok(boxId)
            setIdle()
        }
    }

    fun fixProblems(problems: ArrayList<DiagnosticResult.Nok.Problem.Fixable>) {
        viewModelScope.launch(errorHandler) {
            boxUpdateUseCase.isBoxUpToDateOrThrow(boxId, WifiDiagnosticUseCase.minApiVersion)
            setLoading()
            // If the block does not finish in time it yields null, and the timeout event fires
            // instead of the done event.
            withTimeoutOrNull(TIMEOUT) {
                try {
                    coroutineScope {
                        val toFix = DiagnosticFixableProblemsToDomain().invoke(problems)
                        wifiUseCase.fixProblems(boxId, toFix)
                    }
                } catch (ignore: Exception) {
                    // The fix may drop the box connection: wait for it to come back
                    if (ignore is ConnectException || ignore is IOException) {
                        // A connection loss during the fix is treated as expected: the coroutine
                        // waits for the box and then continues as if the fix succeeded.
                        boxDiscovery.waitBoxReachable(boxId)
                    } else {
                        // Any other failure escapes the timeout block and reaches the error
                        // handler, so neither done nor timeout fires.
                        throw ignore
                    }
                }
                // This launches a separate coroutine, so the new diagnosis is not covered by the
                // timeout. The done event below fires before its results arrive; skipDelay is true
                // here.
                fetchDiagnostic(true)
                _onFixDone.call()
            } ?: _timeout.call()
        }
    }
}
