/*
 * Converts an API repeater radio band into the domain band enum.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater

import networkapp.domain.equipment.model.Repeater as DomainRepeater

internal object BandToDomainMapper : (Repeater.Band?) -> DomainRepeater.Band {

    /**
     * A null band, or any band other than the two listed, becomes UNKNOWN, so the result is never
     * null.
     */
    override fun invoke(band: Repeater.Band?) = when (band) {
        Repeater.Band._2d4g -> DomainRepeater.Band._2_4GHz
        Repeater.Band._5g -> DomainRepeater.Band._5GHz
        else -> DomainRepeater.Band.UNKNOWN
    }
}
