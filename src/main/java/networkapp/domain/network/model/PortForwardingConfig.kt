package networkapp.domain.network.model

/**
 * PortForwarding config
 */
data class PortForwardingConfig(
    /**
     * List of port forwardings
     */
    val portForwardingList: List<PortForwarding>,

    /**
     * gateway Ip
     */
    val gatewayIp: String,

    /**
     * netmask
     */
    val netmask: String,
)
