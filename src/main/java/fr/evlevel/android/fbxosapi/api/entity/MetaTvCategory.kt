/*
 * Immutable record of a TV category: id, name, description and channel count.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaTvCategory(
  val id: Long,
  val tvChannelCount: Int,
  val name: String,
  val descriptionFr: String
)
