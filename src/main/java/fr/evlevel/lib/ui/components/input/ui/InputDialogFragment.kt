/*
 * Abstract dialog fragment that asks a subclass for its InputDialogUi, shows it through
 * InputDialogViewHolder and returns the entered value as a navigation result. The view model's
 * validate event sends the result under the argument key and then dismisses. Its canValidate state
 * decides whether leaving needs the destructive quit confirmation.
 */
package fr.evlevel.lib.ui.components.input.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.R
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarDialogFragment
import fr.evlevel.lib.ui.components.input.model.InputDialogUi
import fr.evlevel.lib.ui.components.input.viewmodel.InputDialogViewModel
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard

@AndroidEntryPoint
abstract class InputDialogFragment : Hilt_InputDialogFragment() {

    abstract fun getUi(initialText: String?): InputDialogUi

    /**
     * Both arguments are read again on every access. initialText may be missing, but resultKey
     * must be a String or its cast throws.
     */
    private val initialText: String?
        get() = arguments?.get("initialText") as String?

    private val resultKey: String
        get() = arguments?.get("resultKey") as String

    /**
     * Built once on first use, so getUi runs a single time with the argument text.
     */
    val ui: InputDialogUi by lazy {
        getUi(initialText = initialText)
    }

    private val viewModel: InputDialogViewModel by viewModels()

    /**
     * Quitting without confirmation is allowed unless canValidate is true; null counts as not
     * validatable.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    override fun showQuitConfirmation(onConfirm: () -> Unit) {
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
            .setTitle(ui.quitConfirmation.title.toString(requireContext()))
            .setMessage(null)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.quit) { _, _ ->
                onConfirm()
            }
            .show()
    }

    override val fragmentLayout: Int
        @LayoutRes
        get() = R.layout.input_dialog_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dialog style taken from the UiComponent theme attributes
        requireContext().theme.obtainStyledAttributes(R.styleable.UiComponent).apply {
            setStyle(getResourceId(1, 0))
        }.recycle()

        // Each validate emission stores the value under resultKey, then dismisses.
        viewModel.validate.observe(this) {
            setNavigationResult(resultKey, it)
            dismiss()
        }
    }

    override fun onViewReady() {
        resetToolbar(ui.topTitle.toString(requireContext()).toString())

        InputDialogViewHolder(
            containerView,
            ui,
            viewLifecycleOwner,
            viewModel
        )
    }

    /**
     * Hides the keyboard first, which needs the view to still exist.
     */
    override fun dismiss() {
        requireView().hideKeyboard()
        super.dismiss()
    }
}
