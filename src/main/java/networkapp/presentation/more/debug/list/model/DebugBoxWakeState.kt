package networkapp.presentation.more.debug.list.model

/**
 * The box wake states that can be picked on the debug screen (the domain's BoxWakeState values).
 */
enum class DebugBoxWakeState {
    AWAKEN, SLEEPING, SHUT_DOWN, UNKNOWN
}
