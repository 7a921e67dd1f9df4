/*
 * Drives the password reset authorization screen. On construction it reads the box id from saved
 * state, publishes that box's presentation type and immediately requests a reset token. A
 * successful request emits a Prompt route with the box id and token, between the loading and done
 * states of the request-status base class. Failures go to its error handler, and retry repeats the
 * request.
 */
package common.presentation.pairing.password.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import common.domain.box.usecase.BoxUseCase
import common.domain.box.usecase.PasswordUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.password.authorization.model.Route
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class PasswordResetAuthorizationViewModel(
    override val savedStateHandle: SavedStateHandle,
    buc: BoxUseCase,
    private val passwordUseCase: PasswordUseCase,
    private val statsUseCase: AnalyticsPasswordUseCase
) : RequestStatusViewModel(null) {

    // Read from the saved state under the annotated argument name, or the property name if none is given
    private val boxId: String by ReadOnlyProperty<Any?, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The first read of boxId happens in init, so a missing argument makes construction itself
        // throw.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _boxType: MutableLiveData<BoxType.Supported> = MutableLiveData()
    val boxType: LiveData<BoxType.Supported> = _boxType

    private val _route: SingleLiveEvent<Route> = SingleLiveEvent()
    val route: LiveData<Route> = _route

    init {
        // The box type is set synchronously before the request starts, so observers get it even if
        // the request later fails.
        _boxType.value = BoxModelToPresentation()(buc.getBox(boxId)).type
        retry()
    }

    fun retry() {
        // If askPasswordReset throws, the error goes to errorHandler() and setDone is never
        // reached.
        viewModelScope.launch(errorHandler()) {
            setLoading()
            _route.value = Route.Prompt(
                boxId,
                passwordUseCase.repository.askPasswordReset(boxId).resetToken
            )
            setDone()
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Reports screenClass under the fixed screen name "pwdResetBoxConfirm".
        statsUseCase.repository.setCurrentScreen(screenClass, "pwdResetBoxConfirm")
    }
}
