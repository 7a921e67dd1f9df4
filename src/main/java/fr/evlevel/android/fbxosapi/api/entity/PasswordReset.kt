/*
 * Pairs a token string with a numeric trackId for a password reset.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PasswordReset(
        val token: String,
        val trackId: Long,
)
