package networkapp.domain.box.model

import common.domain.box.model.BoxModel

/**
 * Pairs the model of the rebooted box with how far the reboot has progressed.
 */
data class BoxReboot(val boxModel: BoxModel, val status: Status) {

    enum class Status {
        /**
         * A reboot was triggered, waiting for the box to reboot.
         */
        REBOOTING,

        /**
         * The app is connected to the box after a reboot.
         */
        CONNECTED,

        /**
         * When unable to get the status of the reboot operation.
         */
        UNKNOWN
    }
}
