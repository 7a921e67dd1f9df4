/*
 * Shows an in-app message as a bottom sheet tied to the activity-scoped view model. onCreateView
 * inflates the layout and stores it in containerView. onViewCreated then runs init, which binds
 * the view holder, closes the sheet on any non-null action and reports the display.
 */
package networkapp.presentation.messaging.display.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import common.presentation.messaging.main.viewmodel.InAppMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.network.R
import networkapp.presentation.messaging.main.viewmodel.InAppMessageViewModelImpl

@AndroidEntryPoint
open class InAppBottomSheetDialog : Hilt_InAppBottomSheetDialog() {

    /**
     * Scoped to the activity, so the sheet and its host share one message state.
     */
    private val viewModel: InAppMessageViewModel by activityViewModels<InAppMessageViewModelImpl>()
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var containerView: View

    /**
     * Open for subclasses, while the final onViewCreated always routes here.
     */
    open fun init() {
        InAppBottomSheetViewHolder(containerView, viewLifecycleOwner, viewModel)
        // Any display action closes the sheet
        viewModel.action.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                dismiss()
            }
        }
        viewModel.onDisplay()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.inapp_message_bottom, container, false)
            .also { containerView = it }

    /**
     * A back press or outside tap is reported as a Dismiss action.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onUserAction(InAppMessageDisplayAction.Dismiss)
    }
}
