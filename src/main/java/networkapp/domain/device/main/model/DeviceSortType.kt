package networkapp.domain.device.main.model

/**
 * The orders the device list can be sorted in.
 */
enum class DeviceSortType {
    NAME,
    DEVICE_TYPE,
    CONNEXION_TYPE,
    FIRST_CONNECTION,
    DISCONNECTION
}
