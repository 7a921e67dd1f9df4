/*
 * A dialog button listener with an empty click handler; the quit dialog uses it for its cancel
 * button.
 */
package common.presentation.reboot.ui

import android.content.DialogInterface

internal class ServerRebootDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?, which: Int
    ) {
    }
}
