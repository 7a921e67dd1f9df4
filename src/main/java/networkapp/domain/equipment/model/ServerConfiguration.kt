/*
 * Pairs a uid with a Server.Model as one immutable value.
 */
package networkapp.domain.equipment.model

data class ServerConfiguration(
    val uid: String,
    val model: Server.Model,
)
