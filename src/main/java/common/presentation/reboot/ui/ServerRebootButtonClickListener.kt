/*
 * Sends the main reboot button's click to the view model; the cast fails unless the container is a
 * ServerRebootViewHolder.
 */
package common.presentation.reboot.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer

internal class ServerRebootButtonClickListener(private val container: LayoutContainer) : View.OnClickListener {
    override fun onClick(view: View) =
        (container as ServerRebootViewHolder).viewModel.onButtonClick()
}
