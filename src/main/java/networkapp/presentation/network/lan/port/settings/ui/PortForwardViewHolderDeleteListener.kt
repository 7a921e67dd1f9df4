/*
 * Dialog button handler that asks the holder's view model to delete the rule whose id it stores.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.content.DialogInterface

class PortForwardViewHolderDeleteListener(
    private val holder: PortForwardViewHolder,
    private val value: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        holder.viewModel.deletePortForward(value)
    }
}
