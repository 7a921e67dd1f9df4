/*
 * Copies firmware version, serial and MAC into a Server.Info, and resolves the model from the box
 * together with the configuration's model name.
 */
package networkapp.data.device.mapper

import common.data.boxstore.entity.Box

import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration

import networkapp.domain.equipment.model.Server

class SystemConfigurationToServerInfoMapper : (Box, SystemConfiguration) -> Server.Info {
    override fun invoke(box: Box, configuration: SystemConfiguration): Server.Info = Server.Info(
        firmwareVersion = configuration.firmwareVersion,
        serial = configuration.serial,
        mac = configuration.mac,
        model = ServerModelToDomain(box, configuration.modelInfo.name)
    )
}
