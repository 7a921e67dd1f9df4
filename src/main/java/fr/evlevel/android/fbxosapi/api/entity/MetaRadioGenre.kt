/*
 * Value record of a radio genre: nameFr, radioCount, typeId, id.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaRadioGenre(
    val radioCount: Int,
    val nameFr: String,
    val typeId: Long,
    val id: Long
)
