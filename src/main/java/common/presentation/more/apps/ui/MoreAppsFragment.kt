/*
 * Shows a list of other applications with a loading and error state, and starts the one the view
 * model asks for. The view model drives the screen: its launch stream sends an application paired
 * with an Intent, which the fragment starts. Its goToAbout stream triggers navigation, and its
 * requestStatus feeds the content-loading view. A failed launch is reported back to the view model
 * through onError.
 */
package common.presentation.more.apps.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import common.presentation.common.model.ExceptionItem
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.more.apps.mapper.ApplicationLaunchErrorMapper
import common.presentation.more.apps.model.AppExceptionType
import common.presentation.more.apps.model.AppNotFoundException
import common.presentation.more.apps.model.OtherApplication
import common.presentation.more.apps.viewmodel.MoreAppsViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class MoreAppsFragment : Hilt_MoreAppsFragment() {
    val viewModel: MoreAppsViewModel by viewModels()

    /**
     * Screen tracking is handed to the view model's setCurrentScreen; each read of this getter
     * returns a new bound function reference.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val showBottomBar: Boolean get() = false

    override val fragmentLayout = R.layout.more_apps_fragment
    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Each emission of launch reaches launchApp, which starts the Intent in the pair.
            observe(viewModel.launch, ::launchApp)
            observe(viewModel.goToAbout) {
                navigateSafe(ActionOnlyNavDirections(R.id.actionMoreAppsToAbout))
            }
        }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.apps_top_title)
            // The holder is not stored; it receives the container, the lifecycle owner and the
            // view model.
            MoreAppsViewHolder(containerView, lifecycleOwner, viewModel)
            val contentLoading = ContentLoadingInit(fragment = fragment, contentId = R.id.more_apps_list)
            contentLoading.run {
                // The loading state of more_apps_list follows requestStatus; error texts come from
                // ApplicationLaunchErrorMapper, built with this fragment's context.
                request(
                    status = viewModel.requestStatus,
                    errorMapper = ApplicationLaunchErrorMapper(requireContext())
                )
            }
        }
    }

    private fun launchApp(app: Pair<OtherApplication, Intent>) {
        try {
            // Any exception from startActivity is reported as NOT_FOUND, wrapping the
            // OtherApplication taken from the pair.
            startActivity(app.second)
        } catch (e: Exception) {
            // The target application could not be started (e.g. not installed)
            viewModel.onError(ExceptionItem(AppExceptionType.NOT_FOUND, AppNotFoundException(app.first)))
        }
    }
}
