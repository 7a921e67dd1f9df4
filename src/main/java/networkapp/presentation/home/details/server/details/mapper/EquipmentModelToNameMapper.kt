/*
 * Turns a presentation server model into the string resource id of its display name. The when has
 * no else branch, so adding a model makes this fail to compile until it gets a name.
 */
package networkapp.presentation.home.details.server.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.server.details.model.Server

class EquipmentModelToNameMapper : (Server.Model) -> Int {

    override operator fun invoke(model: Server.Model): Int {
        return when (model) {
            Server.Model.Delta -> R.string.equipment_server_model_delta
            Server.Model.Mini -> R.string.equipment_server_model_mini
            Server.Model.One -> R.string.equipment_server_model_one
            Server.Model.Pop -> R.string.equipment_server_model_v8
            Server.Model.Revolution -> R.string.equipment_server_model_revolution
            is Server.Model.Ultra -> R.string.equipment_server_model_v9
            Server.Model.Unknown -> R.string.equipment_server_model_unknown
        }
    }
}
