/*
 * Shows a text input dialog for entering a custom repeater location, optionally pre-filled and
 * guarded by a quit confirmation. Hilt injects the fragment, and on every start it reports its
 * screen through the repository of the analytics use case held by its view model.
 */
package networkapp.presentation.home.details.repeater.picker.custom.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.model.QuitConfirmationDialogUi
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.input.model.InputDialogUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.picker.custom.viewmodel.CustomLocationViewModel

@AndroidEntryPoint
class CustomLocationDialogFragment : Hilt_CustomLocationDialogFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes; only its analytics use case
     * is used here.
     */
    private val viewModel by viewModels<CustomLocationViewModel>()

    /**
     * Builds the input dialog, pre-filled with initialValue, and sets quitConfirmation so that leaving
     * it goes through a quit confirmation.
     */
    override fun getUi(initialValue: String?): InputDialogUi = InputDialogUi(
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
        text = initialValue,
        quitConfirmation = QuitConfirmationDialogUi
    )

    override fun initialize(init: Initializer, arguments: Bundle?) {
        // Uses the same title resource as the dialog's top title; both lambda arguments are
        // ignored.
        init.views { _, _ -> toolbarTitle(R.string.equipment_location_custom_title) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning to the dialog records the screen again.
        viewModel.statsUseCase.repository.setCurrentScreen(
            CustomLocationDialogFragment::class,
            "repeaterLocation",
            "custom"
        )
    }
}
