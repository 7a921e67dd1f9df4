package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Details.Expansion as DomainExpansion
import networkapp.presentation.home.details.server.details.model.Server

class ExpansionMapper : (DomainExpansion) -> Server.Details.Expansion {

    override operator fun invoke(expansion: DomainExpansion): Server.Details.Expansion {
        val serial = expansion.serial
        val slot = expansion.slot
        return when (expansion.type) {
            DomainExpansion.Type.Unknown -> Server.Details.Expansion.Unknown(
                serial,
                slot
            )

            // DslLte takes slot before serial, unlike the other variants. Its flag is false for
            // Dsl and true for Lte.
            DomainExpansion.Type.Dsl -> Server.Details.Expansion.DslLte(
                slot,
                serial,
                false
            )

            DomainExpansion.Type.Lte -> Server.Details.Expansion.DslLte(
                slot,
                serial,
                true
            )

            // P2p and Pon both map to subtypes of Ftth and take serial, then slot.
            DomainExpansion.Type.P2p -> Server.Details.Expansion.Ftth.P2p(serial, slot)
            DomainExpansion.Type.Pon -> Server.Details.Expansion.Ftth.Pon(serial, slot)

            DomainExpansion.Type.Security -> Server.Details.Expansion.Security(
                serial,
                slot
            )
        }
    }
}
