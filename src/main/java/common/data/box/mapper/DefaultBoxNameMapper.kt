/*
 * Takes the SSID of the BSS linked to the first 2.4 GHz access point as the default box name.
 */
package common.data.box.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration.AccessPoint
import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration.Bss
import kotlin.jvm.functions.Function2

internal class DefaultBoxNameMapper : Function2<List<AccessPoint>, List<Bss>, String?> {

    override fun invoke(apList: List<AccessPoint>, bssList: List<Bss>): String? {
        // Wifi AP on 2.4Ghz band has the default SSID
        val ap24gId = apList.firstOrNull { it.config.band == AccessPoint.Configuration.Band._2d4g }?.id
        // Access point id and BSS phyId are matched; with no match or no active parameters, the
        // result is null.
        val bssVal = bssList.firstOrNull { it.phyId == ap24gId }
        return bssVal?.activeBssParams?.ssid
    }
}
