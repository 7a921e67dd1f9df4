/*
 * Holds the Wi-Fi MAC filter type, and gives blacklist's enum name as the default last type.
 */
package networkapp.data.network.entity

import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter

internal data class MacFilterSettings(val filterType: WifiMacFilter.Type) {
    companion object {
        val defaultLastFilterType = WifiMacFilter.Type.blacklist.name
    }
}
