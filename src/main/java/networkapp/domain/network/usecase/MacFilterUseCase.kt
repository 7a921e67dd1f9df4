/*
 * Reads a box's MAC filter type from the repository and resolves a usable type even when filtering
 * is off, falling back to the type stored in the box preferences. getMacFilter also writes the
 * current type back whenever filtering is on, so later disabled reads can recover it. Settings
 * pair that state with the devices listed under the resolved type.
 */
package networkapp.domain.network.usecase

import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import networkapp.data.network.repository.MacFilterRepositoryImpl
import networkapp.domain.common.model.MacFilter
import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.common.model.MacFilterSettings
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.common.model.MacFilterType.BLACKLIST
import networkapp.domain.common.model.MacFilterType.DISABLED
import networkapp.domain.common.model.MacFilterType.UNKNOWN
import networkapp.domain.common.model.MacFilterType.WHITELIST
import networkapp.domain.device.main.usecase.DeviceManagementUseCase

class MacFilterUseCase(
        val repository: MacFilterRepositoryImpl,
        val deviceUseCase: DeviceManagementUseCase
) {
    suspend fun getMacFilter(box: String): MacFilter {
        val type = repository.getFilterType(box)
        val filterType = if (type == DISABLED) {
            // if disabled, fall back to the last filter type stored in the box preferences
            repository.appPreferences.getBoxPreferences(box).getString("pref-mac-filter-type", "blacklist").let {
                // valueOf throws if the stored string is no constant name; for example "whitelist"
                // resolves to WHITELIST.
                when (WifiMacFilter.Type.valueOf(it ?: "blacklist")) {
                    WifiMacFilter.Type.whitelist -> WHITELIST
                    WifiMacFilter.Type.blacklist -> BLACKLIST
                    else -> UNKNOWN
                }
            }
        } else {
            // if enabled, save type and return type
            repository.setLastFilterType(box, type)
            type
        }
        // Enabled comes from the raw type, the reported type from the resolved one: raw DISABLED
        // with stored "whitelist" gives MacFilter(false, WHITELIST).
        return MacFilter(type != DISABLED, filterType)
    }

    suspend fun getMacFilterSettings(box: String): MacFilterSettings {
        val macFilter = getMacFilter(box)
        // Uses the resolved type, so a disabled filter still lists the devices of its last type.
        val devices = getDevices(box, macFilter.type)
        return MacFilterSettings(macFilter, devices)
    }

    suspend fun getDevices(box: String, type: MacFilterType): List<MacFilterDevice> =
            repository.getFilteredDevices(box).host[type] ?: listOf()

    suspend fun getSelectableDevices(box: String, type: MacFilterType): List<MacFilterDevice> =
            repository.getFilteredDevices(box).host[type].orEmpty().let { list ->
                val ids = list.map { it.id }
                // Known devices already in the list are skipped by id, so no device appears twice;
                // listed devices stay first.
                val knownDevices = deviceUseCase.getDevices(box).deviceList
                        .filter { device -> device.canBeBlocked && !ids.contains(device.id) }
                        .map { MacFilterDevice.Known(it, false) }
                list + knownDevices
            }
}
