/*
 * Backs the details screen for one wifi diagnostic result. It reads the box id and the diagnostic
 * from saved state when it is built, and wraps the diagnostic in a DiagnosticDetails whose
 * optional extra button is picked once from the result's kind, severity and category. User actions
 * replace that state, either by toggling fix choices or by setting access point ids. Navigation
 * goes out through single events: a web page, a support intent or repeater advice. On validation,
 * the possibly edited result is emitted through close, and screen views are reported to analytics
 * by category and by good or bad outcome.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.viewmodel

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import common.domain.image.usecase.ImageUseCase
import common.domain.support.SupportUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetails

class DiagnosticDetailViewModel(
    override val savedStateHandle: SavedStateHandle,
    imageUseCase: ImageUseCase,
    private val webPagesUseCase: ExternalWebPagesUseCase,
    private val statsUseCase: AnalyticsWifiDiagnosticUseCase,
    private val supportUseCase: SupportUseCase,
) : RequestStatusViewModel(null), ImageManagerViewModel {
    /**
     * Resolved from saved state under its property name. The image manager below reads it during
     * construction, so a missing entry throws IllegalArgumentException as soon as the ViewModel is
     * created.
     */
    private val boxId: String by savedArgument()
    /**
     * The annotation makes savedArgument look up the "diagnostic" key instead of the property
     * name.
     */
    @ViewModelArgument("diagnostic")
    private val initialDiagnostic: DiagnosticResult by savedArgument()

    /**
     * Built eagerly with the box id; its errors go to the silent error handler rather than to the
     * request status.
     */
    override val imageManager: ImageManager = ImageManager(
        viewModelScope,
        silentErrorHandler,
        boxId,
        imageUseCase
    )

    /**
     * The extra button is decided only here, so later fix toggles never change it, and the AP id
     * list starts empty until setApIds is called. For example, a WifiRange result with a non-Good
     * severity and hasConnectedRepeaters true gets GET_ANOTHER_REPEATER.
     */
    private val _diagnostic = MutableLiveData(
        DiagnosticDetails(
            initialDiagnostic,
            moreButton = when (val initialDiagnostic = initialDiagnostic) {
                is DiagnosticResult.WifiRange -> when (initialDiagnostic.severity) {
                    is DiagnosticResult.Severity.Good -> DiagnosticDetails.MoreButton.REPEATER_INFO
                    else -> when (initialDiagnostic.hasConnectedRepeaters) {
                        // Any value other than true, including false, falls through to
                        // GET_REPEATER.
                        true -> DiagnosticDetails.MoreButton.GET_ANOTHER_REPEATER
                        else -> DiagnosticDetails.MoreButton.GET_REPEATER
                    }
                }
                is DiagnosticResult.RepeaterRange -> when (initialDiagnostic.range) {
                    // Every range except TOO_CLOSE gets placement advice. TOO_CLOSE shows no button.
                    DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI,
                    DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET,
                    DiagnosticResult.RepeaterRange.Range.GOOD,
                    DiagnosticResult.RepeaterRange.Range.EXCELLENT,
                    -> DiagnosticDetails.MoreButton.REPEATER_POSITION_ADVICE
                    DiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> null
                }
                else -> when {
                    // Any other result kind gets a button only when it is a wifi status result
                    // with an error severity; all others show none.
                    initialDiagnostic.category == DiagnosticResult.Category.WIFI_STATUS && initialDiagnostic.severity is DiagnosticResult.Severity.Bad.Error -> DiagnosticDetails.MoreButton.CONTACT_SUPPORT
                    else -> null
                }
            },
            emptyList(),
        )
    )
    val diagnostic: LiveData<DiagnosticDetails> = _diagnostic

    /**
     * A single event, so a route is delivered once rather than replayed to a new observer.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Fires once with the final diagnostic so the caller can pick up the edited result.
     */
    private val _close = SingleLiveEvent<DiagnosticResult>()
    val close: LiveData<DiagnosticResult> = _close

    /**
     * Destinations sent through route; the screen observing it performs the navigation.
     */
    sealed interface Route {
        data class WebPage(val uri: Uri) : Route
        data class Support(val intent: Intent) : Route

        data object RepeaterAdvice : Route
    }

    // Reads the saved state entry named by @ViewModelArgument, or by the property name when none is given
    private fun <T> savedArgument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // The cast to T is unchecked, so a stored value of the wrong type is not caught here
            // but fails later where it is used as its concrete type.
            @Suppress("UNCHECKED_CAST")
            (savedStateHandle.get<Any>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")) as T
        }

    /**
     * Maps every fix id of the item to its checked state. Only Fixable problems of the item's type
     * whose resolveId is in that map get fixIt replaced. For example, with fixIds [3, 5] checked,
     * a problem with resolveId 5 becomes fixIt = true and one with resolveId 7 keeps its value.
     * Results that are not Nok are reassigned unchanged, which still notifies observers.
     */
    fun onDiagnosticChoiceClicked(item: DiagnosticFixChoiceItem) {
        val updatedFixIds = item.fixIds.associateWith { item.isChecked }
        _diagnostic.value?.let {
            var result = it.diagnosticResult
            if (result is DiagnosticResult.Nok) {
                val problems = result.problems.map { problem ->
                    if (problem.type == item.type && problem is DiagnosticResult.Nok.Problem.Fixable) {
                        updatedFixIds[problem.resolveId]?.let { checked -> problem.copy(fixIt = checked) } ?: problem
                    } else {
                        problem
                    }
                }

                result = result.copy(problems = problems)
            }

            _diagnostic.value = it.copy(
                diagnosticResult = result,
            )
        }
    }

    /**
     * Does nothing when no extra button was chosen.
     */
    fun onMore() {
        _diagnostic.value?.moreButton?.let {
            when (it) {
                DiagnosticDetails.MoreButton.GET_REPEATER,
                DiagnosticDetails.MoreButton.GET_ANOTHER_REPEATER,
                DiagnosticDetails.MoreButton.REPEATER_INFO,
                -> webPagesUseCase.repository.getLinkUrl(Link.PURCHASE_REPEATER).let { url ->
                    _route.value = Route.WebPage(Uri.parse(url))
                }
                // If no support intent is available, no route is emitted.
                DiagnosticDetails.MoreButton.CONTACT_SUPPORT -> supportUseCase.getSupportIntent()?.apply {
                    _route.value = Route.Support(this)
                }
                DiagnosticDetails.MoreButton.REPEATER_POSITION_ADVICE -> _route.value = Route.RepeaterAdvice
            }
        }
    }

    /**
     * Passes on the current result, including any fix choices, to the close observer.
     */
    fun onValidateButtonClicked() {
        diagnostic.value?.diagnosticResult?.let {
            _close.value = it
        }
    }

    /**
     * Only the AP id list is replaced; the result and the button stay as they are.
     */
    fun setApIds(apIds: List<Int>) {
        _diagnostic.value?.let {
            _diagnostic.value = it.copy(
                apIds = apIds,
            )
        }
    }

    /**
     * Picks the analytics call from the category and from whether the severity is Good; any other
     * severity is reported on the Ko variant.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        _diagnostic.value?.let {
            val result = it.diagnosticResult
            val severity = result.severity
            val isGood = severity is DiagnosticResult.Severity.Good
            when (result.category) {
                DiagnosticResult.Category.WIFI_BANDWIDTH -> when {
                    isGood -> statsUseCase.setDetailsBandwidthOkScreen(screenClass)
                    else -> statsUseCase.setDetailsBandwidthKoScreen(screenClass)
                }
                DiagnosticResult.Category.WIFI_VISIBILITY -> when {
                    isGood -> statsUseCase.setResultDetailsVisibilityOkScreen(screenClass)
                    else -> statsUseCase.setDetailsVisibilityKoScreen(screenClass)
                }
                DiagnosticResult.Category.WIFI_RANGE -> when {
                    isGood -> statsUseCase.setDetailsRangeOkScreen(screenClass)
                    else -> statsUseCase.setDetailsRangeKoScreen(screenClass)
                }
                DiagnosticResult.Category.WIFI_ENCRYPTION -> when {
                    isGood -> statsUseCase.setResultDetailsEncryptionOkScreen(screenClass)
                    else -> statsUseCase.setResultDetailsEncryptionKoScreen(screenClass)
                }
                DiagnosticResult.Category.WIFI_CHANNELS -> when {
                    isGood -> statsUseCase.setDetailsChannelsOkScreen(screenClass)
                    else -> statsUseCase.setDetailsChannelsKoScreen(screenClass)
                }
                DiagnosticResult.Category.WIFI_STATUS -> when {
                    isGood -> statsUseCase.setDetailsStateOkScreen(screenClass)
                    else -> statsUseCase.setDetailsStateKoScreen(screenClass)
                }
                DiagnosticResult.Category.REPEATER_RANGE -> when {
                    isGood -> statsUseCase.setDetailsRepeatersOkScreen(screenClass)
                    else -> statsUseCase.setDetailsRepeatersKoScreen(screenClass)
                }
            }
        }
    }
}
