/*
 * Loads the devices that can be put on a box's MAC filter list, tracks the user's selection, and
 * writes the changes back to the box. Construction runs loadData, which fetches and maps the
 * devices, then keeps the result both as the published list and as the originalData snapshot.
 * onDeviceClicked flips one entry in the selection map and compares the result with the snapshot
 * to drive canValidate. validate turns both maps into sets of selected ids, adds the new ones and
 * removes the dropped ones, then fires updateDone.
 */
package networkapp.presentation.network.macfilter.device.select.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.network.macfilter.device.select.mapper.MacFilterDevicesToPresentation
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDevices

class MacFilterDeviceSelectViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val macUseCase: MacFilterUseCase,
    private val deviceUseCase: DeviceManagementUseCase,
    imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsMacFilterUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    /**
     * Read from savedStateHandle through the delegate on each access; throws
     * IllegalArgumentException when the key is absent, which includes construction, because
     * imageManager reads it.
     */
    val boxId: String by savedArgument()
    val macFilterType: networkapp.presentation.network.common.model.MacFilterType by savedArgument()

    override val imageManager = ImageManager(
        scope = viewModelScope,
        errorHandler = silentErrorHandler,
        boxId = boxId,
        useCase = imageUseCase
    )

    private val _macFilterDevices = MutableLiveData<MacFilterDevices>()
    val macFilterDevices: LiveData<MacFilterDevices> = _macFilterDevices

    /**
     * Starts false so validation stays off until the selection differs from what was loaded.
     */
    private val _canValidate = MutableLiveData<Boolean>(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _updateDone = SingleLiveEvent<Unit>()
    val updateDone: LiveData<Unit> = _updateDone

    /**
     * Separate from the inherited status so a failing validate does not replace the loading state
     * of the list.
     */
    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    /**
     * Null until the first load succeeds; validate then treats the original selection as empty.
     */
    private var originalData: MacFilterDevices? = null

    /**
     * Placed after the field initializers so the LiveData fields exist before loadData writes to
     * them.
     */
    init {
        loadData()
    }

    fun loadData() {
        setLoading()
        // If the fetch or the mapping throws, the handler takes over and the later steps are
        // skipped, so the list and snapshot keep their previous values.
        viewModelScope.launch(errorHandler) {
            val domainType = when (macFilterType) {
                networkapp.presentation.network.common.model.MacFilterType.WHITELIST -> MacFilterType.WHITELIST
                networkapp.presentation.network.common.model.MacFilterType.BLACKLIST -> MacFilterType.BLACKLIST
                networkapp.presentation.network.common.model.MacFilterType.DISABLED -> MacFilterType.DISABLED
            }
            val devices = macUseCase.getSelectableDevices(boxId, domainType)
            val presentationDevices = MacFilterDevicesToPresentation(macFilterType)(devices)
            // Snapshot and published value start as the same object, so canValidate compares equal
            // until a click.
            originalData = presentationDevices
            _macFilterDevices.value = presentationDevices
            setDone()
        }
    }

    /**
     * Reads an argument from the [savedStateHandle], using the name given by the property's
     * [ViewModelArgument] annotation when it is not empty, or the property name otherwise.
     */
    private fun <T : Any> savedArgument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // With no annotation, or an empty argumentName, a property named boxId reads the key
        // "boxId".
        savedStateHandle.get<T>(name) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Add the devices which are newly selected but were not originally in the list
     */
    private suspend fun appendDevices(selected: Set<String>, original: Set<String>) {
        // Example: selected {a, b} and original {b, c} give added {a}; removeDevices gets removed
        // {c}.
        val added = selected.minus(original)
        val domainType = when (macFilterType) {
            networkapp.presentation.network.common.model.MacFilterType.WHITELIST -> MacFilterType.WHITELIST
            networkapp.presentation.network.common.model.MacFilterType.BLACKLIST -> MacFilterType.BLACKLIST
            networkapp.presentation.network.common.model.MacFilterType.DISABLED -> MacFilterType.DISABLED
        }
        // Ids are looked up in the current list to get each MAC; calls run one after another, and
        // a failure stops the ones left.
        _macFilterDevices.value
            ?.devices
            ?.filter { added.contains(it.id) }
            ?.forEach { macUseCase.repository.addDevice(boxId, it.mac, domainType) }
    }

    /**
     * Remove the devices which are originally in the list but are not anymore
     */
    private suspend fun removeDevices(selected: Set<String>, original: Set<String>) {
        val removed = original.minus(selected)
        _macFilterDevices.value
            ?.devices
            ?.filter { removed.contains(it.id) }
            ?.forEach { device ->
                val domainType = when (macFilterType) {
                    networkapp.presentation.network.common.model.MacFilterType.WHITELIST -> MacFilterType.WHITELIST
                    networkapp.presentation.network.common.model.MacFilterType.BLACKLIST -> MacFilterType.BLACKLIST
                    networkapp.presentation.network.common.model.MacFilterType.DISABLED -> MacFilterType.DISABLED
                }
                macUseCase.repository.removeDevice(boxId, device.mac, domainType)
            }
    }

    fun onDeviceClicked(deviceId: String) {
        _macFilterDevices.value?.let { currentValue ->
            val currentState = currentValue.selectionMap[deviceId] ?: false
            val newState = !currentState
            _macFilterDevices.value
                ?.copy(selectionMap = currentValue.selectionMap.toMutableMap().apply { set(deviceId, newState) })
                ?.let(_macFilterDevices::setValue)
        }
        // Compared with the snapshot through equals, so clicking the same device twice makes them
        // equal again and turns validation off.
        _canValidate.value = (originalData != _macFilterDevices.value)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Reports every screen class under the same fixed screen name.
        statsUseCase.repository.setCurrentScreen(screenClass, "macFilterAddDevice")
    }

    fun validate() {
        // Failures are reported through _actionStatus, and updateDone is not fired.
        viewModelScope.launch(errorHandler(_actionStatus)) {
            // Nothing to save before a list has loaded, so no loading state is shown.
            val currentState = _macFilterDevices.value ?: return@launch
            _actionStatus.setLoading()

            val selected = currentState.selectionMap.filter { it.value }.keys.toSet()
            // Only entries set to true count, so a device clicked on and off again is in neither
            // set.
            val original = originalData?.selectionMap?.filter { it.value }?.keys?.toSet() ?: emptySet()

            // Additions go out before removals; updateDone is sent only if both passes finish.
            appendDevices(selected, original)
            removeDevices(selected, original)

            _updateDone.call()
        }
    }
}
