package common.domain.box.model

/**
 * Wake state of a box, stored by name in the box's wake-state preferences.
 */
enum class BoxWakeState {
    AWAKEN,
    SLEEPING,
    SHUT_DOWN,
    UNKNOWN,
}
