/*
 * Binds the other-info list to the camera exposed by the view model. Construction wires an adapter
 * and a divider decoration into the RecyclerView. After that, each non-null camera emission is
 * mapped to rows and submitted to that adapter.
 */
package networkapp.presentation.home.details.camera.otherinfo.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.OtherInfoFragmentBinding
import networkapp.presentation.home.details.camera.details.model.Camera
import networkapp.presentation.home.details.camera.otherinfo.mapper.CameraToOtherInfoUi
import networkapp.presentation.home.details.camera.otherinfo.viewmodel.CameraOtherInfoViewModel
import networkapp.presentation.home.details.common.ui.OtherInfoAdapter

internal class CameraOtherInfoViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    model: CameraOtherInfoViewModel
) : LayoutContainer {

    private val binding: OtherInfoFragmentBinding by viewBinding()

    init {
        // Setup adapter
        val adapter = OtherInfoAdapter()

        // Setup RecycleView
        binding.equipmentOtherInfoList.adapter = adapter
        // The divider drawable is set explicitly; the !! throws if getDrawable returns null.
        DividerItemDecorationSpacing(binding.equipmentOtherInfoList.context, null).apply {
            setDrawable(
                binding.equipmentOtherInfoList.context.getDrawable(R.drawable.list_divider)!!)
        }.also { binding.equipmentOtherInfoList.addItemDecoration(it) }

        // Observing with the view lifecycle owner stops updates once the view is destroyed. A null
        // camera is ignored, so the previous list stays shown.
        model.camera.observe(lifecycleOwner) { it?.let(::onCamera) }
    }
    private fun onCamera(camera: Camera) {
        // A fresh mapper is built for each emission. The cast on the next line depends on the
        // OtherInfoAdapter installed in init.
        val items = CameraToOtherInfoUi(requireContext())(camera)
        (binding.equipmentOtherInfoList.adapter as OtherInfoAdapter).submitList(items)
    }
}
