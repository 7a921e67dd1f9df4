/*
 * Describes a radio station; its genres, countries, regions and languages are lists of objects
 * each wrapping one id.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaRadio(
    val id: Long,
    val url: String,
    val name: String,
    val creationDate: Long,
    val logo: String?,
    val descriptionFr: String?,
    val websiteUrl: String?,
    val comment: String?,
    val headlineFr: String?,
    val editorId: Long?,
    val genres: List<Genre>,
    val countries: List<Country>?,
    val regions: List<Region>?,
    val languages: List<Language>
) {
    /**
     * Single-id wrappers; the countries and regions lists may be null, while genres and languages
     * may not.
     */
    data class Genre(
        val genreId: Long
    )

    data class Country(
        val countryId: Long
    )

    data class Region(
        val regionId: Long
    )

    data class Language(
        val languageId: Long
    )
}
