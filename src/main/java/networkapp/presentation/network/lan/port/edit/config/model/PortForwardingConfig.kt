/*
 * Holds the editable state of one port forwarding rule and is parcelable, so it can be passed
 * between Android components. A null id is sent to the domain as 0, and isNew chooses between the
 * add and edit button labels.
 */
package networkapp.presentation.network.lan.port.edit.config.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

@Parcelize
data class PortForwardingConfig(
    val id: String?,
    val isEnabled: Boolean,
    val hostname: String?,
    val sourceIp: PortForwardingSourceIp,
    val sourcePort: PortForwardingPort,
    val targetIp: String,
    val targetPort: PortForwardingPort,
    val protocol: PortForwarding.Protocol,
    val comment: String?,
    val isNew: Boolean,
) : Parcelable
