/*
 * Binds the empty-storage layout to the view model in both directions. Clicks on the one button go
 * to the view model. Each NoStorage value it publishes relabels and restyles that same button, so
 * the button reflects whether the app is installed.
 */
package networkapp.presentation.home.details.server.storage.empty.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.NoStorageFragmentBinding
import networkapp.presentation.home.details.server.storage.empty.model.NoStorage
import networkapp.presentation.home.details.server.storage.empty.viewmodel.NoStorageViewModel

class NoStorageViewHolder(
        override val containerView: View,
        lifeCycleOwner: LifecycleOwner,
        viewModel: NoStorageViewModel
) : LayoutContainer {

    private val binding by viewBinding<NoStorageFragmentBinding>()

    init {
        // The holder only reports the click; the resulting navigation comes back to the fragment
        // as a route.
        binding.noStorageButton.setOnClickListener { viewModel.onOpenFilesButtonClicked() }
        // Each delivered NoStorage value runs onNoStorage, updating the button in place.
        viewModel.noStorage.observe(lifeCycleOwner, ::onNoStorage)
    }

    private fun onNoStorage(noStorage: NoStorage) {
        val text: Int
        val style: Int
        // For example, isAppInstalled = true gives the open text with the outlined style, and
        // false gives the download text with the default material button style.
        if (noStorage.isAppInstalled) {
            text = R.string.equipment_server_no_storage_open_button
            style = R.attr.materialButtonOutlinedStyle
        } else {
            text = R.string.equipment_server_no_storage_download_button
            style = R.attr.materialButtonStyle
        }
        binding.noStorageButton.setButtonStyle(style)
        binding.noStorageButton.setText(text)
    }
}
