package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel.WifiGuestAccessEditViewModel

@AndroidEntryPoint
class WifiGuestAccessEditFragment : Hilt_WifiGuestAccessEditFragment() {
    override fun getFragmentLayout(): Int = R.layout.wifi_guest_access_edit_fragment

    override fun getSetCurrentScreen() = viewModel::setCurrentScreen

    private val args by navArgs<WifiGuestAccessEditFragmentArgs>()
    private val viewModel by viewModels<WifiGuestAccessEditViewModel>()

    override fun canQuit(): Boolean {
        // Clear focus first so any focus-loss handling in the edit views runs before the view
        // model decides whether leaving is allowed.
        view?.findFocus()?.clearFocus()
        return viewModel.canQuit()
    }

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.done) {
                // The result goes under the caller's key before dismissing, so the caller receives
                // true once this screen closes.
                setNavigationResult(args.resultKey, true)
                dismiss()
            }

            observe(viewModel.display, ::display)

            // These keys must match the ones the duration picker, access type picker and note
            // screens use for their results. A renamed key means the picked value never reaches
            // the view model.
            NavigationResultInit(R.id.wifiGuestAccessEdit, fragment).apply {
                key("x-guest-edit-pick-duration", viewModel::onDurationPicked)
                key("x-guest-edit-pick-access-type", viewModel::onAccessTypePicked)
                key("x-guest-edit-note", viewModel::setNote)
            }
        }

        views { _, lifecycleOwner ->
            toolbarTitle(R.string.wifi_sharing_guest_access_edit_title)

            // The view holder binds itself to the container and sticky button views
            WifiGuestAccessEditViewHolder(
                containerView = containerView,
                stickyButtonContainer = stickyButton,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel,
            )

            contentLoading(viewModel::retry)
        }
    }

    private fun display(display: WifiGuestAccessEditViewModel.Display) {
        // Each screen opens with the current value passed in as its argument.
        when (display) {
            is WifiGuestAccessEditViewModel.Display.DurationPicker -> navigateSafe(
                WifiGuestAccessEditFragmentDirections.actionWifiGuestAccessEditToDurationPicker(
                    display.currentDuration,
                ),
            )
            is WifiGuestAccessEditViewModel.Display.Note -> navigateSafe(
                WifiGuestAccessEditFragmentDirections.actionWifiGuestAccessEditToGuestAccessNote(display.currentNote),
            )
            is WifiGuestAccessEditViewModel.Display.AccessTypePicker -> navigateSafe(
                WifiGuestAccessEditFragmentDirections.actionWifiGuestAccessEditToAccessTypePicker(
                    display.currentAccessType,
                ),
            )
        }
    }
}
