/*
 * Provides a screen for entering a MAC filter entry by hand, with a validate menu action that
 * submits the form through a screen-local view model. A second view model is shared across the
 * mac_filter navigation graph. When the local model reports that the update is done, the shared
 * model is refreshed and the screen is dismissed.
 */
package networkapp.presentation.network.macfilter.mac.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import common.presentation.common.ui.menu.ValidateMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.common.viewmodel.MacFilterViewModel
import networkapp.presentation.network.macfilter.mac.viewmodel.MacFilterManualViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MacFilterManualFragment : Hilt_MacFilterManualFragment() {
    override val fragmentLayout = R.layout.mac_filter_manual_fragment

    private val viewModel: MacFilterManualViewModel by viewModels()
    /**
     * Scoped to the mac_filter navigation graph, so this instance is shared with other
     * destinations in that graph rather than owned by this fragment.
     */
    private val macFilterViewModel: MacFilterViewModel by hiltNavGraphViewModels(R.id.mac_filter)

    override val setCurrentScreen: ((KClass<out Any>) -> Unit)?
        get() = viewModel::setCurrentScreen

    override fun init(savedInstanceState: Bundle?) {
        setTitleAndUp(R.string.mac_filter_manual_toolbar)

        val validateMenuProvider = ValidateMenuProvider { validate() }
        configureMenuProvider(validateMenuProvider)

        // Init view holder
        MacFilterManualViewHolder(containerView, viewLifecycleOwner, viewModel)

        // Observe changes on UI
        viewModel.canValidate.observe(viewLifecycleOwner) { validateMenuProvider.isValidateEnabled = it }
        // Refresh comes before dismiss because the shared model outlives this fragment, so the
        // rest of the graph sees the update.
        viewModel.updateDone.observe(viewLifecycleOwner) {
            macFilterViewModel.refresh()
            dismiss()
        }
    }

    override fun onQuitRequested() {
        requireView().hideKeyboard()
        super.onQuitRequested()
    }

    private fun validate() {
        // The nullable view means a missing view only skips hiding the keyboard, whereas
        // requireView in onQuitRequested would throw.
        view?.hideKeyboard()
        // Runs in the view model's scope so validation is not cancelled with the fragment's view;
        // failures go to errorHandler, and success arrives through updateDone.
        viewModel.viewModelScope.launch(viewModel.errorHandler) { viewModel.validate() }
    }
}
