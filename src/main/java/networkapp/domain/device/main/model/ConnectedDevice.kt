package networkapp.domain.device.main.model

/**
 * Nothing here ties total to the sum of the evlevel and other counts.
 */
data class ConnectedDevice(val connected: Connected, val total: Int, val lanInterface: String) {

    data class Connected(val evlevel: Int, val other: Int)
}
