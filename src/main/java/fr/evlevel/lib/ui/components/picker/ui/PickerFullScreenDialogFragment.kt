/*
 * Shows a picker in a full-screen dialog. onCreate picks the dialog theme from the UiComponent
 * styleable, onCreateView inflates the layout, and onViewCreated applies navigation insets to the
 * list and keeps the toolbar in step with the picker LiveData. The RecyclerView and validation
 * button that the base picker drives are exposed through the view binding.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.components.fragment.ui.NavigationInsetViewHolder
import fr.evlevel.lib.ui.core.binding.viewBinding

/**
 * A picker displayed in a full screen dialog.
 */
public abstract class PickerFullScreenDialogFragment<T : Parcelable, R : Parcelable> : PickerDialogFragment<T, R>() {

    private val binding: PickerFullscreenDialogBinding by viewBinding()

    /**
     * Both getters read through the view binding, so they can only be used while the fragment view
     * exists.
     */
    final override val list: RecyclerView get() = binding.pickerList
    final override val validationButton: DynamicStyleButton get() = binding.validateButton

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typedArray = requireContext().theme.obtainStyledAttributes(fr.evlevel.lib.ui.components.R.styleable.UiComponent)
        // Uses the resource id at index 2 of the styleable as the dialog theme, with 0 as the
        // fallback. The TypedArray is recycled straight after.
        setStyle(STYLE_NORMAL, typedArray.getResourceId(2, 0))
        typedArray.recycle()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(fr.evlevel.network.R.layout.picker_fullscreen_dialog, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationInsetViewHolder(
            requireView(),
            binding.pickerList,
            true,
            true
        )

        pickerViewModel.picker.observe(viewLifecycleOwner) { picker ->
            binding.pickerToolbar.also {
                // The title and close icon change only when the mapper returns a title, so a null
                // title leaves the toolbar as it was.
                pickerUiMapper
                    .invoke(
                        picker.argument,
                        picker.selectedItems?.keys,
                    ).title?.let { title ->
                        it.title = title.toString(requireContext()).toString()
                        it.setNavigationIcon(fr.evlevel.network.R.drawable.ic_close)
                    }

                it.setNavigationOnClickListener {
                    // cancel() returns Unit, so dismiss() runs only when there is no dialog.
                    dialog?.cancel() ?: dismiss()
                }
            }
        }
    }
}
