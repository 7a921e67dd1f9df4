/*
 * Dialog that shows the VPN server help pages. On view setup it adds a toolbar and fills the
 * advice view from VpnServerAdvicePageListToUi. On each start it reports itself as the current
 * screen through its view model.
 */
package networkapp.presentation.vpn.server.help.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import networkapp.presentation.vpn.server.help.mapper.VpnServerAdvicePageListToUi
import networkapp.presentation.vpn.server.help.viewmodel.VpnServerHelpViewModel

@AndroidEntryPoint
class VpnServerHelpDialog : Hilt_VpnServerHelpDialog() {
    private val helpViewModel by viewModels<VpnServerHelpViewModel>()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, _ ->
            toolbar()
            val ui = VpnServerAdvicePageListToUi().invoke()
            setAdviceUi(ui)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the dialog reports it again.
        helpViewModel.setCurrentScreen(VpnServerHelpDialog::class)
    }
}
