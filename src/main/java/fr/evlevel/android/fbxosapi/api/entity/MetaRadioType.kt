/*
 * Value record of a radio type, holding only nameFr and id.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaRadioType(
    val nameFr: String,
    val id: Long
)
