/*
 * Shows the picker as a Material bottom sheet dialog whose content comes from a view binding.
 * onCreateDialog builds the BottomSheetDialog and keeps it from staying expanded, and onCreateView
 * inflates the layout. onViewCreated hands the binding, view model, mapper and dialog to a
 * PickerBottomSheetViewHolder, which sets the peek height and renders the title. The list and
 * validation button overrides expose views from the same binding to the base class.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.databinding.PickerBottomSheetDialogFragmentBinding
import fr.evlevel.lib.ui.core.binding.viewBinding

/**
 * The [PickerBottomSheetDialogFragment] class represents a picker's bottom sheet dialog fragment.
 *
 * The picker is built on a recycler view.
 *
 * See [PickerDialogFragment] for more information.
 */
abstract class PickerBottomSheetDialogFragment<T : Parcelable, R : Parcelable>
    : PickerDialogFragment<T, R>() {

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    open val customTheme: Int get() = theme

    final override val list: RecyclerView get() = binding.pickerList

    final override val validationButton: DynamicStyleButton get() = binding.validation

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // customTheme defaults to the DialogFragment theme, and subclasses can override it to
        // style the sheet.
        val dialog = BottomSheetDialog(requireContext(), customTheme)
        @Suppress("EmptyFunctionBlock")
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any move to the expanded state is reverted to collapsed, so the sheet stays at
                // its peek height, which PickerBottomSheetViewHolder sets to the content height.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Prevent FULL STATE
                    dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

        val behavior = dialog.behavior
        behavior.addBottomSheetCallback(callback)
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        return inflater.inflate(fr.evlevel.network.R.layout.picker_bottom_sheet_dialog_fragment, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is not stored; the LiveData observer it registers against viewLifecycleOwner
        // keeps it referenced until that lifecycle is destroyed. The cast holds because
        // onCreateDialog always returns a BottomSheetDialog.
        PickerBottomSheetViewHolder(
            binding = binding,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = pickerViewModel,
            mapper = pickerUiMapper,
            dialog = requireDialog() as BottomSheetDialog,
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The binding of this fragment.
     */
    private val binding by viewBinding<PickerBottomSheetDialogFragmentBinding>()
}
