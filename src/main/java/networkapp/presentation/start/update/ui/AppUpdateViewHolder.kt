/*
 * Observes in-app update status and shows a snackbar, anchored to the bottom navigation, for
 * downloading, ready-to-install and failed states that are not yet ignored. Each state maps to an
 * AppUpdateUi, whose action button sends INSTALL or RETRY back to the view model. Any dismissal
 * marks the view model's current status as ignored and republishes it, so that status is not shown
 * again.
 */
package networkapp.presentation.start.update.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import common.presentation.update.inapp.model.AppUpdate
import common.presentation.update.inapp.viewmodel.AppUpdateViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import networkapp.presentation.start.update.model.AppUpdateUi

class AppUpdateViewHolder(
    containerView: CoordinatorLayout,
    anchor: BottomNavigationView,
    owner: LifecycleOwner,
    val viewModel: AppUpdateViewModel
) : LayoutContainer {

    override val containerView: View = containerView
    val anchor: View = anchor

    // Material's queue holds a snackbar waiting behind the one shown only weakly, so the last one is kept here.
    private var snackbar: Snackbar? = null

    init {
        // Tied to the owner's lifecycle, so updates stop arriving once it is destroyed.
        viewModel.updateStatus.observe(owner, ::onUpdateStatus)
    }

    private fun onUpdateStatus(update: AppUpdate) {
        if (!update.ignored) {
            // Other states map to null and show nothing.
            val ui = when (update) {
                is AppUpdate.Downloading -> AppUpdateUi(
                    R.string.inapp_update_downloading,
                    5000,
                    null
                )
                is AppUpdate.ReadyToInstall -> AppUpdateUi(
                    R.string.inapp_update_ready,
                    Snackbar.LENGTH_INDEFINITE,
                    R.string.inapp_update_ready_action
                )
                is AppUpdate.Error -> AppUpdateUi(
                    R.string.inapp_update_failed,
                    Snackbar.LENGTH_INDEFINITE,
                    R.string.inapp_update_failed_action
                )
                else -> null
            }
            if (ui != null) {
                // Downloading passes 5000 as a custom duration in milliseconds; LENGTH_INDEFINITE
                // keeps the other two visible until they are dismissed or their action is used.
                snackbar = Snackbar.make(containerView, ui.text, ui.durationInMs).apply {
                    anchorView = anchor

                    ui.buttonText?.also {
                        setAction(it) {
                            // Uses the update captured when this snackbar was built, not the view
                            // model's current status.
                            val action = when (update) {
                                is AppUpdate.ReadyToInstall -> AppUpdateViewModel.Action.INSTALL
                                is AppUpdate.Error -> AppUpdateViewModel.Action.RETRY
                                else -> null
                            }

                            if (action != null) {
                                viewModel.onAction(action)
                            }
                        }
                    }

                    // Once dismissed, the update is marked as ignored so it isn't shown again
                    addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            // Acts on whatever status is current, which may be newer than the one
                            // this snackbar showed. Reassigning the same object notifies observers
                            // again, and onUpdateStatus then skips it because it is ignored.
                            viewModel._updateStatus.value?.apply {
                                setIgnored()
                                viewModel._updateStatus.value = this
                            }
                        }
                    })
                }.also { it.show() }
            }
        }
    }
}
