/*
 * Shows an input dialog for entering a custom location, with its title, message and hint taken
 * from string resources and a quit confirmation attached. Each time the dialog starts, it reports
 * itself to the stats repository as the repeaterLocation screen with the custom label.
 */
package networkapp.presentation.home.details.repeater.location.custom.ui

import androidx.fragment.app.viewModels
import common.presentation.common.model.QuitConfirmationDialogUi
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.input.model.InputDialogUi
import fr.evlevel.lib.ui.components.input.ui.InputDialogFragment
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.location.custom.viewmodel.CustomLocationViewModel

@AndroidEntryPoint
class CustomLocationDialogFragment : InputDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(); in this code it is used only to reach the stats use
     * case's repository.
     */
    private val viewModel: CustomLocationViewModel by viewModels()

    /**
     * The given input becomes the field text; both ParametricStringUi values get an empty argument
     * list and false.
     */
    override fun getUi(inputValue: String?): InputDialogUi = InputDialogUi(
        topTitle = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.equipment_location_custom_title),
            emptyList(),
            false
        ),
        message = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.equipment_location_custom_message),
            emptyList(),
            false
        ),
        hint = R.string.equipment_location_custom_hint,
        text = inputValue,
        quitConfirmation = QuitConfirmationDialogUi
    )

    override fun onStart() {
        super.onStart()
        viewModel.statsUseCase.repository.setCurrentScreen(
            CustomLocationDialogFragment::class,
            "repeaterLocation",
            "custom"
        )
    }
}
