/*
 * Adds a repeater to a box from an install key and exposes the result and screen state as
 * LiveData. addDevice checks the key's format, sends it to the repository with the box id read
 * from saved state, and publishes the mapped outcome on status. A call made while a request is
 * loading is only logged. The input, validity and torch fields only hold what the screens set, and
 * the two screen methods report a screen name to analytics.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.common.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.reflect.KClass
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.launch
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.domain.error.model.StringMalformedException
import networkapp.domain.error.model.StringWrongSizeException
import networkapp.domain.setup.model.DeviceAppendModel
import networkapp.domain.setup.model.InstallKeySource
import networkapp.domain.setup.usecase.SetupRepeaterUseCase
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDevice
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus

/**
 * Adds a repeater to a box from a scanned or typed install key.
 */
class SetupRepeaterViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: SetupRepeaterUseCase,
    private val statUseCase: AnalyticsSetupRepeaterUseCase
) : RequestStatusViewModel(ConnectExceptionTypeMapper()) {

    companion object {
        const val CODE_SEPARATOR = '-'
    }

    // Read from the saved state, under the annotated argument name or else the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The value is looked up on each read and a missing entry throws, so the box id must be in
        // the saved state before addDevice reaches the repository call.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _status: SingleLiveEvent<AppendedDevice> = SingleLiveEvent()
    val status: LiveData<AppendedDevice> = _status

    private val _userInput: MutableLiveData<String> = MutableLiveData()
    val userInput: LiveData<String> = _userInput

    private val _isUserInputValid: MutableLiveData<Boolean> = MutableLiveData(false)
    val isUserInputValid: LiveData<Boolean> = _isUserInputValid

    private val _isTorchEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isTorchEnabled: LiveData<Boolean> = _isTorchEnabled

    init {
        // Starts the torch as off, so observers get a value before any call to setTorchEnabled.
        _isTorchEnabled.value = false
    }

    fun addDevice(validationCode: String, manual: Boolean) {
        if (!isLoading()) {
            // Exceptions thrown below, including the key checks, end the coroutine before setDone
            // and go to errorHandler rather than to the caller.
            viewModelScope.launch(errorHandler) {
                setLoading()
                val deviceModel =
                    DeviceAppendModel(
                        key = validationCode,
                        source = if (manual) InstallKeySource.MANUAL else InstallKeySource.SCAN
                    )
                val key = deviceModel.key
                // Typed keys are checked on their length, scanned ones on their whole format
                when (deviceModel.source) {
                    // The length counts every character of the key as given. The flag is true when
                    // the key is too long, so a 17-character key throws with false and a
                    // 19-character key throws with true.
                    InstallKeySource.MANUAL -> if (key.length != 18) {
                        throw StringWrongSizeException(key.length > 18)
                    }
                    // A scanned key must be 18 uppercase letters or digits, then a semicolon, then
                    // any number of four-character base64 groups ending in one group of three
                    // characters plus '='.
                    InstallKeySource.SCAN -> if (
                        !Regex("^[A-Z0-9]{18};(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{3}=)$").matches(key)
                    ) {
                        throw StringMalformedException("String malformed Exception")
                    }
                }
                val device = useCase.repository.addDevice(boxId, deviceModel)
                _status.value = AppendedDevice(
                    boxId,
                    id = device.deviceId,
                    status = when (device.status.ordinal) {
                        0 -> AppendedDeviceStatus.SUCCESS
                        1 -> AppendedDeviceStatus.ALREADY_ACTIVATED
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                setDone()
            }
        } else {
            Log.w("SetupRepeaterViewModel", "Key is still processing please wait")
        }
    }

    fun setCurrentScreenCamera(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "repeaterInstallQrCode")
    }

    fun setCurrentScreenManual(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "repeaterInstallKeyCode")
    }

    fun setCurrentUserInput(installKey: String) {
        _userInput.value = installKey
        // Dashes are removed before counting, so a key typed as three groups of six characters
        // with two dashes, 20 characters in all, counts as valid.
        _isUserInputValid.value = installKey.replace("-", "").length == 18
    }

    fun setTorchEnabled(enabled: Boolean) {
        _isTorchEnabled.value = enabled
    }
}
