/*
 * Holds a nullable authorization status, one of five states, and an optional challenge string.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class AuthorizationStatus(
        val status: Status?,
        val challenge: String?
) {
    enum class Status {
        unknown,
        pending,
        timeout,
        granted,
        denied
    }
}
