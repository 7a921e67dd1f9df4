/*
 * Request payload pairing a key with its source and type.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class WdoAuthorizationData(
    val source: Source,
    val type: Type,
    val key: String,
) {
    enum class Source { qrcode, manual_crc }
    enum class Type { wmr }
}
