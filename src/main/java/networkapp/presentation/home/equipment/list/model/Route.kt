/*
 * Defines where the equipment list can navigate: adding a device to a box, or opening one
 * equipment's details, with each route carrying the box id.
 */
package networkapp.presentation.home.equipment.list.model

import networkapp.presentation.common.model.Equipment

/**
 * Equipment list routes.
 */
sealed interface Route {

    data class AddDevice(
        val boxId: String
    ) : Route

    /**
     * Has one case per Equipment subtype, which lets the exhaustive when in EquipmentToRoute map
     * every kind to its details route.
     */
    sealed interface Details : Route {
        data class Server(
            val boxId: String,
            val equipment: Equipment.Server,
        ) : Details

        data class Player(
            val boxId: String,
            val equipment: Equipment.Player,
        ) : Details

        data class Repeater(
            val boxId: String,
            val equipment: Equipment.Repeater
        ) : Details

        data class Camera(
            val boxId: String,
            val equipment: Equipment.Camera,
        ) : Details

        data class Phone(
            val boxId: String,
            val equipment: Equipment.Phone,
        ) : Details
    }
}
