/*
 * Runs the remote control screen. It connects a RemoteControlViewModel and a shortcut-highlight
 * view model to view holders, a toolbar menu and a blocking loading overlay. The view model drives
 * navigation through its route stream. It asks for a home-screen shortcut through createShortcut,
 * which is pinned with ShortcutManager on API 26+ or with a launcher broadcast before that. Menu
 * taps and app-picker results go back into the view model, and the highlight view model filters
 * back presses before the screen is left.
 */
package networkapp.presentation.remote.control.ui

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.remote.control.viewmodel.RemoteControlViewModel
import networkapp.presentation.remote.control.viewmodel.RemoteControlViewModel.Route
import networkapp.presentation.remote.control.viewmodel.RemoteShortcutHighlightViewModel
import networkapp.presentation.remote.standalone.ui.getShortcutInfo

@AndroidEntryPoint
class RemoteControlFragment : Hilt_RemoteControlFragment() {

    val viewModel: RemoteControlViewModel by viewModels()
    private val featurePromotionViewModel: RemoteShortcutHighlightViewModel by viewModels()

    override val fragmentLayout = R.layout.remote_control_fragment

    override val showBottomBar = false
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * When the highlight view model does not allow child back handling, back is consumed here. A
     * shown highlight (true) is dismissed by setting it to false, and a false or null value makes
     * the press do nothing.
     */
    override fun quit() {
        if (featurePromotionViewModel.allowChildBackHandling) {
            super.quit()
        } else {
            val liveData = featurePromotionViewModel._highlightFeature
            val value = liveData.value
            if (value == true) {
                liveData.value = false
            }
        }
    }

    override fun initialize(init: Initializer, savedState: Bundle?) = with(init) {

        fragment {
            observe(viewModel.route, ::onRoute)
            observe(viewModel.createShortcut) {
                val context = requireContext()
                val info = getShortcutInfo(context)
                // ShortcutManager.requestPinShortcut exists from API 26 (O), so the compat info is
                // converted to a platform ShortcutInfo only on that path. The null callback means
                // no pin result is reported back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val shortcutManagerCompat = info.toShortcutInfo()

                    val sm = context.getSystemService(ShortcutManager::class.java)

                    sm?.requestPinShortcut(shortcutManagerCompat, null)
                } else {
                    // Older launchers are asked through the legacy install-shortcut broadcast
                    if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                        val shortcutIntent =
                            Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                        // The extras from createShortcutResultIntent carry the shortcut
                        // description that the launcher reads from the broadcast.
                        shortcutIntent.putExtras(ShortcutManagerCompat.createShortcutResultIntent(context, info))
                        context.sendBroadcast(shortcutIntent)
                    }
                }
            }
            // Results the app picker posts under AppPickerNavigationResultId are observed for the
            // remoteControl destination and handed to viewModel.onAppPicked.
            observeNavigationResult(
                AppPickerNavigationResultId,
                R.id.remoteControl,
                viewModel::onAppPicked
            )
        }

        views { _, lifecycleOwner ->
            toolbar {
                title(R.string.remote_top_title)
                menuProvider(RemoteMenuProvider(::onMenuSelected))
                upNavigation()
            }
            RemoteControlViewHolder(containerView, lifecycleOwner, viewModel)
            // The content area gets the loading message, driven by viewModel.requestStatus.
            ContentLoadingInit(fragment, R.id.content)
                .run { blockingRequest(viewModel.requestStatus, R.string.remote_loading_message) }
            RemoteShortcutHighlightViewHolder(requireView(), lifecycleOwner, featurePromotionViewModel)
        }
    }

    private fun onRoute(route: Route) {
        // Each route maps to exactly one direction. Discovery passes its boxId on to the discovery
        // screen, and Apps opens the app picker without arguments.
        navigateSafe(
            when (route) {
                is Route.Discovery -> RemoteControlFragmentDirections.ActionRemoteControlToRemoteDiscovery(
                    boxId = route.boxId
                )

                Route.Apps -> {
                    RemoteControlFragmentDirections.ActionRemoteControlToRemoteControlAppPicker()
                }
            }
        )
    }

    /**
     * Every menu action maps to a single view model call, and the view model decides what follows.
     */
    private fun onMenuSelected(action: RemoteMenuProvider.Action) {
        when (action) {
            RemoteMenuProvider.Action.CREATE_SHORTCUT -> viewModel.onRemoteShortcutCreationClicked()
            RemoteMenuProvider.Action.OVERFLOW -> viewModel.onOverflowClicked()
        }
    }
}

/**
 * Key under which the app picker result is looked up in observeNavigationResult.
 */
private const val AppPickerNavigationResultId = "x-RemoteControlFragment-appPickerResult"
