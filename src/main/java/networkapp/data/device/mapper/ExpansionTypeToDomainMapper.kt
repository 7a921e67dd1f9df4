/*
 * Converts the API's expansion-module type into the domain expansion type, one constant to one
 * constant, with unknown kept as UNKNOWN.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration

import networkapp.domain.equipment.model.Server

internal object ExpansionTypeToDomainMapper : (SystemConfiguration.Expansion.Type) -> Server.Details.Expansion.Type {

    /**
     * Because this when is an expression over the enum with no else, every API constant must have
     * a branch. A constant added to the API type therefore breaks the build here rather than being
     * silently misclassified.
     */
    override fun invoke(type: SystemConfiguration.Expansion.Type): Server.Details.Expansion.Type = when (type) {
        SystemConfiguration.Expansion.Type.unknown -> Server.Details.Expansion.Type.UNKNOWN
        SystemConfiguration.Expansion.Type.dsl_lte -> Server.Details.Expansion.Type.DSL_LTE
        SystemConfiguration.Expansion.Type.dsl_lte_external_antennas -> Server.Details.Expansion.Type.DSL_LTE_EXTERNAL_ANTENNAS
        SystemConfiguration.Expansion.Type.ftth_p2p -> Server.Details.Expansion.Type.FTTH_P2P
        SystemConfiguration.Expansion.Type.ftth_pon -> Server.Details.Expansion.Type.FTTH_PON
        SystemConfiguration.Expansion.Type.security -> Server.Details.Expansion.Type.SECURITY
    }
}
