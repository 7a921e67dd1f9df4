/*
 * Gives the message dialog its view model and mapper, with the view model supplied through Hilt
 * and scoped to this dialog.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.home.advice.repeater.tooclose.viewmodel.HomeMessageViewModel
import networkapp.presentation.home.home.mappers.HomeMessageMapper

@AndroidEntryPoint
class HomeMessageDialog : Hilt_HomeMessageDialog() {
    override val messageViewModel: HomeMessageViewModel by viewModels()
    /**
     * The mapper is built lazily because requireContext throws until the dialog is attached.
     */
    override val messageMapper: HomeMessageMapper by lazy { HomeMessageMapper(requireContext()) }
}
