/*
 * Shows a dialog telling the user that a VPN server protocol is not supported. The protocol
 * arrives through navigation arguments; initialize builds a toolbar and an AdviceUi made of the
 * protocol's name, a title-and-description page with an image, and a done label, while onStart
 * makes sure the Hilt-provided view model exists.
 */
package networkapp.presentation.vpn.server.unsupported.ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer
import networkapp.presentation.vpn.server.unsupported.viewmodel.VpnUnsupportedProtocolViewModel

@AndroidEntryPoint
class VpnUnsupportedProtocolDialog : Hilt_VpnUnsupportedProtocolDialog() {
    /**
     * viewModels() creates this lazily, scoped to the dialog, so it outlives configuration
     * changes; nothing is built until the property is first read.
     */
    private val unsupportedViewModel: VpnUnsupportedProtocolViewModel by viewModels()
    /**
     * Parsed lazily from the fragment's arguments Bundle on first access, so it must only be read
     * after the fragment has its arguments.
     */
    private val args by navArgs<VpnUnsupportedProtocolDialogArgs>()

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        builder.views { _, _ ->
            toolbar()
            // Same four-way protocol-to-name mapping as VpnServerProtocolToNameMapper, written
            // inline; both must change together when a protocol is added.
            val nameRes = when (args.protocol) {
                UnsupportedVpnServer.PPTP -> fr.evlevel.network.R.string.vpn_server_protocol_pptp
                UnsupportedVpnServer.IPSEC -> fr.evlevel.network.R.string.vpn_server_protocol_ipsec
                UnsupportedVpnServer.OPENVPN_ROUTED -> fr.evlevel.network.R.string.vpn_server_protocol_openvpn_routed
                UnsupportedVpnServer.OPENVPN_BRIDGE -> fr.evlevel.network.R.string.vpn_server_protocol_openvpn_bridge
            }
            val name = ParametricStringUi(ParametricStringUi.StringResource(nameRes), emptyList(), false)
            // The image uses WRAP_CONTENT in both directions, so it keeps its own size rather than
            // stretching.
            val page = AdviceUi.Page.createFromRes(
                ParametricStringUi(
                    ParametricStringUi.StringResource(fr.evlevel.network.R.string.vpn_server_list_unsupported_title),
                    emptyList(),
                    false,
                ),
                ParametricStringUi(
                    ParametricStringUi.StringResource(fr.evlevel.network.R.string.vpn_server_list_unsupported_desc),
                    emptyList(),
                    false,
                ),
                R.drawable.img_evlevel_os,
                AdviceUi.Page.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ),
            )
            // The advice is set inside the views block, so it is set each time this block runs.
            setAdviceUi(AdviceUi(
                name,
                page,
                fr.evlevel.network.R.string.vpn_server_list_unsupported_done,
            ))
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces creation of the view model
        unsupportedViewModel
        VpnUnsupportedProtocolDialog::class
    }
}
