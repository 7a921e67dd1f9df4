/*
 * Abstract mapper from an equipment to its details route; subclasses supply the mapping.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.model.Route

internal abstract class EquipmentToDetailsRoute : (Equipment) -> Route.Details
