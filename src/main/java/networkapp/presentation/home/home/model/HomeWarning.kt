/*
 * Home warning states are none, a password change with its details, or a repeater needing
 * auto-fix; the singletons return their names from toString.
 */
package networkapp.presentation.home.home.model

sealed interface HomeWarning {
    data object None : HomeWarning {
        override fun toString(): String {
            return "None"
        }
    }

    data class PasswordChange(val info: PasswordChangeInfo) : HomeWarning
    data object RepeaterNeedAutoFix : HomeWarning {
        override fun toString(): String {
            return "RepeaterNeedAutoFix"
        }
    }
}
