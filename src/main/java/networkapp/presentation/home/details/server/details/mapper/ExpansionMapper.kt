/*
 * Converts a domain expansion into the presentation variant chosen by its type, carrying over the
 * same serial and slot. Both DSL/LTE domain types become the single DslLte class and differ only
 * in its boolean flag.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Details.Expansion as DomainExpansion
import networkapp.presentation.home.details.server.details.model.Server

class ExpansionMapper : (DomainExpansion) -> Server.Details.Expansion {

    override operator fun invoke(expansion: DomainExpansion): Server.Details.Expansion {
        val serial = expansion.serial
        val slot = expansion.slot
        // The when is used as the return value and has no else branch, so a new domain type will
        // not compile until it gets a branch here.
        return when (expansion.type) {
            DomainExpansion.Type.UNKNOWN -> Server.Details.Expansion.Unknown(
                serial,
                slot
            )

            // DslLte takes slot before serial, unlike the other variants. Its flag tells the
            // external antennas.
            DomainExpansion.Type.DSL_LTE -> Server.Details.Expansion.DslLte(
                slot,
                serial,
                false
            )

            // The same variant as the branch above, with the flag set to true instead of false.
            DomainExpansion.Type.DSL_LTE_EXTERNAL_ANTENNAS -> Server.Details.Expansion.DslLte(
                slot,
                serial,
                true
            )

            // Both FTTH types take serial before slot, like the other variants except DslLte.
            DomainExpansion.Type.FTTH_P2P -> Server.Details.Expansion.Ftth.P2p(serial, slot)
            DomainExpansion.Type.FTTH_PON -> Server.Details.Expansion.Ftth.Pon(serial, slot)

            DomainExpansion.Type.SECURITY -> Server.Details.Expansion.Security(
                serial,
                slot
            )
        }
    }
}
