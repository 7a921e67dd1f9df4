/*
 * Wraps a nullable status taking one of five fixed values, unknown through denied.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PasswordResetStatus(
    val status: Status?
){
    enum class Status {
        unknown,
        pending,
        timeout,
        granted,
        denied
    }}
