/*
 * Turns a domain repeater into the detail screen's presentation model. Each field goes to a
 * sub-mapper, and each sub-mapper is built once per instance and kept as a field. The backhaul
 * connection is mapped first. The status comes from the repeater plus that connection, and the
 * status then decides whether the repeater counts as connected to the box.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater
import networkapp.presentation.home.details.repeater.details.model.Repeater as RepPresentation

internal class RepeaterToPresentation : (Repeater) -> RepPresentation {

    private val connectionMapper = RepeaterBackhaulToConnectionMapper()
    private val macMapper = RepeaterToMacMapper()
    private val ipMapper = IpToDomainMapper()
    private val statusMapper = RepeaterStatusToPresentation()
    private val modelMapper = RepeaterModelToPresentation()
    private val ledMapper = BooleanToLedStatusMapper()
    private val adviceMapper = RepeaterAdviceToWarning()

    override fun invoke(repeater: Repeater): RepPresentation {
        // Must run before statusMapper, which takes the mapped connection as input.
        val connection = connectionMapper(repeater.bestBackhaul, repeater.lastBackhaulType)
        val status = statusMapper(repeater, connection)

        // alias becomes null for a null or blank name, while primaryName keeps the raw name;
        // brightness is always 0 here.
        return RepPresentation(
            alias = repeater.name?.takeIf { it.isNotBlank() },
            model = modelMapper(repeater.model),
            status = status,
            firmwareVersion = repeater.firmwareVersion,
            serialNumber = repeater.serial,
            mac = macMapper(repeater),
            ip = ipMapper(repeater.ip),
            primaryName = repeater.name,
            brightness = 0,
            connection = connection,
            upTimeInMs = repeater.upTimeInMs,
            ledStatus = ledMapper(repeater.ledActivated),
            isConnectedToBox = status is RepPresentation.Status.Connected,
            warnings = repeater.advices.map(adviceMapper::invoke),
            isAbandoned = repeater.isAbandoned,
        )
    }
}
