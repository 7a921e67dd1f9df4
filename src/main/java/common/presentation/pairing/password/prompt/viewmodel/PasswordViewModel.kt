/*
 * ViewModel for the box password screen. Init works out the screen state from the navigation
 * action, or else from the box's authorization state. It then publishes a Password with no text
 * yet, runs a first quality check and logs phone wifi analytics. Each keystroke goes through
 * onNewPassword, which re-checks the text after a debounce. validate submits the password,
 * publishes the outcome, waits, saves the credential and emits a route. Most handlers do nothing
 * until init has set _password or _initialState. onCleared clears the current box only when no
 * route was ever emitted.
 */
package common.presentation.pairing.password.prompt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.common.model.AnalyticsBooleanValue
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import common.domain.analytics.wifi.local.AnalyticsLocalWifiUseCase
import common.domain.box.model.PasswordQuality
import common.domain.box.model.PasswordSubmitResult
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.box.usecase.PasswordUseCase
import common.domain.pairing.model.LocalWifiState
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.password.prompt.mapper.AuthorizationStateToPasswordState
import common.presentation.pairing.password.prompt.mapper.PasswordQualityMapper
import common.presentation.pairing.password.prompt.mapper.PasswordSubmitFailedToItemMapper
import common.presentation.pairing.password.prompt.model.Password
import common.presentation.pairing.password.prompt.model.PasswordAction
import common.presentation.pairing.password.prompt.model.PasswordCheckResult
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.PasswordQuitConfirm
import common.presentation.pairing.password.prompt.model.Route
import common.domain.box.model.PasswordAction as DomainPasswordAction

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * alwuc is a plain constructor parameter, not a property, so it can be used only in init.
 */
class PasswordViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: PasswordUseCase,
    private val boxUseCase: CurrentBoxUseCase,
    private val statsUseCase: AnalyticsPasswordUseCase,
    alwuc: AnalyticsLocalWifiUseCase,
) : RequestStatusViewModel(null) {

    companion object {
        /**
         * Milliseconds to wait after the last text change before re-checking. A newer change
         * inside that window cancels the pending check.
         */
        private const val DEBOUNCE = 250L
        /**
         * Milliseconds between publishing a successful submit result and saving the password and
         * emitting the route.
         */
        private const val PASSWORD_CONFIRMATION_DELAY = 1000L
    }

    // Reads a navigation argument from the saved state, keyed by the annotated name or the property name
    private fun <T : Any> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every access, so each read of boxId or passwordAction looks up
        // savedStateHandle again and throws if the key is absent.
        savedStateHandle.get<T>(name) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val boxId: String by argument()

    val passwordAction: PasswordAction by argument()

    /**
     * Pending debounced check. It is cancelled on each new text and in validate, so a stale
     * quality result cannot overwrite a submit result.
     */
    private var preValidateJob: Job? = null

    private val _password = MutableLiveData<Password>()
    val password: LiveData<Password> = _password
    private lateinit var _initialState: Password
    /**
     * Written both by preValidate (quality checks) and by validate (submit outcomes); validate
     * only proceeds while its isValid is true.
     */
    internal val _validationStatus = MutableLiveData<PasswordCheckResult>()
    val validationStatus: LiveData<PasswordCheckResult> = _validationStatus
    internal val _connecting = MutableLiveData<RequestStatus>()
    val connecting: LiveData<RequestStatus> = _connecting

    private val _quitConfirm = SingleLiveEvent<PasswordQuitConfirm>()
    val quitConfirm: LiveData<PasswordQuitConfirm> = _quitConfirm

    /**
     * Single-shot navigation events. Whether it ever got a value also decides, in onCleared,
     * whether the current box is cleared.
     */
    internal val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        viewModelScope.launch(errorHandler) {
            setLoading()

            // Clone and Reset come straight from the action. Any other action asks the use case
            // for the box's authorization state and maps it to a Password state.
            val state = when (val action = passwordAction) {
                is PasswordAction.Clone -> Password.State.Clone
                is PasswordAction.Reset -> Password.State.New.Reset(action.resetToken)
                else -> AuthorizationStateToPasswordState(useCase.getAuthorizationState(boxId))
            }

            // This intent is used only to set needQualityCheck. For example, Login.Connect maps to
            // Login, so there is no quality check; New.First maps to Create, so the check runs.
            val intent = when (state) {
                Password.State.New.First -> DomainPasswordAction.Create
                is Password.State.New.Reset -> DomainPasswordAction.Reset(state.token)
                is Password.State.Login -> DomainPasswordAction.Login
                Password.State.Clone -> DomainPasswordAction.Login
            }
            val newPassword = Password(
                state = state,
                needQualityCheck = intent != DomainPasswordAction.Login,
                login = boxId,
                newPassword = null
            )
            // newPassword starts as null, so the first preValidate checks an empty string.
            _password.value = newPassword
            // This is assigned only inside the init coroutine. onForgottenPasswordClicked reads it
            // and does nothing if called before that point.
            _initialState = newPassword

            // Without a quality check the empty text gives an invalid status, so validate returns
            // early until text is entered.
            preValidate(newPassword)

            // The wifi analytics event is sent for every state except Clone.
            if (_initialState.state != Password.State.Clone) {
                val isConnected =
                    if (alwuc.useCase.getWifiState() == LocalWifiState.CONNECTED) AnalyticsBooleanValue.True
                    else AnalyticsBooleanValue.False
                alwuc.repository.onEvent(
                    arrayOf("phoneWifiState"),
                    AnalyticsParam("isConnected", isConnected)
                )
            }

            setDone()
        }
    }

    private suspend fun preValidate(newPassword: Password) {
        val login = boxId
        val password = newPassword.newPassword.orEmpty()
        val qualityStatus =
            if (newPassword.needQualityCheck == true) {
                // Only Create and Reset intents ask the repository to judge the password against
                // the login.
                useCase.repository.checkPasswordQuality(login, password)
            } else PasswordQuality(
                emptyMap(),
                password.isNotEmpty()
            )
        _validationStatus.value = PasswordQualityMapper().invoke(qualityStatus)
    }

    private suspend fun savePassword() {
        // Returns silently if the state or the typed text is missing. The credential is stored
        // under the box name, or its default name if it has none.
        val password = _password.value ?: return
        val newPassword = password.newPassword ?: return
        val box = useCase.boxRepository.getBox(boxId)
        val name = box.name ?: box.defaultName
        useCase.credentialRepository.savePassword(name, newPassword)
    }

    fun onNewPassword(newPassword: String) {
        // Text equal to the current value is ignored, which avoids a redundant re-check.
        if (newPassword != _password.value?.newPassword) {
            _password.value?.let {
                // Rebuilds the Password with the new text. Before init has set a value this does
                // nothing, and no check is scheduled either.
                _password.value = Password(
                    it.state,
                    it.needQualityCheck,
                    it.login,
                    newPassword,
                )
            }
            _password.value?.let { newPassword ->
                preValidateJob?.cancel()
                // Only the last text within the debounce window gets checked. For example, typing
                // "a" then "ab" 100 ms apart cancels the first job, and "ab" is checked about 250
                // ms after the second keystroke.
                preValidateJob = viewModelScope.launch(errorHandler) {
                    delay(DEBOUNCE)
                    preValidate(newPassword)
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        _password.value?.let { password ->
            val repository = statsUseCase.repository
            // Each state reports its own screen tag. First, Connect and Update also log a display
            // event; Clone and Reset only set the screen.
            when (password.state) {
                Password.State.Clone ->
                    repository.setCurrentScreen(screenClass, *arrayOf("connectPrePaired"))
                Password.State.New.First -> repository.setCurrentScreen(
                    screenClass,
                    *arrayOf("connectPwdCreate")
                ).also {
                    repository.onDisplay(arrayOf("connectPwdCreate"))
                }
                Password.State.Login.Connect -> repository.setCurrentScreen(
                    screenClass,
                    *arrayOf("connectPwdNeeded")
                ).also {
                    repository.onDisplay(arrayOf("connectPwdNeeded"))
                }
                Password.State.Login.Update -> repository.setCurrentScreen(
                    screenClass,
                    *arrayOf("connectPwdModified")
                ).also {
                    repository.onDisplay(arrayOf("connectPwdModified"))
                }
                is Password.State.New.Reset -> repository.setCurrentScreen(
                    screenClass,
                    *arrayOf("pwdResetNew")
                )
            }
        }
    }

    fun validate() {
        // Submission needs the latest check to be valid. A null status, as before init's first
        // check, also returns.
        if (validationStatus.value?.isValid != true) return
        preValidateJob?.cancel()
        val newPassword = _password.value ?: return
        when (val action = passwordAction) {
            is PasswordAction.Clone -> {
                // Clone actions go through the shared-box authorization with the token hash; every
                // other action uses sendPassword.
                val boxTokenHash = action.boxTokenHash
                viewModelScope.launch(errorHandler) {
                    setLoading(_connecting)
                    val password = newPassword.newPassword.orEmpty()
                    val result = useCase.authorizeSharedBox(boxId, password, boxTokenHash)
                    // Replaces the quality status with the submit outcome: it is valid only on
                    // Success and holds exactly one item.
                    _validationStatus.value = PasswordCheckResult(
                        result == PasswordSubmitResult.Success,
                        listOfNotNull(
                            when (result) {
                                PasswordSubmitResult.Success -> PasswordCheckResultItem.Success
                                is PasswordSubmitResult.Failed ->
                                    PasswordSubmitFailedToItemMapper.invoke(result)
                            }
                        ),
                        emptyList()
                    )
                    if (result == PasswordSubmitResult.Success) {
                        delay(PASSWORD_CONFIRMATION_DELAY)
                        savePassword()
                        // Under a Clone action, init always sets the state to Clone, so this
                        // branch yields Route.Router.
                        _route.value = when (newPassword.state) {
                            is Password.State.New.Reset -> Route.ResetConfirmation
                            else -> Route.Router
                        }
                        setDone(_connecting)
                        statsUseCase.sendLoginResultEvent(result)
                    } else {
                        setDone(_connecting)
                        statsUseCase.sendLoginResultEvent(result)
                    }
                }
            }
            else -> viewModelScope.launch(errorHandler) {
                setLoading(_connecting)
                val state = newPassword.state
                val result = useCase.sendPassword(
                    boxId,
                    when (state) {
                        Password.State.New.First -> DomainPasswordAction.Create
                        is Password.State.New.Reset -> DomainPasswordAction.Reset(state.token)
                        is Password.State.Login -> DomainPasswordAction.Login
                        Password.State.Clone -> DomainPasswordAction.Login
                    },
                    newPassword.newPassword.orEmpty()
                )
                // For New states (First and Reset) the quality result stays on screen; only
                // login-type states show the submit outcome.
                if (state !is Password.State.New) {
                    _validationStatus.value = PasswordCheckResult(
                        result == PasswordSubmitResult.Success,
                        listOfNotNull(
                            when (result) {
                                PasswordSubmitResult.Success -> PasswordCheckResultItem.Success
                                is PasswordSubmitResult.Failed ->
                                    PasswordSubmitFailedToItemMapper.invoke(result)
                            }
                        ),
                        emptyList()
                    )
                }
                // Only on success is there a delay, a saved credential and a route. Both paths end
                // _connecting and report the result to analytics.
                if (result is PasswordSubmitResult.Success) {
                    delay(PASSWORD_CONFIRMATION_DELAY)
                    savePassword()
                    _route.value = when (state) {
                        is Password.State.New.Reset -> Route.ResetConfirmation
                        else -> Route.Router
                    }
                    setDone(_connecting)
                    statsUseCase.sendLoginResultEvent(result)
                } else {
                    setDone(_connecting)
                    statsUseCase.sendLoginResultEvent(result)
                }
            }
        }
    }

    fun onAbort() {
        // Clears the current box selection. It runs on a confirmed quit or when the ViewModel is
        // cleared without any route.
        boxUseCase.boxRepository.setCurrentBox(null)
    }

    override fun onCleared() {
        // no route was ever emitted: the user left without completing the flow
        if (!route.isInitialized) {
            onAbort()
        }
    }

    fun onForgottenPasswordClicked() {
        if (!::_initialState.isInitialized) return
        // The forgotten-password route and its analytics differ by the state init resolved first,
        // not by the current state.
        when (_initialState.state) {
            Password.State.New.First, Password.State.Login.Connect -> {
                statsUseCase.repository.onClick(arrayOf("needPwd", "forgottenPwd"))
                _route.value = Route.Reset(boxId)
            }
            Password.State.Login.Update -> {
                statsUseCase.repository
                    .onClick(arrayOf("modifiedPwd", "forgottenPwd"))
                _route.value = Route.Reset(boxId)
            }
            Password.State.Clone -> {
                _route.value = Route.ResetNotAvailable
            }
            is Password.State.New.Reset -> {
                // not available
            }
        }
    }

    fun onHelpButtonClicked() {
        _route.value = Route.Help
    }

    fun onQuitRequested(ok: () -> Unit) {
        // The confirm event carries a callback that clears the current box before running ok.
        _quitConfirm.value = PasswordQuitConfirm(passwordAction) {
            onAbort()
            ok()
        }
    }

    fun onQuit() {
        // Clone actions go back and the others go to Router. Because a route is set, onCleared
        // will not clear the box afterwards.
        _route.value =
            when (passwordAction) {
                is PasswordAction.Clone -> Route.Back
                PasswordAction.Login -> Route.Router
                is PasswordAction.Reset -> Route.Router
            }
    }

    fun onResetWarningButtonClicked() {
        // Opens the reset help for this box. Emitting this route also stops onCleared from
        // clearing the box.
        _route.value = Route.ResetHelp(boxId)
    }
}
