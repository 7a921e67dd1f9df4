/*
 * Reports whether an authorization id was newly added or already existed. The lowercase constant
 * names are matched by name, with no annotation.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WdoAuthorizationState(
    val id : Long,
    val status: Status
) {
    enum class Status {
        added,
        exists
    }
}
