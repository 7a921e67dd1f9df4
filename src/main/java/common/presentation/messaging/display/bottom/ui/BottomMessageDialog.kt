/*
 * A base bottom sheet that shows a message of type T; each subclass supplies the view model and
 * the mapper from T to MessageUi, and the holder created in onCreateView binds them to the
 * inflated layout. When the view model publishes a result, the dialog forwards it as a navigation
 * result if it has a key, then dismisses itself. Cancelling is reported to the view model.
 */
package common.presentation.messaging.display.bottom.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.presentation.databinding.BottomMessageDialogBinding

abstract class BottomMessageDialog<T : Parcelable> : BottomSheetDialogFragment() {

    lateinit var binding: BottomMessageDialogBinding

    abstract val messageViewModel: BottomMessageViewModel<T>

    abstract val messageMapper: (T) -> MessageUi

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        binding = BottomMessageDialogBinding.inflate(layoutInflater)
        // The holder is not kept in a field; the observer it registers on the message keeps it
        // reachable.
        BottomMessageViewHolder(
            binding,
            viewLifecycleOwner,
            messageViewModel,
            messageMapper
        )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment itself is the lifecycle owner here; a result whose resultKey is null still
        // dismisses the sheet.
        messageViewModel.result.observe(this) { result ->
            result.resultKey?.let { setNavigationResult(it, result) }
            dismiss()
        }
        with(dialog as BottomSheetDialog) {
            // Opens the sheet fully instead of at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the concrete subclass as the current screen each time the dialog starts.
        messageViewModel.setCurrentScreen(javaClass.kotlin)
    }

    final override fun onCancel(dialog: DialogInterface) {
        messageViewModel.onCancel()
    }
}
