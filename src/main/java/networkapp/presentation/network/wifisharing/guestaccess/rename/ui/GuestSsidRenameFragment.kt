/*
 * Shows the guest SSID rename form through a view holder and returns the chosen name to the
 * caller. The view model's done event drives the result: the name is posted under the result key
 * from the navigation arguments, then the screen closes.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R

import networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel.GuestSsidRenameViewModel

@AndroidEntryPoint
class GuestSsidRenameFragment : Hilt_GuestSsidRenameFragment() {
    /** Args */
    private val args by navArgs<GuestSsidRenameFragmentArgs>()

    /** Other */
    override val fragmentLayout: Int
        get() = R.layout.guest_wifi_rename
    private val viewModel: GuestSsidRenameViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Events
            observe(viewModel.done, ::onDone)
        }

        initializer.views { _, lifecycleOwner ->
            // Title
            toolbarTitle(R.string.wifi_sharing_ssid_edit_top_title)

            // ViewHolder
            GuestSsidRenameViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )
        }
    }

    /**
     * Returns false while canValidate holds true; a false or not yet set value lets the screen
     * quit.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    /** Callback when ViewModel notifies that rename is a success */
    private fun onDone(newName: String) {
        // Posted under the key the caller supplied, so the caller must read it back with that same
        // key.
        setNavigationResult(args.resultKey, newName)
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, this hides the soft keyboard through the container view so
        // it does not stay open once the screen is gone.
        containerView.hideKeyboard()
    }
}
