/*
 * Lists roles, each mapping a role id to node ids, plus optional untyped fields.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal data class HomeNodeRuleConfigurationData(
    val roles: List<Role>,
    val fields: List<Any>?,
) {
    data class Role(val role: Long, val node: List<Long>)
}
