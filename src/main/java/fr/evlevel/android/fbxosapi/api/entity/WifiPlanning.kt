/*
 * Planning settings: an enable flag, an optional resolution and a list of on/off mapping items.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiPlanning(
    val usePlanning: Boolean,
    val resolution: Int?,
    val mapping: List<MappingItem>
) {
    enum class MappingItem {
        on,
        off,
    }
}
