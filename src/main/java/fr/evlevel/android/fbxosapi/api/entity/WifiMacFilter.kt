/*
 * A MAC filter rule with its whitelist or blacklist type and optional host details.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiMacFilter(
   val mac: String,
   val type: Type,
   val comment: String?,
   val hostname: String?,
   val id: String,
   val host: LanHost?,
) {
    enum class Type {
        whitelist,
        blacklist,
    }
}
