/*
 * Builds the domain repeater from the API repeater by passing fields through dedicated mappers:
 * model, status, radios, backhaul type, uptime and advice. Fronthaul and backhaul lists are mapped
 * element by element.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater

/**
 * To Domain Mapper
 * Maps [Repeater] a complete repeater equipment, including network status and capacity, to its
 * repeater domain model.
 */
class RepeaterToRepeaterDomainMapper : (Repeater) -> networkapp.domain.equipment.model.Repeater {

    private val fronthaulMapper = FronthaulToDomainMapper
    private val backhaulMapper = BackhaulToDomainMapper
    private val backhaulTypeMapper = ConnectionToDomainMapper
    /**
     * Uses bootTime when it is positive and lastSeen otherwise, converted from seconds; for
     * example, bootTime 0 and lastSeen 60 give 60000 ms.
     */
    private val uptimeMapper = RepeaterLastUpToDomainMapper()
    private val modelMapper = RepeaterModelToEquipmentTypeMapper()
    private val adviceMapper = RepeaterAdviceToDomainMapper()

    override fun invoke(repeater: Repeater) = with(repeater) {
        // isAbandoned is always false here, and both ip fields stay null when the repeater has no
        // ip.
        networkapp.domain.equipment.model.Repeater(
                id = id,
                model = modelMapper(model),
                firmwareVersion = firmwareVersion,
                serial = sn,
                status = RepeaterStatusToDomainMapper()(connection, status),
                name = name,
                ip = networkapp.domain.equipment.model.Repeater.Ip(ip?.v4, ip?.v6),
                mainMacAddress = mainMac,
                fronthaul = fronthaul.map(fronthaulMapper),
                backhaul = backhaul.map(backhaulMapper),
                lastBackhaulType = backhaulTypeMapper(lastBhType),
                enabled = enabled,
                upTimeInMs = uptimeMapper(bootTime, lastSeen),
                ledActivated = ledActivated,
                advices = adviceMapper(repeater),
                isAbandoned = false
        )
    }
}
