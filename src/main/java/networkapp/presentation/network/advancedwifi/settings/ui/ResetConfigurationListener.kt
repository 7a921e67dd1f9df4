/*
 * Dialog button listener that asks the holder's view model to reset the configuration, whichever
 * button it is attached to.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.content.DialogInterface

class ResetConfigurationListener(
    private val holder: AdvancedWifiSettingsViewHolder,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        holder.viewModel.resetConfiguration()
    }
}
