/*
 * Binds a picker bottom sheet's layout to its view model: it sizes the sheet once the layout is
 * measured, and it redraws the title and close action each time the picker LiveData emits. Each
 * emitted Picker is passed through the mapper with the keys of its selected items to get the
 * PickerUi that drives the header.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.evlevel.lib.ui.components.databinding.PickerBottomSheetDialogFragmentBinding
import fr.evlevel.lib.ui.components.picker.model.Picker
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.extension.ui.textOrGone

/**
 * The [PickerBottomSheetViewHolder] class represents picker's bottom sheet view holder.
 */
@Suppress("FunctionName")
class PickerBottomSheetViewHolder<T : Parcelable, R : Parcelable>(
    val binding: PickerBottomSheetDialogFragmentBinding,
    lifecycleOwner: LifecycleOwner,
    val viewModel: PickerViewModel<T, R>,
    val mapper: (T, Set<Int>?) -> PickerUi<R>,
    val dialog: BottomSheetDialog,
) {

    ///////////////////////////////////////////////////////////////////////////
    // Init
    ///////////////////////////////////////////////////////////////////////////

    init {
        // Init peek height to view height after layout
        val rootView = binding.rootView
        // When the root view has no valid size yet, this waits for the next layout pass. The
        // listener removes itself so the peek height is set only once, and post defers reading the
        // height until that pass finishes.
        if (!rootView.isLaidOut || rootView.isLayoutRequested) {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    rootView.post { dialog.behavior.peekHeight = rootView.height }
                }
            }
            rootView.addOnLayoutChangeListener(listener)
        } else {
            rootView.post { dialog.behavior.peekHeight = rootView.height }
        }
        // Observing with the given lifecycle owner stops updates once it is destroyed, and
        // LiveData delivers its current value when the observer becomes active, so an existing
        // picker renders right away.
        viewModel.picker.observe(lifecycleOwner, ::onPicker)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////

    /** On picker LiveData callback. */
    private fun onPicker(picker: Picker<T, R>) {
        // Mapping
        val ui = mapper.invoke(picker.argument, picker.selectedItems?.keys)
        // Update UI
        binding.bottomSheetPickerTitle.textOrGone(ui.title?.toString(binding.rootView.context))
        // The click listener is replaced on every emission, so a single handler forwards the close
        // to the view model.
        binding.bottomSheetPickerClose.setOnClickListener {
            viewModel.onCloseButtonClicked()
        }
    }
}
