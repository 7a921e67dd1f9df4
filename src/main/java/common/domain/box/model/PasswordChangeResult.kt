/*
 * Password change outcome, passing only its success flag to PasswordResult.
 */
package common.domain.box.model

class PasswordChangeResult(success: Boolean) : PasswordResult(success)
