/*
 * Dialog with an app bar for editing a guest access name. The view holder handles the input
 * through the view model. When the view model emits done, the fragment returns that string to the
 * caller as a navigation result and closes.
 */
package networkapp.presentation.network.wifisharing.guestaccess.note.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.AppBarDialogFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.note.viewmodel.GuestAccessNoteViewModel

class GuestAccessNoteFragment : AppBarDialogFragment() {

    private val args by navArgs<GuestAccessNoteFragmentArgs>()
    private val viewModel by viewModels<GuestAccessNoteViewModel>()

    override val fragmentLayout: Int = R.layout.wifi_guest_access_edit_note

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        builder.fragment {
            // Observed at fragment scope, so onDone runs whenever the view model emits a finished
            // value.
            observe(viewModel.done, ::onDone)
        }

        builder.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wifi_sharing_guest_access_edit_name_title)

            GuestAccessNoteViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun onDone(result: String) {
        // The key comes from the navigation arguments, so the result reaches whichever caller
        // asked for it under that key.
        setNavigationResult(key = args.resultKey, value = result)
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard the name input may have left open once the dialog is gone.
        containerView.hideKeyboard()
    }
}
