/*
 * Request payload for a port forwarding rule: the enabled flag and protocol are required, while
 * ports, addresses and comment may be null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig

data class PortForwardingConfigData(
    val enabled: Boolean,
    val ipProto: PortForwardingConfig.Protocol,
    val wanPortStart: Int?,
    val wanPortEnd: Int?,
    val lanIp: String?,
    val lanPort: Int?,
    val srcIp: String?,
    val comment: String?,
)
