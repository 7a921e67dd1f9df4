/*
 * Wraps a lambda as a dialog button listener that runs it on every click, whatever the button.
 */
package common.presentation.reboot.ui

import android.content.DialogInterface

internal class ServerRebootDialogActionListener(private val action: () -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.invoke()
    }
}
