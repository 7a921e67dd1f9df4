/*
 * Shows the repeater-too-close advice as an in-app bottom sheet and tells the caller how it ended
 * through a navigation result stored under resultKey. init links the view holder and the action
 * observer to the view model, then marks the message as displayed. Dismiss and cancel report 0, a
 * Primary action reports -1, and every action closes the sheet.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui

import android.content.DialogInterface
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import networkapp.presentation.home.advice.repeater.tooclose.viewmodel.RepeaterTooCloseMessageViewModel
import networkapp.presentation.messaging.display.ui.InAppBottomSheetViewHolder

@AndroidEntryPoint
class RepeaterTooCloseMessageFragment : InAppMessageDisplayFragment() {
    private val args: RepeaterTooCloseMessageFragmentArgs by navArgs()
    private val adviceViewModel: RepeaterTooCloseMessageViewModel by viewModels()

    override fun init() {
        InAppBottomSheetViewHolder(
            containerView,
            viewLifecycleOwner,
            adviceViewModel
        )
        adviceViewModel.action.observe(viewLifecycleOwner, ::onAction)
        adviceViewModel.canDisplay("Repeater too close Warning")
        adviceViewModel._messageId.value = "Repeater too close Warning"
        adviceViewModel.onDisplay()
    }

    /**
     * Cancelling the dialog reports 0, the same result as Dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult(0)
    }

    private fun setResult(result: Int) {
        setNavigationResult(args.resultKey, result)
    }

    private fun onAction(action: InAppMessageDisplayAction) {
        when (action) {
            InAppMessageDisplayAction.Dismiss -> setResult(0)
            is InAppMessageDisplayAction.Primary -> setResult(-1)
            else -> Unit
        }
        // This runs after the when for every action, including actions that set no result.
        dismiss()
    }
}
