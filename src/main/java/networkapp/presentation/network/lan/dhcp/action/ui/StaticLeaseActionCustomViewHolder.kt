package networkapp.presentation.network.lan.dhcp.action.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.viewmodel.ActionPickerViewModel
import common.presentation.common.ui.image.ShapeableTargetImageView
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.action.viewmodel.StaticLeaseActionViewModel

/**
 * Building an instance is enough to make it work. The observer it registers in init keeps it alive
 * for as long as the owner's lifecycle lasts.
 */
class StaticLeaseActionCustomViewHolder(
        override val containerView: View,
        owner: LifecycleOwner,
        private val viewModel: StaticLeaseActionViewModel,
        actionPickerViewModel: ActionPickerViewModel<*>,
) : LayoutContainer {

    init {
        actionPickerViewModel.actions.observe(owner) { onActions(it) }
    }

    private fun onActions(ui: ActionPickerUi<*>) {
        val iconView = containerView.findViewById<ShapeableTargetImageView>(R.id.action_picker_icon)

        // Only custom icons (a lease whose device has an icon) are drawn here, with the device's
        // image. Other icon kinds, and layouts without the icon view, are left unchanged.
        if (iconView == null || ui.icon !is ActionPickerUi.Icon.Custom) return
        // Posting defers the request until after work already queued on the view's thread.
        iconView.post { viewModel.onImageRequested(iconView) }
    }
}
