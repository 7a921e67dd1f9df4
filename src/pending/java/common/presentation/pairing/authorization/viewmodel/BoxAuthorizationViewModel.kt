/*
 * Drives the screen that pairs the app with a box found during discovery. The box comes from saved
 * state through BoxAuthorizationArgumentDelegate, and construction publishes its type and starts
 * pairing at once. The pairing coroutine authorizes the box, stores it locally, then makes it the
 * current box and fires pairedBox. Failures go through onError, which turns them into one of three
 * outcomes: pairing treated as done, pairingDisabled fired, or a PairingError offering retry or
 * going back.
 */
package common.presentation.pairing.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.analytics.start.AnalyticsPairingUseCase
import common.domain.box.usecase.BoxAuthorizationUseCase
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.box.usecase.LocalBoxSettingsUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.authorization.mapper.DiscoveredBoxToBoxModel
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorAction

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BoxAuthorizationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxAuthorizationUseCase,
    private val localBoxSettingsUseCase: LocalBoxSettingsUseCase,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val statsUseCase: AnalyticsPairingUseCase,
    private val boxStatsUseCase: AnalyticsBoxUseCase
) : RequestStatusViewModel() {
    /**
     * Each read looks the argument up in savedStateHandle again and throws
     * IllegalArgumentException if it is absent, so a missing argument fails during construction.
     */
    val discoveredBox: Box by BoxAuthorizationArgumentDelegate<Box>(this)

    /**
     * Kept so a restart can cancel the previous attempt.
     */
    private var pairingJob: Job? = null

    private val _boxType = MutableLiveData<BoxType>()
    val boxType: LiveData<BoxType> = _boxType

    /**
     * One-shot events, unlike boxType, which keeps its last value for new observers.
     */
    private val _pairedBox = SingleLiveEvent<Unit>()
    val pairedBox: LiveData<Unit> = _pairedBox

    private val _pairingDisabled = SingleLiveEvent<Unit>()
    val pairingDisabled: LiveData<Unit> = _pairingDisabled

    private val _error = SingleLiveEvent<PairingError>()
    val error: LiveData<PairingError> = _error

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    /**
     * Reading discoveredBox here means the pairing request starts as soon as the view model is
     * created, with no call from the screen.
     */
    init {
        _boxType.value = discoveredBox.type
        startPairing()
    }

    private fun saveBox(box: Box) {
        localBoxSettingsUseCase.boxRepository.putBox(DiscoveredBoxToBoxModel.invoke(box))
    }

    fun onClose() {
        _quit.call()
    }

    /**
     * ALREADY_AUTHORIZED counts as success, and NEW_APPS_DENIED skips the error event.
     */
    override fun onError(item: ExceptionItem) {
        val errorType = when (item.type) {
            CommonExceptionType.ALREADY_AUTHORIZED -> {
                pairingDone()
                statsUseCase.repository.onClick("alreadyPaired")
                return
            }
            CommonExceptionType.NEW_APPS_DENIED -> {
                _pairingDisabled.call()
                return
            }
            CommonExceptionType.APP_AUTHORIZATION_TIMEOUT, CommonExceptionType.APP_AUTHORIZATION_DENIED -> {
                item.type
            }
            else -> {
                // Example: a Revolution box failing with any type other than the two above is
                // reported as DISK_FULL, so its action becomes GO_BACK.
                if (discoveredBox.type == BoxType.Supported.Revolution) {
                    CommonExceptionType.DISK_FULL
                } else {
                    item.type
                }
            }
        }

        _error.value = PairingError(
            errorType,
            discoveredBox.type,
            if (errorType == CommonExceptionType.DISK_FULL) {
                PairingErrorAction.GO_BACK
            } else {
                PairingErrorAction.RETRY
            }
        )
    }

    fun onImageClick() {
        statsUseCase.repository.onClick("needAuthorize", "animation")
    }

    fun pairingDone() {
        currentBoxUseCase.setCurrentBox(discoveredBox.id)
        _pairedBox.call()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        boxStatsUseCase.repository.setCurrentScreen(screenClass, "boxAuthorize")
    }

    fun startPairing() {
        // Cancelling first keeps a retry from running alongside an earlier authorization.
        pairingJob?.cancel()
        pairingJob = viewModelScope.launch(errorHandler) {
            useCase.authenticationRepository.authorize(discoveredBox.id)
            // The box is stored before its id is set as current and observers hear of success.
            saveBox(discoveredBox)
            pairingDone()
        }
    }
}
