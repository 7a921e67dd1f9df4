/*
 * Immutable record of one VOD offer, typed by the nested Format and Model enums; no field may be
 * null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaVod(
    val editorId: String,
    val price: Int,
    val offerId: String,
    val dolby51: Boolean,
    val timeRangeStart: Long,
    val timeRangeEnd: Long,
    val tvodwindow: Int,
    val plurimediaEmissionId: Int,
    val version: String,
    val model: Model,
    val id: Long,
    val format: Format,
    val vodServiceId: Long
) {

    /**
     * Each constant carries a display label, e.g. uhd_hdr gives "4K HDR".
     */
    enum class Format(val string: String) {
        sd("SD"),
        hd("HD"),
        uhd_sdr("4K"),
        uhd_hdr("4K HDR")
    }

    enum class Model {
        tvod,
        svod,
        est
    }
}
