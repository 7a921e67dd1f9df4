/*
 * Describes one highlighted entry whose priv payload type T is chosen by the user; only ratio is
 * non-null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class TvHighlightItem<T>(
    val image: String?,
    val title: String?,
    val typeReco: Type?,
    val link: String?,
    val ratio: Int,
    val logo: String?,
    val priv: T?
) {
    enum class Type {
        tv,
        vod,
        replay
    }
}
