/*
 * Immutable record of a TV pack; only description and logo may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaTvPack(
    val id: Long,
    val aboId: Long,
    val name: String,
    val description: String?,
    val logo: String?,
    val price: Int,
    val cat5: Boolean,
    val browsable: Boolean,
    val opened: Boolean
)
