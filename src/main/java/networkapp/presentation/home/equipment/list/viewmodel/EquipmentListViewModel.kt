/*
 * Drives the equipment list screen by turning a stream of equipment into display devices and user
 * actions into navigation routes. setEquipmentChannel collects the given StateFlow and republishes
 * each mapped list through devices. onDeviceSelected then searches that latest list, so a
 * selection does nothing before the first emission. Both route-producing actions read boxId from
 * saved state.
 */
package networkapp.presentation.home.equipment.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.main.usecase.AnalyticsHomeUseCase
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.equipment.list.mapper.EquipmentToRoute
import networkapp.presentation.home.equipment.list.model.Route
import networkapp.presentation.home.home.mappers.EquipmentToHomeDevice
import networkapp.presentation.home.home.model.HomeDevice

class EquipmentListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsHomeUseCase
) : RequestStatusViewModel(null) {

    // Argument key comes from @ViewModelArgument when set and non-empty, otherwise the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lookup runs on every read of boxId. A missing argument therefore surfaces as an
        // exception in addDevice or onDeviceSelected, not when the view model is constructed.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Holds only the most recent mapped list, and onDeviceSelected matches against it by uid.
     */
    private val _devices = MutableLiveData<List<HomeDevice>>()
    val devices: LiveData<List<HomeDevice>> = _devices

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun addDevice() {
        _route.value = Route.AddDevice(boxId)
    }

    fun onDeviceSelected(deviceId: String) {
        // If no list has arrived yet, or no device has a matching uid, no route is emitted.
        val home = devices.value ?: return
        val device = home.firstOrNull {
            deviceId == it.uid
        } ?: return

        _route.value = EquipmentToRoute(boxId).invoke(device.equipment)
    }

    /**
     * The class is reported to the analytics repository together with the fixed screen name
     * "equipmentList".
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        return statsUseCase.repository.setCurrentScreen(
            screenClass,
            "equipmentList"
        )
    }

    fun setEquipmentChannel(equipmentsChannel: StateFlow<List<Equipment>>) {
        viewModelScope.launch {
            val mapper = EquipmentToHomeDevice()
            // Collecting a StateFlow never ends on its own, so this coroutine runs until
            // viewModelScope is cancelled. Each new list replaces the whole devices value, and the
            // one mapper instance is reused for every emission.
            equipmentsChannel.collect { equipments ->
                _devices.value = equipments.map {
                    mapper.invoke(it)
                }
            }
        }
    }
}
