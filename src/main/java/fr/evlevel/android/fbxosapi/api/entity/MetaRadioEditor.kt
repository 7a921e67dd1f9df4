/*
 * Immutable record of a radio editor with its name, id and radio count.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaRadioEditor(
    val radioCount: Int,
    val name: String,
    val id: Long
)
