/*
 * Shows one camera's details screen and drives it from CameraDetailsViewModel. The fragment block
 * turns each Route the view model emits into back navigation, an activity launch or a navigation
 * action, and starts polling on the same view model. The views block sets up the layout's toolbar
 * with a forget-camera menu and up navigation, and binds a CameraDetailsViewHolder. It also adds a
 * loading overlay that follows viewModel.requestStatus and retries through the view model.
 */
package networkapp.presentation.home.details.camera.details.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.dsl.views.contentLoading
import common.presentation.installapp.model.BrandApplicationType
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.common.menu.ui.ForgetDeviceMenuProvider
import networkapp.presentation.home.details.camera.details.model.Route
import networkapp.presentation.home.details.camera.details.viewmodel.CameraDetailsViewModel

@AndroidEntryPoint
class CameraDetailsFragment : Hilt_CameraDetailsFragment() {

    override val fragmentLayout: Int
        get() = R.layout.equipment_detail_camera

    /**
     * Screen tracking is handed to the view model and not handled in the fragment.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    val viewModel: CameraDetailsViewModel by viewModels()

    /**
     * Set to false because this layout has its own toolbar, which the views block sets up through
     * R.id.toolbar.
     */
    override val useDefaultAppBar: Boolean
        get() = false

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Quit pops the back stack. LiveFeed launches the intent the route carries.
            // DownloadApp opens the app-download destination with the SECURITY type. MoreInfo
            // passes the route's camera to the other-info destination.
            observe(viewModel.route) { route ->
                when (route) {
                    Route.Quit -> findNavController().popBackStack()

                    is Route.LiveFeed -> startActivity(route.intent)
                    Route.DownloadApp -> navigateSafe(
                        CameraDetailsFragmentDirections.ActionCameraDetailsToCameraAppDownload(
                            BrandApplicationType.SECURITY
                        )
                    )

                    is Route.MoreInfo -> navigateSafe(
                        CameraDetailsFragmentDirections.ActionCameraDetailsToOtherInfo(route.camera)
                    )
                }
            }
            polling(viewModel)
        }

        initializer.views { _, lifecycleOwner ->
            toolbar(R.id.toolbar) {
                // Choosing the forget item calls onRequestForgetCamera on the view model.
                menuProvider(ForgetDeviceMenuProvider(viewModel::onRequestForgetCamera))
                upNavigation()
            }
            CameraDetailsViewHolder(containerView, lifecycleOwner, viewModel)

            contentLoading(R.id.camera_content) {
                // On retry, setLoading runs before load, so the overlay shows the loading state
                // before the new request begins.
                request(viewModel.requestStatus, onRetry = {
                    viewModel.setLoading()
                    viewModel.load()
                })
            }
        }
    }
}
