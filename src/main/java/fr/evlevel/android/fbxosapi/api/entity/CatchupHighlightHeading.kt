/*
 * Holds a catchup highlight heading's id, optional name and highlight count.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class CatchupHighlightHeading(val highlightCount: Int,
                                   val name: String?,
                                   val id: Long)
