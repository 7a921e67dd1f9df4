/*
 * Converts a presentation server model to its domain counterpart one to one and is the inverse of
 * ServerModelToPresentation. Anniversary and Regular are matched one by one here, while
 * EquipmentModelToNameMapper takes every Ultra model at once.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Model as DomainServerModel
import networkapp.presentation.home.details.server.details.model.Server

object ServerModelToDomain : (Server.Model) -> DomainServerModel {

    override fun invoke(type: Server.Model): DomainServerModel = when (type) {
        Server.Model.Delta -> DomainServerModel.Delta
        Server.Model.Mini -> DomainServerModel.Mini
        Server.Model.One -> DomainServerModel.One
        Server.Model.Pop -> DomainServerModel.Pop
        Server.Model.Revolution -> DomainServerModel.Revolution
        Server.Model.Ultra.Anniversary -> DomainServerModel.Ultra.Anniversary
        Server.Model.Ultra.Regular -> DomainServerModel.Ultra.Regular
        Server.Model.Unknown -> DomainServerModel.Unknown
    }
}
