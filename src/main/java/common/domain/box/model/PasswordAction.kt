/*
 * Three password actions; only Reset carries data, a token string.
 */
package common.domain.box.model

sealed class PasswordAction {
    data object Create : PasswordAction()
    data object Login : PasswordAction()
    data class Reset(val token: String) : PasswordAction()
}
