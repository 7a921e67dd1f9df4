/*
 * Returns a picked port to the caller by storing it as a navigation result under the resultKey
 * argument and then dismissing the picker fragment.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui

import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

internal class PortSelectedListener(
    private val fragment: PortForwardSourcePortFragment
) : (PortForwardingPort) -> Unit {

    override fun invoke(port: PortForwardingPort) {
        fragment.setNavigationResult(fragment.args.resultKey, port)
        fragment.dismiss()
    }
}
