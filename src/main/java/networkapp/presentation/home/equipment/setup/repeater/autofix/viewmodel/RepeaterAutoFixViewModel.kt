/*
 * A view model for a repeater's setup screen. It loads the box's repeater setup issues, shows
 * them, derives an auto-fix status, and on request asks the box to fix them. Then it polls
 * requirement errors until the status is fixed or not auto-fixable. load() fills setupErrors and
 * autoFixStatus, actionRequested() branches on that status, and poll() merges fresh requirements
 * into the shown list. Every call depends on the box id read from the saved state.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.android.fbxosapi.api.requestdata.WdoAuthorizationData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.domain.setup.model.SetupDeviceType
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue
import networkapp.domain.setup.usecase.SetupRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.autofix.mapper.SetupIssueToDomainMapper
import networkapp.presentation.home.equipment.setup.repeater.autofix.mapper.SetupIssueToUiMapper
import networkapp.presentation.home.equipment.setup.repeater.autofix.mapper.SetupIssuesToFixStatusMapper
import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue

class RepeaterAutoFixViewModel(
    override val savedStateHandle: SavedStateHandle,
    /* dependencies */
    private val useCase: SetupRepeaterUseCase,
    private val statsUseCase: AnalyticsSetupRepeaterUseCase,
) : PollingViewModel() {

    // Argument key comes from @ViewModelArgument if set and not empty, otherwise from the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lambda runs on every read of boxId, so a missing argument throws at each use,
        // starting inside load() under errorHandler.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /* SetupErrors */
    private val _setupErrors: MutableLiveData<List<SetupIssue>> = MutableLiveData()
    /**
     * Holds UI-mapped issues, and is replaced as a whole by load() and by each poll emission.
     */
    val setupErrors: LiveData<List<SetupIssue>> = _setupErrors

    /**
     * actionRequested() branches on this, so before load() finishes it is null and user actions do
     * nothing.
     */
    private val _autoFixStatus = MutableLiveData<AutoFixStatus>()
    val autoFixStatus: LiveData<AutoFixStatus> = _autoFixStatus

    /**
     * One-shot event, fired only when the user acts while the status is Fixed.
     */
    private val _onDone = SingleLiveEvent<Unit?>()
    val onDone: LiveData<Unit?> = _onDone

    init {
        load()
        // Pairs with setDone() at the end of load(); retry() reloads without showing loading
        // again.
        setLoading()
    }

    private fun load() {
        viewModelScope.launch(errorHandler) {
            val errors = useCase.repository.getSetupIssues(boxId, SetupDeviceType.REPEATER)
            _setupErrors.value = errors.map { SetupIssueToUiMapper().invoke(it) }

            // The status is derived from the domain issues, not from the UI-mapped list.
            val fixStatus = SetupIssuesToFixStatusMapper.invoke(errors)
            _autoFixStatus.value = fixStatus

            setDone()
        }
    }

    fun retry() = load()

    fun actionRequested() {
        // Loading, NotAutoFixable and a null status fall to the else branch and are ignored.
        when (_autoFixStatus.value) {
            is AutoFixStatus.Fixed -> _onDone.call()
            is AutoFixStatus.Init -> fixIssues()
            else -> Unit
        }
    }

    private fun fixIssues() {
        viewModelScope.launch(silentErrorHandler) {
            // Keeps the issue count across the switch to Loading; it falls back to 0 only if the
            // status is null.
            val count = _autoFixStatus.value?.count ?: 0
            _autoFixStatus.value = AutoFixStatus.Loading(count)
            // Builds the API client from the stored box configuration on each fix request.
            val api = EvlevelOsService.get(useCase.repository.preferences.loadBoxConfiguration(boxId))
            // Repeaters are fixed through the wmr WDO type
            api.fixWdoIssues(WdoAuthorizationData.Type.wmr).exec()
        }
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope waits for the child, so poll() returns only once the requirements flow
        // ends.
        coroutineScope {
            launch {
                pollRequirements(firstPolling)
            }
        }
    }

    private suspend fun pollRequirements(firstPolling: Boolean) {
        val domainMapper = SetupIssueToDomainMapper()
        val uiMapper = SetupIssueToUiMapper()
        val fixStatusMapper = SetupIssuesToFixStatusMapper

        useCase.requirementsErrorsFlow(
            initialDelay = firstPolling,
            boxId = boxId,
        ).onEach { requirements ->
            val list = _setupErrors.value?.map { domainMapper(it) }.orEmpty()
            // LOADING entries are dropped, so they reappear only if the fresh requirements contain
            // them.
            val listNoLoading = list.filter { it.status != DomainSetupIssue.Status.LOADING }
            // distinctBy keeps the first position per type, so issues already on screen keep their
            // order; the fresh requirement of the same type then replaces the shown entry.
            val distinctList = (listNoLoading + requirements).distinctBy { it.type }
                .map { shown -> requirements.firstOrNull { it.type == shown.type } ?: shown }
            // Any shown issue missing from the fresh requirements is marked FIXED. For example,
            // shown [A, B] and requirements [B] give A as FIXED and B as fresh. The check uses
            // equality, so the whole issue must match.
            val newList = distinctList.map {
                if (!requirements.contains(it)) {
                    DomainSetupIssue(it.type, it.hasFix, DomainSetupIssue.Status.FIXED)
                } else {
                    it
                }
            }
            _setupErrors.value = newList.map { uiMapper(it) }
            val fixStatus = fixStatusMapper(newList)

            // Terminal statuses end polling, but the status is still published just below.
            if (fixStatus is AutoFixStatus.Fixed || fixStatus is AutoFixStatus.NotAutoFixable) {
                stopPolling()
            }

            _autoFixStatus.value = fixStatus
            // Runs after every emission, so each poll result clears the loading state.
            setIdle()
        }.retryWhenNetworkFail { cause, _ ->
            silentErrorHandler.handleException(viewModelScope.coroutineContext, cause)
        }.catch {
            // Errors that pass retryWhenNetworkFail are only logged. The collection then ends
            // without rethrowing.
            Log.e("RepeaterAutoFixVM", "Polling Error: ${it.message}")
        }.collect()
    }

    /**
     * Every status carries the issue count, so the screen can show the number in any state.
     */
    sealed class AutoFixStatus(val count: Int) {
        class Init(count: Int) : AutoFixStatus(count)
        class Fixed(count: Int) : AutoFixStatus(count)
        class Loading(count: Int) : AutoFixStatus(count)
        class NotAutoFixable(count: Int) : AutoFixStatus(count)
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The reported screen name is the same fixed string whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterInstallWifiDisabled")
    }
}
