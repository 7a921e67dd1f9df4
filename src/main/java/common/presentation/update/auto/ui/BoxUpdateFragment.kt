/*
 * Runs the box update flow as a dismissible screen and turns view-model events into navigation
 * results under the caller's resultKey. Completion reports SUCCESS. Quitting reports CANCEL, or
 * ABORTED after the user confirms in a destructive dialog. A manual-update request hands off to
 * the manual update destination and passes its result back up. quit takes its dialog context from
 * viewHolder, so the views block must have run before quit reaches the dialog branch.
 */
package common.presentation.update.auto.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.update.auto.model.UpdateResult
import common.presentation.update.auto.viewmodel.BoxUpdateViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass

class BoxUpdateFragment : Hilt_BoxUpdateFragment() {
    private val args: BoxUpdateFragmentArgs by navArgs()
    override val fragmentLayout = R.layout.server_reboot_fragment
    private val viewModel by viewModels<BoxUpdateViewModel>()
    private lateinit var viewHolder: BoxUpdateViewHolder
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment fr@{
            observe(viewModel.done) { setNavigationResult(args.resultKey, UpdateResult.SUCCESS); dismiss() }
            observe(viewModel.requestManualUpdate) {
                // Forward the manual update result to the previous destination
                val resultKey = args.resultKey
                // The observer is registered before navigateSafe, while currentBackStackEntry is
                // still this screen's entry. The manual destination stores its result there under
                // the same key. Re-publishing it through setNavigationResult lets this screen's
                // caller receive the manual outcome directly.
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.getLiveData<Any>(resultKey)
                    ?.observe(viewLifecycleOwner) { result -> setNavigationResult(resultKey, result) }

                navigateSafe(
                    BoxUpdateFragmentDirections.ActionBoxUpdateToManualBoxUpdate(
                        args.box,
                        args.resultKey
                    )
                )
            }
            observe(viewModel.quit) { quit() }
        }

        initializer.views vs@{ _, lifecycleOwner ->
            toolbarTitle(R.string.box_update_header)

            viewHolder = BoxUpdateViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )

            ContentLoadingInit(fragment = fragment, contentId = R.id.serverRebootContent)
                .apply { request(viewModel.requestStatus) }
        }
    }

    override fun quit() {
        // When canQuit is false, the user must confirm before leaving. Only a confirmed exit
        // reports ABORTED; the cancel button just closes the dialog and the screen stays open.
        if (viewModel.canQuit()) {
            setNavigationResult(args.resultKey, UpdateResult.CANCEL)
            dismiss()
        } else {
            // containerView is read from viewHolder, which is lateinit and is assigned only in the
            // views block.
            with(viewHolder) {
                CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive)
                    .setTitle(R.string.server_reboot_quit_title)
                    .setMessage(R.string.server_reboot_quit_description)
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .setPositiveButton(R.string.quit) { _, _ -> setNavigationResult(args.resultKey, UpdateResult.ABORTED); dismiss() }
                    .show()
            }
        }
    }
}
