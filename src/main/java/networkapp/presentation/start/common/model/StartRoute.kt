/*
 * Sealed set of start-flow destinations: pairing, the box list, or a box-scoped route. The nesting
 * lets a caller match on BoxRoute or Ready alone and treat every subclass together.
 */
package networkapp.presentation.start.common.model

import common.presentation.common.model.Box

sealed class StartRoute {

    data object Pairing : StartRoute()

    data object BoxList : StartRoute()

    sealed class BoxRoute : StartRoute() {
        /**
         * Every Ready subclass overrides boxId and passes it up, so code holding any Ready can
         * read boxId without matching the exact subclass.
         */
        sealed class Ready(open val boxId: String) : BoxRoute() {
            //@formatter:off
            data class DeviceDetails(override val boxId: String, val deviceId: String, val lanInterface: String) : Ready(boxId)
            data class DeviceEdit(override val boxId: String, val deviceId: String, val lanInterface: String) : Ready(boxId)
            data class FirmwareUpdate(override val boxId: String) : Ready(boxId)
            data class Home(override val boxId: String) : Ready(boxId)
            //@formatter:on
        }

        data class Permission(val boxId: String) : BoxRoute()
        data class Timeout(val boxId: String) : BoxRoute()
        /**
         * Wake and Update hold the whole Box instead of only an id.
         */
        data class Wake(val box: Box) : BoxRoute()
        data class Update(val box: Box): BoxRoute()
    }
}
