package common.presentation.start.auth.model

/**
 * What the lock screen shows under its keypad: the prompt, or the error after a wrong PIN.
 */
data class BioAuthentication(val state: State = State.IDLE) {
    enum class State { IDLE, ERROR }
}
