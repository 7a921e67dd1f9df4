/*
 * Values ready to render in the form; protocol and validateButton are string resource ids, and
 * enableTargetPort is true only when sourcePort is non-empty.
 */
package networkapp.presentation.network.lan.port.edit.config.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

class PortForwardingConfigUi(
    val sourceIp: ParametricStringUi?,
    val targetIpName: String,
    val sourcePort: String,
    val targetPort: String,
    val enableTargetPort: Boolean,
    val protocol: Int,
    val comment: String?,
    val validateButton: Int,
)
