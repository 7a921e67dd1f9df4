package networkapp.presentation.device.common.model

/**
 * The orders the device list can be shown in, one for each order of the domain.
 */
enum class DeviceSortType {
    NAME,
    DEVICE_TYPE,
    CONNEXION_TYPE,
    FIRST_CONNECTION,
    DISCONNECTION
}
