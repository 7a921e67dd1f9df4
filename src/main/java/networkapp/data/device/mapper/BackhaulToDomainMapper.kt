/*
 * Converts an API repeater backhaul link into the domain backhaul by passing its fields to the
 * sibling mappers.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater

import networkapp.domain.equipment.model.Repeater as DomainRepeater

internal object BackhaulToDomainMapper : (Repeater.Backhaul) -> DomainRepeater.Backhaul {

    /**
     * Placement strength comes from placement_str, and best is copied as-is into isBest.
     */
    override fun invoke(model: Repeater.Backhaul) = DomainRepeater.Backhaul(
            type = ConnectionToDomainMapper(model.type),
            band = BandToDomainMapper(model.band),
            mac = model.mac,
            strength = StrengthToDomain(model.placement_str),
            isBest = model.best
    )
}
