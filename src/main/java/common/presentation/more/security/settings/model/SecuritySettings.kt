package common.presentation.more.security.settings.model

/**
 * The security screen's state: INIT until a PIN protects the app, EDIT afterwards.
 */
data class SecuritySettings(
    val isBioAuthEnabled: Boolean,
    val isBioAuthAvailable: Boolean,
    val state: State,
) {
    enum class State {
        INIT,
        EDIT,
    }
}
