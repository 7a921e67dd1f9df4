package networkapp.domain.device.model

/**
 * Connected splits counts into evlevel and other, while total is stored on its own rather than
 * summed.
 */
data class ConnectedDevice(
    val connected: Connected,
    val total: Int,
    val lanInterface: String
) {
    data class Connected(
        val evlevel: Int,
        val other: Int
    )
}
