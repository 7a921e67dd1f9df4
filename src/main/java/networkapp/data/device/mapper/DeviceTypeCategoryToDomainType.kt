/*
 * Maps the API's host category onto the domain device category. BandToDomainMapper and
 * ConnectionToDomainMapper use the same pattern: a fixed enum mapping with a catch-all fallback.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost

import networkapp.domain.device.main.model.Device

/** Converts a [LanHost.Category] from FbxApi to a [Device.HostType.Category] for domain. */
internal object DeviceTypeCategoryToDomainType : (LanHost.Category?) -> Device.HostType.Category {
    /**
     * Null, or any category without a branch here, falls through to OTHER, so the domain category
     * is never null.
     */
    override fun invoke(category: LanHost.Category?) = when (category) {
        LanHost.Category.network -> Device.HostType.Category.NETWORK
        LanHost.Category.multimedia -> Device.HostType.Category.MULTIMEDIA
        LanHost.Category.home -> Device.HostType.Category.HOME
        LanHost.Category.personal_device -> Device.HostType.Category.PERSONAL_DEVICE
        else -> Device.HostType.Category.OTHER
    }
}
