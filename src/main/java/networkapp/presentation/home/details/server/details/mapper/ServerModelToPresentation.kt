/*
 * Converts a domain server model to the presentation model one to one, mirroring
 * ServerModelToDomain. A round trip through both, for example Pop to Pop to Pop, returns the
 * starting value. ServerToDisplaySettings uses it to fill the settings model.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Model as DomainServerModel
import networkapp.presentation.home.details.server.details.model.Server

object ServerModelToPresentation : (DomainServerModel) -> Server.Model {

    override fun invoke(type: DomainServerModel): Server.Model = when (type) {
        DomainServerModel.Delta -> Server.Model.Delta
        DomainServerModel.Mini -> Server.Model.Mini
        DomainServerModel.One -> Server.Model.One
        DomainServerModel.Pop -> Server.Model.Pop
        DomainServerModel.Revolution -> Server.Model.Revolution
        DomainServerModel.Ultra.Anniversary -> Server.Model.Ultra.Anniversary
        DomainServerModel.Ultra.Regular -> Server.Model.Ultra.Regular
        DomainServerModel.Unknown -> Server.Model.Unknown
    }
}
