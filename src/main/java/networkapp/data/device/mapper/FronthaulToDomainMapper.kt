/*
 * Converts an API repeater fronthaul radio into its domain form, copying the BSSID and SSID as
 * they are.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater

import networkapp.domain.equipment.model.Repeater as DomainRepeater

internal object FronthaulToDomainMapper : (Repeater.Fronthaul) -> DomainRepeater.Fronthaul {

    /**
     * Band mapping falls back to UNKNOWN for null or unlisted bands.
     */
    override fun invoke(model: Repeater.Fronthaul) = DomainRepeater.Fronthaul(
            band = BandToDomainMapper.invoke(model.band),
            bssid = model.bssid,
            ssid = model.ssid
    )
}
