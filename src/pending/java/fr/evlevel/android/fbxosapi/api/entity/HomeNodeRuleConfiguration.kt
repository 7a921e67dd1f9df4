/*
 * Lists the nodes, which may be null, configured under one role, together with a label and a multi
 * flag.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class HomeNodeRuleConfiguration(
    val role: Long,
    val multi: Boolean,
    val label: String?,
    val nodes: List<HomeNode>?,
)
