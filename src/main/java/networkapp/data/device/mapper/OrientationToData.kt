package networkapp.data.device.mapper

import networkapp.domain.equipment.model.ServerLcdConfig.Orientation

/**
 * The four upright orientations map clockwise to 0..3, e.g. ROTATED_RIGHT is 1 and ROTATED_LEFT is 3.
 */
class OrientationToData : (Orientation) -> Int {
    override fun invoke(orientation: Orientation) =
            when (orientation) {
                Orientation.STANDARD -> 0
                Orientation.ROTATED_RIGHT -> 1
                Orientation.UPSIDE_DOWN -> 2
                Orientation.ROTATED_LEFT -> 3
            }
}
