package networkapp.data.device.mapper

import networkapp.domain.equipment.model.ServerLcdConfig.Orientation

/**
 * The four upright orientations map to their clockwise rotation in degrees, e.g. ROTATED_RIGHT is 90 and ROTATED_LEFT is 270.
 */
class OrientationToData : (Orientation) -> Int {
    override fun invoke(orientation: Orientation) =
            when (orientation) {
                Orientation.STANDARD -> 0
                Orientation.ROTATED_RIGHT -> 90
                Orientation.UPSIDE_DOWN -> 180
                Orientation.ROTATED_LEFT -> 270
            }
}
