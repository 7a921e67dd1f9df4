/*
 * Immutable value describing one port-forwarding rule: protocol, WAN port range, LAN target,
 * source address, comment and host.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * When no identifier is supplied, id defaults to 0.
 */
data class PortForwardingConfig(
        val enabled: Boolean,
        val ipProto: Protocol,
        val wanPortStart: Int?,
        val wanPortEnd: Int?,
        val lanIp: String?,
        val lanPort: Int?,
        val srcIp: String?,
        val comment: String?,
        val id: Long = 0,
        val hostname: String?,
        val host: LanHost?) {
    enum class Protocol { tcp, udp }
}
