/*
 * Builds the NavDirections for every destination of the server details screen. The private
 * constructor means callers reach the factories only through the companion. Each factory forwards
 * its arguments unchanged to the class it names.
 */
package networkapp.presentation.home.details.server.details.ui

import androidx.navigation.NavDirections
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.model.Server

/**
 * The server details screen's actions, each built by its action class.
 */
class ServerDetailFragmentDirections private constructor() {
    companion object {
        fun actionServerDetailToDisplaySettings(boxId: String, settings: DisplaySettings): NavDirections =
            ActionServerDetailToDisplaySettings(boxId, settings)

        fun serverDetailToDeviceListFragment(boxId: String, accessPointId: String, peer: Equipment.Server): NavDirections =
            ServerDetailToDeviceListFragment(boxId, accessPointId, peer)

        /**
         * Takes only the Server and, unlike its siblings, no boxId.
         */
        fun serverDetailFragmentToOtherInfo(configuration: Server): NavDirections =
            ServerDetailFragmentToOtherInfo(configuration)

        fun actionServerDetailToStorageList(boxId: String): NavDirections = ActionServerDetailToStorageList(boxId)

        fun actionServerDetailToNoStorage(boxId: String): NavDirections = ActionServerDetailToNoStorage(boxId)

        fun actionServerDetailToReboot(boxId: String): NavDirections = ActionServerDetailToReboot(boxId)

        fun actionServerDetailToShutdown(boxId: String): NavDirections = ActionServerDetailToShutdown(boxId)

        /**
         * server may be null and is passed on as given.
         */
        fun actionServerDetailToFirmware(boxId: String, server: Server?): NavDirections =
            ActionServerDetailToFirmware(boxId, server)

        fun actionServerDetailToLedStrip(boxId: String): NavDirections = ActionServerDetailToLedStrip(boxId)
    }
}
