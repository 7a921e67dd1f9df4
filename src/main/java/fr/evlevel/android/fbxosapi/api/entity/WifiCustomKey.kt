/*
 * Immutable custom Wi-Fi key: an id, a remaining count, an optional user list and the nested
 * parameters it was set up with.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiCustomKey(
    val id: Long,
    val remaining: Long,
    val users: List<User>?,
    val params: Params
) {
    /**
     * Both fields are nullable, so a user may carry either, both or neither.
     */
    data class User(
        val hostname: String?,
        val host: LanHost?
    )
    data class Params(
        val description: String?,
        val key: String,
        val maxUseCount: Int,
        val duration: Long,
        val accessType: AccessType?
    ) {
        enum class AccessType { full, net_only }
    }
}
