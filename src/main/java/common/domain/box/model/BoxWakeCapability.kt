package common.domain.box.model

/**
 * Whether a box can be woken up remotely (Wake-on-PON), stored by name; UNKNOWN until checked.
 */
enum class BoxWakeCapability {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN,
}
