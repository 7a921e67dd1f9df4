/*
 * Abstract mapping from a player status to an equipment status.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Player

abstract class PlayerStatusToEquipmentState() : Function1<Player.Status, Equipment.Status>
