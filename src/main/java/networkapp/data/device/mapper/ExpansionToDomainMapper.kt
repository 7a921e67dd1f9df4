package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration

import networkapp.domain.equipment.model.Server

internal object ExpansionToDomainMapper : (SystemConfiguration.Expansion) -> Server.Details.Expansion {

    /**
     * The API's bundle value becomes the domain serial. Slot is copied unchanged.
     */
    override fun invoke(expansion: SystemConfiguration.Expansion) = Server.Details.Expansion(
        slot = expansion.slot,
        type = ExpansionTypeToDomainMapper(expansion.type),
        serial = expansion.bundle
    )
}
