/*
 * Shows the box settings as a dialog whose state comes from BoxSettingsViewModel. initialize
 * watches the view model's route on the fragment. It then builds the toolbar with a destructive
 * delete menu and hands the container, sticky button and lifecycle owner to BoxSettingsViewHolder.
 * It also hides the content while a request blocks and keeps the toolbar title in step with the
 * settings. A route either navigates to the injected app-start direction or returns true to the
 * caller and dismisses.
 */
package common.presentation.boxlist.settings.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.boxlist.settings.model.Route
import common.presentation.boxlist.settings.viewmodel.BoxSettingsViewModel
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.common.ui.menu.DestructiveMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class BoxSettingsDialogFragment : Hilt_BoxSettingsDialogFragment() {
    @Inject lateinit var appEntryPoint: StartUpDirections.ActionGlobalRouter

    private val args: BoxSettingsDialogFragmentArgs by navArgs()

    override val fragmentLayout: Int
        get() = R.layout.box_settings_fragment
    private val viewModel: BoxSettingsViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * The dialog may close unless canValidate is exactly true, so a null or false value both allow
     * it.
     */
    override fun canQuit() = viewModel.canValidate.value != true

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment { observe(viewModel.route, ::onRoute) }
        initializer.views { _, lifecycleOwner ->
            toolbar {
                upNavigation()
                // The delete action from the menu goes straight to the view model, which decides
                // what follows.
                menuProvider(DestructiveMenuProvider(menuRes = R.menu.box_settings, onMenuAction = viewModel::onDeleteButtonClicked))
            }
            // The holder's instance is not kept; binding to the view model happens inside it
            // through the given lifecycle owner.
            BoxSettingsViewHolder(containerView, stickyButton, lifecycleOwner, viewModel)

            // The app bar layout is the content kept gone while requestStatus blocks.
            contentLoading { blockingRequest(viewModel.requestStatus) }

            observe(viewModel.boxSettings) { settings ->
                settings ?: return@observe
                // An empty custom name falls back to the default, e.g. customName "" and
                // defaultName "Box" give the title "Box".
                val title = settings.customName.takeIf { it.isNotEmpty() } ?: settings.defaultName
                resetToolbar(title)
            }
        }
    }

    private fun onRoute(route: Route?) {
        when (route) {
            Route.APP_START -> navigateSafe(appEntryPoint)
            Route.BACK -> {
                // The result is stored under the caller-supplied resultKey before dismissing, so
                // the caller can read true once the dialog closes.
                setNavigationResult(args.resultKey, true)
                dismiss()
            }
            // A null route does nothing.
            null -> Unit
        }
    }

    companion object {
        /** Request key and bundle key under which a reset-help message hands its result to its parent. */
        const val REQUEST_KEY = "x-box-settings-request"
        const val KEY_CLOSE_KEYBOARD_MODE = "closeKeyboardMode"
    }
}
