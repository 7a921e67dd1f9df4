package networkapp.domain.equipment.model

import networkapp.domain.configuration.model.PasswordChangeInfo

/**
 * A warning the home screen shows: a recorded password change, or a problem with the repeater
 * installation.
 */
sealed class HomeWarningMessage {
    data class PasswordChanged(val info: PasswordChangeInfo) : HomeWarningMessage()

    data class RepeaterWarning(val problem: Problem) : HomeWarningMessage() {
        enum class Problem {
            NEED_AUTOFIX,
            NOT_INSTALLABLE
        }
    }
}
