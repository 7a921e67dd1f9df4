/*
 * Turns each route emitted by the view model into navigation once the fragment has started. A
 * route carrying a box identifier opens the notification configuration screen for that box inside
 * the main activity through a deep link. Any other route runs a navigation action that starts the
 * main activity.
 */
package networkapp.presentation.notification.external.ui

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkBuilder
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.main.ui.MainActivity
import networkapp.presentation.notification.configuration.ui.NotificationConfigurationFragmentArgs
import networkapp.presentation.notification.external.viewmodel.NotificationSettingsHandlerViewModel

@AndroidEntryPoint
class NotificationSettingsHandlerFragment : Hilt_NotificationSettingsHandlerFragment() {

    private val viewModel by viewModels<NotificationSettingsHandlerViewModel>()

    override fun onStart() {
        super.onStart()

        // With the fragment as lifecycle owner, routes are delivered only while it is at least
        // started.
        viewModel.route.observe(this) { route ->
            when (route) {
                is NotificationSettingsHandlerViewModel.Route.NotificationSettings -> {
                    val context = requireContext()
                    // Opens the notification configuration screen through a deep link into the main activity
                    val pendingIntent = NavDeepLinkBuilder(context)
                        .setGraph(R.navigation.navigation_main)
                        .addDestination(R.id.more)
                        .addDestination(R.id.notificationConfiguration)
                        .setArguments(
                            NotificationConfigurationFragmentArgs(route.boxId).toBundle()
                        )
                        .setComponentName(MainActivity::class.java)
                        .createPendingIntent()
                    // Sending fires the intent at once, and the builder gives it a back stack of
                    // the more screen under the configuration screen.
                    pendingIntent.send()
                }
                NotificationSettingsHandlerViewModel.Route.StartApp -> {
                    // No box is involved here, so the main activity is reached through an action
                    // in the fragment's own navigation graph.
                    navigateSafe(ActionOnlyNavDirections(R.id.action_notificationSettingsHandler_to_mainActivity))
                }
            }
        }
    }
}
