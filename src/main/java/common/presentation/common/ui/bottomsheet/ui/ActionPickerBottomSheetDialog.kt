/*
 * Base bottom sheet that shows a list of actions supplied by a subclass and hands the chosen one
 * back to it. The theme overlay is applied in onCreate and the layout is inflated in onCreateView.
 * onViewCreated then gives the inflated view, the sheet behavior and the shared view model to
 * ActionPickerViewHolder. It also observes the view model's close and action events for as long as
 * the view lives.
 */
package common.presentation.common.ui.bottomsheet.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.viewmodel.ActionPickerViewModel
import fr.evlevel.network.R
import fr.evlevel.lib.ui.components.R as ComponentsR

abstract class ActionPickerBottomSheetDialog<T : Parcelable> : BottomSheetDialogFragment() {

    /**
     * The factory lambda runs only when viewModel is first read, so getActions() must already be
     * able to return its list when onViewCreated runs.
     */
    protected val viewModel: ActionPickerViewModel<T> by viewModels { ActionPickerViewModel.Factory(getActions()) }
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var containerView: View

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first attribute of the UiComponent styleable holds an optional theme overlay; 0
        // means none, so the default sheet style stays.
        val typedArray = requireContext().theme.obtainStyledAttributes(ComponentsR.styleable.UiComponent)
        val themeOverlay = typedArray.getResourceId(0, 0)
        if (themeOverlay != 0)
            setStyle(STYLE_NORMAL, themeOverlay)
        typedArray.recycle()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        containerView = layoutInflater.inflate(R.layout.action_picker_bottom_sheet, container, false)
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            // The cast requires the dialog to be a BottomSheetDialog, which is what
            // BottomSheetDialogFragment creates by default.
            ActionPickerViewHolder(
                containerView,
                (dialog as BottomSheetDialog).behavior,
                viewLifecycleOwner,
                this,
            )
            onClose.observe(viewLifecycleOwner) {
                // onCancel runs before dismiss so subclasses see a close the same way as a user
                // cancel.
                dialog?.let { onCancel(it) }
                dismiss()
            }
            onAction.observe(viewLifecycleOwner, ::onActionRequest)
        }
    }

    abstract fun getActions(): ActionPickerUi<T>

    abstract fun onActionRequest(action: ActionPickerResult<T>)
}
