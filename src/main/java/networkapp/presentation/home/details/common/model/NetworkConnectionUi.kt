/*
 * Holds resource ids for a connection's name and icon, plus a nullable level.
 */
package networkapp.presentation.home.details.common.model

data class NetworkConnectionUi(
    val typeName: Int,
    val typeImage: Int,
    val typeIconLevel: Int?,
)
