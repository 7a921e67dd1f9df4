package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server

class BoxTypeToCanDisplayWifiPwdMapper : (Server.Model) -> Boolean {
    override fun invoke(model: Server.Model): Boolean {
        // Only the models declared at these positions can show the Wi-Fi key
        return when (model.ordinal) {
            // This matches on declaration order. Reordering or inserting enum entries changes
            // which models qualify.
            0, 1, 2, 4 -> true
            else -> false
        }
    }
}
