/*
 * Sends remote messages into navigation. On construction it gets the activity's
 * RemoteMessageViewModel, observes its messages with the inherited onMessage and attaches the view
 * model to the activity. Enrollment messages then open a global navigation action.
 */
package networkapp.presentation.main.ui

import androidx.activity.viewModels
import androidx.navigation.NavController
import common.presentation.messaging.remote.model.EnrollmentMessage
import common.presentation.messaging.remote.ui.RemoteMessageHandler
import common.presentation.messaging.remote.viewmodel.RemoteMessageViewModel
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.presentation.BoxFeaturesDirections

class NetworkRemoteMessageHandler(activity: MainActivity, private val navController: NavController) :
    RemoteMessageHandler() {

    init {
        // viewModels() is lazy, so reading value here creates the view model at once and registers
        // the observer during construction.
        activity.viewModels<RemoteMessageViewModel>().value.let { viewModel ->
            viewModel.message.observe(activity, ::onMessage)

            viewModel.attach(activity)
        }
    }

    /**
     * Passes the whole message as the argument of the global enrollment action.
     */
    override fun onEnrollmentMessage(message: EnrollmentMessage) =
        navController.navigateSafe(
            BoxFeaturesDirections.actionGlobalEnrollmentMessage(message)
        )
}
