/*
 * Picks the string resource that names an expansion module's type by matching its subtype. DSL/LTE
 * modules get a distinct label when they report external antennas.
 */
package networkapp.presentation.home.details.server.otherinfo.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.server.details.model.Server.Details

object ExpansionTypeMapper : (Details.Expansion) -> Int {
    /**
     * The when is an expression with no else branch, so it must cover every Expansion subtype, and
     * a new subtype has to be mapped here before the code compiles.
     */
    override fun invoke(expansion: Details.Expansion): Int =
        when (expansion) {
            is Details.Expansion.DslLte -> if (expansion.externalAntennas) {
                R.string.equipment_module_dsl_lte_external
            } else {
                R.string.equipment_module_dsl_lte
            }
            is Details.Expansion.Ftth.P2p -> R.string.equipment_module_ftth_p2p
            is Details.Expansion.Ftth.Pon -> R.string.equipment_module_ftth_pon
            is Details.Expansion.Security -> R.string.equipment_module_security

            is Details.Expansion.Unknown -> R.string.equipment_module_unknown
        }
}
