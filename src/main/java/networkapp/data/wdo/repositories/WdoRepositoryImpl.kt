/*
 * Sends wireless-device requests to a box chosen by its id, building the service from that box's
 * stored configuration on every call. addDevice registers a device key and reports whether the box
 * added it or already knew it. getSetupIssues asks the box for the issues that block adding a
 * given device type and turns each one into a domain SetupIssue through the issue mappers. The two
 * methods share no state beyond the configuration repository, so they can be called in any order.
 */
package networkapp.data.wdo.repositories

import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.api.entity.WdoAuthorizationState
import fr.evlevel.android.fbxosapi.api.requestdata.WdoAuthorizationData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import networkapp.data.wdo.mapper.IssueStatusToDomainMapper
import networkapp.data.wdo.mapper.IssueTypeToDomainMapper
import networkapp.data.wdo.mapper.SetupDeviceTypeToWdoMapper
import networkapp.domain.setup.model.DeviceAppend
import networkapp.domain.setup.model.DeviceAppendModel
import networkapp.domain.setup.model.InstallKeySource
import networkapp.domain.setup.model.SetupDeviceType
import networkapp.domain.setup.model.SetupIssue

class WdoRepositoryImpl(
    val preferences: FbxConfigurationRepository
) {

    /**
     * The service is looked up from the stored configuration for boxId each time, so a changed
     * configuration takes effect on the next call.
     */
    suspend fun addDevice(boxId: String, model: DeviceAppendModel) = with(EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))) {

        // This when has no else branch, so a new InstallKeySource must be mapped here before it compiles.
        val checkType = when (model.source) {
            // A manually typed key is sent with the manual_crc source, and a scanned one with
            // qrcode.
            InstallKeySource.MANUAL -> WdoAuthorizationData.Source.manual_crc
            InstallKeySource.SCAN -> WdoAuthorizationData.Source.qrcode
        }

        // Devices are always appended as repeaters
        return@with activateWirelessDevice(
            WdoAuthorizationData(
                source = checkType,
                type = SetupDeviceTypeToWdoMapper().invoke(SetupDeviceType.REPEATER),
                key = model.key
            )
        ).exec()
            .let {
                // The numeric id from the box is kept as a string, and the status when lists both
                // values with no else, so added maps to SUCCESS and exists maps to
                // ALREADY_ACTIVATED.
                DeviceAppend(
                    deviceId = it.id.toString(),
                    status = when (it.status) {
                        WdoAuthorizationState.Status.added -> DeviceAppend.Status.SUCCESS
                        WdoAuthorizationState.Status.exists -> DeviceAppend.Status.ALREADY_ACTIVATED
                    }
                )
            }
    }

    /**
     * The device type goes through SetupDeviceTypeToWdoMapper first, so anything other than
     * REPEATER throws before a request reaches the box.
     */
    suspend fun getSetupIssues(boxId: String, addedDeviceType: SetupDeviceType) =
        with(EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))) {

            val setupIssues = getWdoIssues(SetupDeviceTypeToWdoMapper().invoke(addedDeviceType)).exec()

            // Builds one SetupIssue per box issue in the same order, so an empty list from the box
            // gives an empty list; hasFix is copied as it is, while status also depends on
            // transient.
            return@with setupIssues.map {
                SetupIssue(
                    type = IssueTypeToDomainMapper().invoke(it.type),
                    hasFix = it.hasFix,
                    status = IssueStatusToDomainMapper().invoke(it)
                )
            }
        }
}
