package common.domain.box.model

/**
 * Firmware state of the box as its update status reports it.
 */
enum class UpdateState {
    INITIALIZING,
    UPDATING,
    UP_TO_DATE,
    ERROR,
}
