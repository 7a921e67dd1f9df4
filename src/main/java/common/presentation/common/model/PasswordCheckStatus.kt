package common.presentation.common.model

/**
 * Outcome of one password check as the screen shows it.
 */
enum class PasswordCheckStatus {
    VALID,
    FAILED,
    INFO,
}
