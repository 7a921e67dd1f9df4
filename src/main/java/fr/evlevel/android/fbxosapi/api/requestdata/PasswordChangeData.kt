/*
 * Carries a new password and an optional token that defaults to null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class PasswordChangeData(
    val password: String,
    val token: String? = null,
)
