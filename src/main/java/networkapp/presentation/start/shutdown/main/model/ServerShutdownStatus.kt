package networkapp.presentation.start.shutdown.main.model

import common.presentation.common.model.BoxType

/**
 * The shutdown screen's state: the box type it shows and where the shutdown stands.
 */
data class ServerShutdownStatus(
    val boxType: BoxType,
    val status: Status
) {
    enum class Status {
        READY,
        SHUTTING_DOWN,
        DOWN
    }
}
