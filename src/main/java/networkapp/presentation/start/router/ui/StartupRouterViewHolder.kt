/*
 * Binds the startup router layout to its view model: loading and connection-error values observed
 * from init drive the progress views and a retry dialog. The dialog's buttons hand the user's
 * choice back to the view model.
 */
package networkapp.presentation.start.router.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RouterFragmentBinding
import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.viewmodel.StartupRouterViewModel

class StartupRouterViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: StartupRouterViewModel
) : LayoutContainer {

    private val binding: RouterFragmentBinding by viewBinding()
    /**
     * Kept so that a later false error value can dismiss the dialog shown for the earlier true
     * one.
     */
    private var retryDialog: AlertDialog? = null

    init {
        // Both observers are tied to the given lifecycle owner and registered at construction.
        viewModel.loading.observe(lifecycleOwner, ::initViews)
        viewModel.connectionError.observe(lifecycleOwner, ::onConnectionError)
    }

    private fun initViews(isLoading: Boolean) = with(binding) {
        startupUi.isGone = !isLoading
        when (isLoading) {
            true -> loading.hide()
            false -> loading.show()
        }
    }

    private fun onConnectionError(isError: Boolean) {
        if (isError) {
            // Progress views are hidden before the dialog appears; Cancel routes to the box list,
            // while Retry asks the view model to fetch the route again, passing null.
            binding.routerLoading.isGone = true
            binding.loading.hide()
            retryDialog = CompatMaterialAlertDialogBuilder(
                containerView.context,
                R.style.Dialog_Destructive
            )
                .setTitle(R.string.box_connect_internet_failed)
                .setNegativeButton(R.string.cancel) { _, _ -> viewModel.onRoute(StartRoute.BoxList) }
                .setPositiveButton(R.string.retry) { _, _ -> viewModel.fetchRoute(null) }
                .show()
        } else {
            // The safe call covers the case where no dialog was ever shown.
            retryDialog?.dismiss()
            retryDialog = null
        }
    }
}
