/*
 * Snackbar action that requires its container to be a WifiActivationViewHolder, casting it to
 * raise the view model's manual-action event.
 */
package common.presentation.common.wifiactivation.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer

internal class WifiActivationViewHolderClickListener(
    private val container: LayoutContainer
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(container as WifiActivationViewHolder) {
            viewModel._requireManualAction.value = Unit
        }
    }
}
