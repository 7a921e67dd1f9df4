/*
 * Rule entry identified by id and role; its type is template or node, and its text fields are
 * optional.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class HomeNodeRule(
    val type: Type,
    val name: String?,
    val role: Long,
    val label: String?,
    val roleLabel: String?,
    val iconUrl: String?,
    val id: Long,
) {
    enum class Type {
        template,
        node,
    }
}
