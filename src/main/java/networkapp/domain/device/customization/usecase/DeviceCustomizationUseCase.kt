package networkapp.domain.device.customization.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.mapper.DeviceTypeCategoryToDomainType
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceEdit
import networkapp.domain.device.main.model.DeviceUpdate

/**
 * TODO Nomenclature to review
 * [networkapp.domain.device.main.model.DeviceEdit] are they really domain model ?
 * [getDeviceCategoryListCollapseState] no Device related -> should be removed
 * [DeviceCustomizationUseCase] -> DeviceUseCase
 */
class DeviceCustomizationUseCase(val repository: LanRepositoryImpl,
                                 val deviceSettingsRepository: AppConfigurationRepository) {

    /**
     * Both lookups run on the IO dispatcher, so callers need not switch threads themselves.
     */
    suspend fun getDeviceEdit(boxId: String, lanInterface: String, deviceId: String) =
            withContext(Dispatchers.IO) {
                DeviceEdit(
                        device = repository.getDevice(boxId, lanInterface, deviceId),
                        categoryCollapseState = LinkedHashMap(getDeviceCategoryListCollapseState(boxId))
                )
            }

    /**
     * Converts only the keys to the domain category type; the Boolean values pass through
     * unchanged.
     */
    fun getDeviceCategoryListCollapseState(boxId: String): Map<Device.HostType.Category, Boolean> =
            deviceSettingsRepository.getDeviceSettings(boxId).categoryCollapseStatus.mapKeys { (key, _) ->
                DeviceTypeCategoryToDomainType(key)
            }

    /**
     * Drops types whose name starts with "Evlevel", ignoring case. Types with a null name are
     * kept, because null == true is false.
     */
    suspend fun getDeviceTypeListNoFree(boxId: String) =
        repository.getDeviceTypes(boxId).filterNot { it.name?.startsWith("Evlevel", true) == true }

    suspend fun updateDevice(hostId: String, interfaceName: String, deviceUpdate: DeviceUpdate) =
            repository.updateDevice(hostId, interfaceName, deviceUpdate)
}
