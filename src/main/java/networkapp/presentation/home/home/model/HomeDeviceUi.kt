package networkapp.presentation.home.home.model

import networkapp.presentation.home.details.common.model.EquipmentStatusUi
import networkapp.presentation.home.details.common.model.NetworkConnectionUi

data class HomeDeviceUi(
    val id: String,
    val name: String?,
    val defaultNameRes: Int,
    val icon: Int,
    val status: EquipmentStatusUi,
    val connection: NetworkConnectionUi?,
    val badgeIcon: Badge?
) {
    /**
     * All three fields are nullable, so any of text, background or tint may be absent.
     */
    data class Badge(
        val text: String?,
        val background: Int?,
        val backgroundTint: Int?
    )
}
