/*
 * Possible results of checking whether a box can force its Wi-Fi band; each case except None names
 * one blocker.
 */
package networkapp.domain.forceband.model

import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxModel
import common.domain.box.model.MinApiVersions

sealed interface ForceWifiBandRequirements {
    data object BandSplit : ForceWifiBandRequirements
    /**
     * Defaults to the minimum API version needed for band forcing.
     */
    data class NeedUpdate(
        val boxModel: BoxModel,
        val minApiVersion: ApiVersion = MinApiVersions.FORCE_WIFI_BAND
    ) : ForceWifiBandRequirements
    data object Disabled2d4g : ForceWifiBandRequirements
    data object None : ForceWifiBandRequirements
}
