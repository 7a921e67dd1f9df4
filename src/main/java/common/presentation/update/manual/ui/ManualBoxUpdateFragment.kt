/*
 * Runs the manual box update as a dialog and reports its outcome to the caller as a navigation
 * result stored under args.resultKey. The fragment block watches viewModel.done, and the views
 * block sets the toolbar title and hands the container view to ManualBoxUpdateViewHolder. Each
 * exit sends exactly one result: a done signal sends SUCCESS, and quit sends CANCEL, before the
 * dialog is dismissed.
 */
package common.presentation.update.manual.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.AppBarDialogFragment
import common.presentation.update.auto.model.UpdateResult
import common.presentation.update.manual.viewmodel.ManualBoxUpdateViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

class ManualBoxUpdateFragment : AppBarDialogFragment() {

    override val fragmentLayout: Int
        get() = R.layout.box_update_manual_fragment

    /**
     * The caller's resultKey is the key for both outcomes, so the caller must listen on the same
     * key it passed in.
     */
    private val args: ManualBoxUpdateFragmentArgs by navArgs()
    private val viewModel: ManualBoxUpdateViewModel by viewModels()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Reports a successful update to the caller and closes the dialog
            viewModel.done.observe(this@ManualBoxUpdateFragment) {
                setNavigationResult(args.resultKey, UpdateResult.SUCCESS)
                dismiss()
            }
        }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.box_update_header)

            ManualBoxUpdateViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    /**
     * Sets CANCEL before dismissing, so the caller gets an explicit result even when the user
     * leaves without finishing.
     */
    override fun quit() {
        setNavigationResult(args.resultKey, UpdateResult.CANCEL)
        dismiss()
    }
}
