/*
 * Turns a domain device-details record into the presentation DeviceDetails by running the device,
 * the optional gateway and the block state through three member mappers and deriving the
 * customization hint; each invocation reuses the same mapper instances.
 */
package networkapp.presentation.device.detail.mapper

import networkapp.domain.device.main.model.DeviceDetails
import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.common.mapper.GatewayEquipmentToPresentation
import networkapp.presentation.device.common.mapper.DeviceBlockingStateMapper
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper

/**
 * Mapper to presentation's details
 */
class DeviceDetailsToPresentation : (DeviceDetails) -> networkapp.presentation.device.detail.model.DeviceDetails {

    private val gatewayMapper = GatewayEquipmentToPresentation()
    private val deviceMapper = DeviceDomainToPresentationMapper()
    private val stateMapper = DeviceBlockingStateMapper()

    override fun invoke(deviceDetails: DeviceDetails): networkapp.presentation.device.detail.model.DeviceDetails {
        val domainDevice = deviceDetails.device
        val mappedDevice = deviceMapper(domainDevice)
        // A missing gateway stays null and leaves peerEquipment empty instead of calling the
        // gateway mapper.
        val deviceGateway = (deviceDetails.gateway)?.let { gatewayMapper(it) }
        val blockState = stateMapper(deviceDetails.blockState)
        // Customization is suggested only for a new device whose primary name was not set by hand:
        // new with an automatic name gives true, and any manually named device gives false.
        val suggestCustomization = !domainDevice.isPrimaryNameManual && domainDevice.isNew
        val canBeIdentified = deviceDetails.canBeIdentified
        return networkapp.presentation.device.detail.model.DeviceDetails(
            device = mappedDevice,
            peerEquipment = deviceGateway,
            blockState = blockState,
            isUnknown = canBeIdentified,
            suggestCustomization = suggestCustomization,
        )
    }
}
