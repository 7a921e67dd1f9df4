package fr.evlevel.android.fbxosapi.api.entity

/**
 * Metadata TV/Radio country
 */
data class MetaCountry(
    val radioCount: Int,
    val tvChannelCount: Int,
    val alpha3: String,
    val nameFr: String,
    val isoNumber: Int
)
