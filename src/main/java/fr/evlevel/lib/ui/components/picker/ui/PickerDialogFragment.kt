package fr.evlevel.lib.ui.components.picker.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult

abstract class PickerDialogFragment<T : Parcelable, R : Parcelable> : AppCompatDialogFragment(),
    LayoutContainer {
    /**
     * Abstract value to which the procedural picker view model is assigned
     */
    abstract val pickerViewModel: PickerViewModel<T, R>

    /**
     * Abstract value to which the procedural picker UI mapper is assigned.
     * The UI mapper interprets the procedural picker model into UI values.
     */
    abstract val pickerUiMapper: (T, Set<Int>?) -> PickerUi<R>

    abstract val list: RecyclerView
    abstract val validationButton: DynamicStyleButton

    /**
     * The fragment's view, which the pickers' view bindings look up.
     */
    override val containerView: View get() = requireView()

    /**
     * Read once, on first use; null when the arguments carry no "resultKey".
     */
    private val resultKey: String? by lazy { arguments?.getString("resultKey") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

        // Tied to the view lifecycle, so observers are removed with the view and do not pile up
        // when it is recreated.
        pickerViewModel.result.observe(viewLifecycleOwner) { result ->
            onResult(result)
        }
        pickerViewModel.onClose.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    /**
     * Only reports the cancel to the view model; the dialog closes as part of cancelling.
     */
    override fun onCancel(dialog: DialogInterface) {
        pickerViewModel.onCancel()
    }

    /**
     * Overrides must call super, which wires the list and button to the view model.
     */
    @CallSuper
    open fun initView() {
        PickerViewHolder(
            list,
            validationButton,
            viewLifecycleOwner,
            pickerViewModel,
            pickerUiMapper,
            null,
        )
    }

    /**
     * Without a resultKey the result is dropped.
     */
    protected fun onResult(result: PickerResult<R>) {
        resultKey?.let {
            setNavigationResult(it, result)
        }
    }
}
