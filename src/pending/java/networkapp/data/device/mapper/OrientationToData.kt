package networkapp.data.device.mapper

import networkapp.domain.equipment.model.ServerLcdConfig.Orientation

/**
 * The four upright orientations map clockwise to 0..3, e.g. RIGHT is 1 and LEFT is 3.
 */
class OrientationToData : (Orientation) -> Int {
    override fun invoke(orientation: Orientation) =
            when (orientation) {
                Orientation.TOP -> 0
                Orientation.TOP_INVERTED -> TODO()
                Orientation.RIGHT -> 1
                Orientation.RIGHT_INVERTED -> TODO()
                Orientation.BOTTOM -> 2
                Orientation.BOTTOM_INVERTED -> TODO()
                Orientation.LEFT -> 3
                Orientation.LEFT_INVERTED -> TODO()
            }
}
