package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Download blacklist add entry
 */
data class DownloadBlacklistData(
    /**
     * host name/IP to blacklist
     */
    val host: String,
    /**
     * expiration of the entry
     */
    val expire: Int
)
