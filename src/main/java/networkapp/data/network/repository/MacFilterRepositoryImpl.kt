/*
 * Reads and changes the Wi-Fi MAC filter of the box picked by boxId, and remembers a per-box last
 * filter type. Each network call builds a fresh API from the stored box configuration, runs one
 * request with exec() and maps between the domain MacFilterType and the API's filter-state and
 * entry-type enums. Changing the mode is a read-modify-write of the whole Wi-Fi configuration.
 * Adding and removing entries is a no-op for DISABLED and UNKNOWN. The last filter type is stored
 * under one per-box preference key.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import fr.evlevel.android.fbxosapi.api.requestdata.WifiMacFilterData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.mapper.MacFilterHostToDomain
import networkapp.data.device.repository.LanHostTypesHelper
import networkapp.domain.common.model.MacFilterType

/**
 * Holds no mutable state of its own, so calls for different boxes do not interfere; all state
 * lives on the box or in preferences.
 */
class MacFilterRepositoryImpl(
        val preferences: FbxConfigurationRepository,
        val appPreferences: AppConfigurationRepository
) {

    // сервис получения типов устройств
    val deviceTypeRepo = LanHostTypesHelper(preferences)

    // получим api
    fun api(boxId: String): EvlevelOsApi = EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))

    /**
     * Any state the API reports besides the three known ones maps to UNKNOWN instead of failing.
     */
    suspend fun getFilterType(boxId: String) : MacFilterType = coroutineScope {
        val api = api(boxId)
        val config = api.getWifiConfiguration().exec()
        val state = config.macFilterState
        when (state) {
            WifiConfiguration.Global.MacFilterState.disabled -> MacFilterType.DISABLED
            WifiConfiguration.Global.MacFilterState.whitelist -> MacFilterType.WHITELIST
            WifiConfiguration.Global.MacFilterState.blacklist -> MacFilterType.BLACKLIST
            else -> MacFilterType.UNKNOWN
        }
    }

    /**
     * Device types load concurrently with the filter list; coroutineScope waits for both, and a
     * failure in either cancels the other and is rethrown.
     */
    suspend fun getFilteredDevices(boxId: String) = coroutineScope {
        // запросим типы параллельно
        val types = async { deviceTypeRepo.getTypes(boxId) }
        // запросим фильтруемые устройства
        val hosts= api(boxId).getWifiMacFilters().exec()
        // ждем типы
        val type = types.await()
        // преобразуем
        MacFilterHostToDomain(type)(hosts)
    }

    suspend fun enableFiltering(boxId: String, type: MacFilterType) {
        val api = api(boxId)
        val config = api.getWifiConfiguration().exec()

        // UNKNOWN is written as disabled, so enableFiltering(UNKNOWN) turns filtering off.
        val state = when (type) {
            MacFilterType.DISABLED -> WifiConfiguration.Global.MacFilterState.disabled
            MacFilterType.WHITELIST -> WifiConfiguration.Global.MacFilterState.whitelist
            MacFilterType.BLACKLIST -> WifiConfiguration.Global.MacFilterState.blacklist
            MacFilterType.UNKNOWN -> WifiConfiguration.Global.MacFilterState.disabled
        }
        // Copying the configuration just read keeps every other Wi-Fi setting as the box reported
        // it and changes only the filter state.
        val copy = config.copy(macFilterState = state)
        api.setWifiConfiguration(copy).exec()
    }

    suspend fun addDevice(boxId: String, mac: String, type: MacFilterType) {
        // Entries exist only for whitelist or blacklist, so DISABLED and UNKNOWN return before any
        // request is made.
        val macType = when(type) {
            MacFilterType.DISABLED -> null
            MacFilterType.WHITELIST -> WifiMacFilter.Type.whitelist
            MacFilterType.BLACKLIST -> WifiMacFilter.Type.blacklist
            MacFilterType.UNKNOWN -> null
        } ?: return
        val api = api(boxId)
        val config = WifiMacFilterData(mac, macType, "")
        api.createWifiMacFilter(config).exec()
    }

    suspend fun removeDevice(boxId: String, mac: String, type: MacFilterType) {
        val macType = when(type) {
            MacFilterType.DISABLED -> null
            MacFilterType.WHITELIST -> WifiMacFilter.Type.whitelist
            MacFilterType.BLACKLIST -> WifiMacFilter.Type.blacklist
            MacFilterType.UNKNOWN -> null
        } ?: return
        val api = api(boxId)
        val macFilters = api.getWifiMacFilters().exec()
        // Deletion needs the entry id, so the list is fetched and matched on both MAC and list
        // type; with no match nothing is deleted, and only the first match is removed.
        val filter = macFilters.find { it.mac == mac && it.type == macType } ?: return
        api.deleteWifiMacFilter(filter.id).exec()
    }

    /**
     * сохраним последний тип фильтра
     */
    fun setLastFilterType(boxId: String, filterType: MacFilterType) {
        // DISABLED and UNKNOWN are stored as blacklist, so the preference always holds a real list
        // type.
        val macFilterType = when (filterType) {
            MacFilterType.DISABLED -> null
            MacFilterType.WHITELIST -> WifiMacFilter.Type.whitelist
            MacFilterType.BLACKLIST -> WifiMacFilter.Type.blacklist
            MacFilterType.UNKNOWN -> null
        } ?: WifiMacFilter.Type.blacklist

        // прочитаем текущий тип
        val stringPref = appPreferences.getBoxPreferences(boxId).getString("pref-mac-filter-type", WifiMacFilter.Type.blacklist.name)
        // valueOf throws IllegalArgumentException if the stored string is not an exact enum
        // constant name.
        val currentType: WifiMacFilter.Type = WifiMacFilter.Type.valueOf(stringPref ?: WifiMacFilter.Type.blacklist.name)

        // сохраним
        appPreferences.getBoxPreferences(boxId).edit().putString("pref-mac-filter-type", macFilterType.name).apply()
    }
}
