/*
 * Shows an encryption warning as an in-app bottom sheet and posts the user's outcome back through
 * navigation, under the key given in the arguments. init binds the view holder to the view model
 * and observes its actions. It then checks, sets and displays the fixed message id. onAction and
 * onCancel turn outcomes into RESULT_OK or RESULT_CANCELED.
 */
package networkapp.presentation.network.advice.encryption.ui

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import networkapp.presentation.messaging.display.ui.InAppBottomSheetViewHolder
import networkapp.presentation.network.advice.encryption.viewmodel.EncryptionWarningMessageViewModel

@AndroidEntryPoint
class EncryptionWarningMessageFragment : Hilt_EncryptionWarningMessageFragment() {
    private val args by navArgs<EncryptionWarningMessageFragmentArgs>()
    private val adviceViewModel: EncryptionWarningMessageViewModel by viewModels()

    override fun init() {
        InAppBottomSheetViewHolder(containerView, viewLifecycleOwner, adviceViewModel)
        // Null actions are ignored, and each non-null action leads to a result and a dismissal.
        adviceViewModel.action.observe(viewLifecycleOwner) { it?.let(::onAction) }
        adviceViewModel.canDisplay("Encryption Warning")
        adviceViewModel._messageId.value = "Encryption Warning"
        adviceViewModel.onDisplay()
    }

    /**
     * Cancelling the sheet reports the same result as a Dismiss action.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult(Activity.RESULT_CANCELED)
    }

    fun setResult(result: Int) {
        setNavigationResult(args.resultKey, result)
    }

    private fun onAction(action: InAppMessageDisplayAction) {
        when (action) {
            InAppMessageDisplayAction.Dismiss -> setResult(Activity.RESULT_CANCELED)
            is InAppMessageDisplayAction.Primary -> setResult(Activity.RESULT_OK)
            else -> {}
        }
        this.dismiss()
    }
}
