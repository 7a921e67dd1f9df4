/*
 * Edits a guest Wi-Fi access: the view model's display events open the duration picker,
 * access-type picker or note screen, and their navigation results flow back into the view model.
 * Results are matched by string key on this destination, and picker results are applied only when
 * they hold a single value. When the view model's done event fires, the fragment reports true to
 * its caller and dismisses itself.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import android.os.Bundle
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import kotlin.reflect.KClass
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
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
    override val fragmentLayout: Int = R.layout.wifi_guest_access_edit_fragment

    /**
     * Screen tracking is handled by the view model's own setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit get() = viewModel::setCurrentScreen

    private val args by navArgs<WifiGuestAccessEditFragmentArgs>()
    private val viewModel by viewModels<WifiGuestAccessEditViewModel>()

    /**
     * Clears focus from whichever view holds it before the view model decides whether leaving is
     * allowed.
     */
    override fun canQuit(): Boolean {
        view?.findFocus()?.clearFocus()
        return viewModel.canQuit()
    }

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.done) {
                // The key comes from the navigation arguments, so whichever screen opened this one
                // receives true under the key it chose.
                setNavigationResult(args.resultKey, true)
                dismiss()
            }

            observe(viewModel.display, ::display)

            // Each listener below is tied to this destination's id and matched by the string key
            // that the target screen returns its result under.
            NavigationResultInit(R.id.wifiGuestAccessEdit, fragment).apply {
                key<PickerResult<WifiGuestAccessEdit.Duration>>("x-guest-edit-pick-duration") { result ->
                    (result as? PickerResult.Single)?.value?.let { WifiGuestAccessEditViewModel.updateDuration(viewModel, it) }
                }
                key<PickerResult<WifiGuestAccessEdit.AccessType>>("x-guest-edit-pick-access-type") { result ->
                    (result as? PickerResult.Single)?.value?.let { WifiGuestAccessEditViewModel.updateAccessType(viewModel, it) }
                }
                // The note result goes straight to setNote, with no single-value check.
                key("x-guest-edit-note", viewModel::setNote)
            }
        }

        views { _, lifecycleOwner ->
            toolbarTitle(R.string.wifi_sharing_guest_access_edit_title)

            // The view holder binds itself to the container and sticky button views
            WifiGuestAccessEditViewHolder(
                containerView = containerView,
                button = stickyButton,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel,
            )

            // Content loading follows requestStatus as a blocking request.
            contentLoading { blockingRequest(viewModel.requestStatus) }
        }
    }

    private fun display(display: WifiGuestAccessEditViewModel.Display) {
        when (display) {
            is WifiGuestAccessEditViewModel.Display.DurationPicker -> navigateSafe(
                WifiGuestAccessEditFragmentDirections.actionWifiGuestAccessEditToDurationPicker(
                    display.currentDuration,
                ),
            )
            is WifiGuestAccessEditViewModel.Display.Note -> navigateSafe(
                WifiGuestAccessEditFragmentDirections.actionWifiGuestAccessEditToGuestAccessNote(display.currentNote.orEmpty()),
            )
            is WifiGuestAccessEditViewModel.Display.AccessTypePicker -> navigateSafe(
                WifiGuestAccessEditFragmentDirections.actionWifiGuestAccessEditToAccessTypePicker(
                    display.currentAccessType,
                ),
            )
        }
    }
}
