/*
 * Password creation outcome, passing only its success flag to PasswordResult.
 */
package common.domain.box.model

class PasswordCreateResult(success: Boolean) : PasswordResult(success)
