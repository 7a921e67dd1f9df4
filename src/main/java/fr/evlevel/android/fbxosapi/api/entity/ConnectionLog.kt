/*
 * Records one connection log entry: its kind, state, link medium, bandwidths and date.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * Only id, type and date are required; every other field may be null.
 */
data class ConnectionLog(
    val id: Long,
    val state: State?,
    val type: Type,
    val bwDown: Long?,
    val bwUp: Long?,
    val link: Link?,
    val conn: String?,
    val date: Long
) {
    enum class Type {
        link, conn
    }

    enum class State {
        not_available, fault, up, down, training, l2_auth_failed, l3_auth_failed, l3_peer_detected
    }

    enum class Link {
        adsl, vdsl, ftth, ethernet, backup_4g
    }
}
