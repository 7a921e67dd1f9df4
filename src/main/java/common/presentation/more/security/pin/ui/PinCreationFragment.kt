/*
 * Hosts the PIN creation screen as a dialog fragment and reports how it ended to the caller
 * through a navigation result stored under the key passed in its arguments. The fragment sends
 * RESULT_OK and dismisses itself when the view model's quit stream emits, and it sends
 * RESULT_CANCELED when the user leaves through quit(). PinCreationViewHolder does all the view
 * wiring.
 */
package common.presentation.more.security.pin.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.more.security.pin.viewmodel.PinCreationViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class PinCreationFragment : Hilt_PinCreationFragment() {

    /**
     * resultKey names the result slot the caller reads, and both exit paths write to it.
     */
    private val args: PinCreationFragmentArgs by navArgs()
    private val viewModel: PinCreationViewModel by viewModels()

    @LayoutRes
    override val fragmentLayout: Int = R.layout.pin_creation_fragment
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks screenshots and screen recording while the PIN is entered. Nothing is applied
        // when the fragment is not shown as a dialog, because dialog is then null.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun quit() {
        // The cancellation is recorded before super.quit() leaves the screen.
        setNavigationResult(args.resultKey, Activity.RESULT_CANCELED)
        super.quit()
    }

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each emission of quit is the success path: RESULT_OK is written first and the dialog
            // is dismissed afterwards.
            observe(viewModel.quit) {
                setNavigationResult(args.resultKey, Activity.RESULT_OK)
                dismiss()
            }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.security_pin_creation_top_title)
            // The holder is built here and not stored, so it is only needed for the setup it does
            // when it is constructed.
            PinCreationViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )
        }
    }
}
