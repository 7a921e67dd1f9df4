/*
 * Abstract mapping from a camera status to an equipment status.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Camera
import networkapp.domain.equipment.model.Equipment

abstract class CameraToEquipmentStatus() : Function1<Camera.Status, Equipment.Status>
