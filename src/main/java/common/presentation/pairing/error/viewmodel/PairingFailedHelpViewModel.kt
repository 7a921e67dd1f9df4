/*
 * Holds the pairing error passed in as a saved-state argument and exposes it to the screen. A
 * retry click becomes the action stored in that error. The class also reports to analytics which
 * error screen is showing. Reading the error is mandatory: _pairingError reads it during
 * construction, so a missing argument makes the view model fail at creation.
 */
package common.presentation.pairing.error.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.analytics.box.model.AnalyticsPairingError
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.presentation.common.model.CommonExceptionType
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorAction
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class PairingFailedHelpViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsBoxUseCase,
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state under the annotated argument name, or the property name
    private val error: PairingError by ReadOnlyProperty { _: ArgumentViewModel, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Throws IllegalArgumentException when the key is absent or holds null. The delegate reads
        // the handle again on every access to error. Since error carries no ViewModelArgument
        // annotation here, the key resolves to "error".
        requireNotNull(savedStateHandle.get<PairingError>(key)) {
            "Missing argument ${property.name}"
        }
    }
    /**
     * Seeded at construction, so the first observer receives the error immediately.
     */
    private val _pairingError = MutableLiveData(error)
    val pairingError: LiveData<PairingError> = _pairingError

    private val _onAction = SingleLiveEvent<PairingErrorAction>()
    val onAction: LiveData<PairingErrorAction> = _onAction

    fun onRetry() {
        // Emits the action carried by the error itself, so what retry does is decided by whoever
        // built the PairingError.
        _onAction.value = error.action
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Maps the error type to an analytics category. For example, APP_AUTHORIZATION_TIMEOUT
        // gives TIMEOUT, and the next step turns that into the screen name "boxAuthorizeTimeout".
        val errorStats = when (error.type) {
            CommonExceptionType.DISK_FULL -> AnalyticsPairingError.DISK_FULL
            CommonExceptionType.APP_AUTHORIZATION_DENIED -> AnalyticsPairingError.DENIED
            CommonExceptionType.APP_AUTHORIZATION_TIMEOUT -> AnalyticsPairingError.TIMEOUT
            CommonExceptionType.INTERNAL_ERROR -> AnalyticsPairingError.INTERNAL
            else -> AnalyticsPairingError.OTHER
        }

        // Has no else branch, so the compiler requires every AnalyticsPairingError value to be
        // covered here.
        val screenName = when (errorStats) {
            AnalyticsPairingError.DISK_FULL -> "errorDiskFull"
            AnalyticsPairingError.TIMEOUT -> "boxAuthorizeTimeout"
            AnalyticsPairingError.DENIED -> "boxAuthorizeDenied"
            AnalyticsPairingError.INTERNAL -> "boxAuthorizeErrorInternal"
            AnalyticsPairingError.OTHER -> "boxAuthorizeErrorOther"
        }

        // The screen class supplied by the caller and the derived name are passed to the
        // repository held by the analytics use case.
        statsUseCase.repository.setCurrentScreen(screenClass, screenName)
    }
}
