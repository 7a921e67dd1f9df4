/*
 * Dialog button handler that only closes its dialog and leaves all data unchanged.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.content.DialogInterface

class PortForwardViewHolderDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
