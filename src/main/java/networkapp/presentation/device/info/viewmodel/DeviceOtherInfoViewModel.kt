/*
 * Holds the device for the extra-info screen: a device id read from saved state picks one entry
 * from each device list collected from a flow, and the match is published as LiveData for the view
 * holder, while screen tracking goes through the analytics use case.
 */
package networkapp.presentation.device.info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.model.DeviceList

class DeviceOtherInfoViewModel(
override val savedStateHandle: SavedStateHandle,
private val statsUseCase: AnalyticsDeviceUseCase
) : RequestStatusViewModel(null) {
    // Read from the saved state under the annotated argument name, or the property name
    private val deviceId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every read, so a missing argument throws IllegalArgumentException
        // when the first non-empty list arrives, not at construction.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _device = MutableLiveData<Device>()
    val device: LiveData<Device> = _device

    fun setDeviceFlow(devices: StateFlow<DeviceList?>) {
        // Each call starts another collector in viewModelScope, running until the view model is
        // cleared.
        viewModelScope.launch {
            devices.collect(::onDeviceList)
        }
    }

    private fun onDeviceList(list: DeviceList?) {
        // A null list, or one without this id, leaves the last device in place, so observers keep
        // the previous value.
        list?.devices?.firstOrNull { device -> device.id == deviceId }?.let { _device.value = it }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceMoreInfo")
    }
}
