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
     * The background is always set; the text and its tint may be absent.
     */
    data class Badge(
        val text: String? = null,
        val background: Int,
        val backgroundTint: Int? = null
    )
}
