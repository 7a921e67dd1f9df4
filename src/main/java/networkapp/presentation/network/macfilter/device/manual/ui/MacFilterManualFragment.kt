/*
 * Shows the manual MAC filter screen: the view setup builds a MacFilterManualViewHolder over the
 * container view with the view model. When the view model's updateDone fires, the fragment posts a
 * result under the caller's refreshKey and dismisses itself.
 */
package networkapp.presentation.network.macfilter.device.manual.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.device.manual.viewmodel.MacFilterManualViewModel

internal class MacFilterManualFragment : Hilt_MacFilterManualFragment() {

    private val args: MacFilterManualFragmentArgs by navArgs()
    private val viewModel: MacFilterManualViewModel by viewModels()

    override val fragmentLayout = R.layout.mac_filter_manual_fragment

    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.updateDone) {
                // The value -1 is fixed, so only the key from the navigation args tells the
                // receiving screen which result arrived.
                setNavigationResult(args.refreshKey, -1)
                dismiss()
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.mac_filter_manual_toolbar)
            MacFilterManualViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun quit() {
        // Runs before super.quit so the keyboard is hidden while the view still exists;
        // requireView throws if the view is already gone.
        requireView().hideKeyboard()
        super.quit()
    }
}
