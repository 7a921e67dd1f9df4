/*
 * Holds one download blacklist entry: a host, an expire value, a global flag and a reason from a
 * fixed enum.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class DownloadBlacklist(
        var host: String?,
        var expire: Int,
        var global: Boolean,
        var reason: Reason) {
    /**
     * Constants keep lower-case names, so a by-name lookup such as enumValueOf needs the exact
     * lower-case string.
     */
    enum class Reason {
        not_blacklisted,
        crypto_not_supported,
        connect_fail,
        hs_timeout,
        hs_failed,
        hs_crypt_failed,
        hs_crypto_disabled,
        torrent_not_found,
        read_failed,
        write_failed,
        crap_received,
        conn_closed,
        timeout,
        blocklist,
        user
    }
}
