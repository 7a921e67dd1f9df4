/*
 * Immutable record of a language with its radio and TV channel counts.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaLanguage(
    val radioCount: Int,
    val tvChannelCount: Int,
    val alpha3: String,
    val descriptionFr: String,
    val id: Long
)
