/*
 * Abstract function type that maps a server model to an Int image value.
 */
package networkapp.presentation.home.equipment.setup.phone.mapper

import networkapp.domain.equipment.model.Server

abstract class ServerTypeToPlugPhoneImage : (Server.Model) -> Int
