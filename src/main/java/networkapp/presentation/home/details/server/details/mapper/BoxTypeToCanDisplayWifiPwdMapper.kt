/*
 * Decides from the server model alone whether the Wi-Fi key display setting applies: four models
 * give true, and every other model, including any added later, gives false.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server

class BoxTypeToCanDisplayWifiPwdMapper : (Server.Model) -> Boolean {
    override fun invoke(model: Server.Model): Boolean {
        // Only these models can show the Wi-Fi key
        return when (model) {
            Server.Model.Revolution, Server.Model.Mini, Server.Model.One, Server.Model.Pop -> true
            else -> false
        }
    }
}
