/*
 * Hosts the camera other-info screen on the shared other-info layout. Once the views exist, it
 * hands the root view, the view lifecycle owner and the view model to a view holder that does all
 * binding.
 */
package networkapp.presentation.home.details.camera.otherinfo.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.main.ui.BottomBarAppBarFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.details.camera.otherinfo.viewmodel.CameraOtherInfoViewModel

internal class CameraOtherInfoFragment : BottomBarAppBarFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes.
     */
    private val viewModel: CameraOtherInfoViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.other_info_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) = with(initializer) {
        views { _, _ ->
            CameraOtherInfoViewHolder(containerView, viewLifecycleOwner, viewModel)
        }
    }
}
