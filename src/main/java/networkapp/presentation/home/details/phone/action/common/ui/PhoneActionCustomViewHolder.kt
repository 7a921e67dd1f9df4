/*
 * Drives the icon of an action picker's custom view. It makes the icon view circular once, at
 * construction. It then observes the picker view model's actions for the given lifecycle owner. On
 * each update, it sets the icon's inner padding according to the icon kind, so observation stops
 * with that owner.
 */
package networkapp.presentation.home.details.phone.action.common.ui

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.viewmodel.ActionPickerViewModel
import common.presentation.common.ui.image.ShapeableTargetImageView
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R

internal class PhoneActionCustomViewHolder<T>(
    override val containerView: View,
    owner: LifecycleOwner,
    actionPickerViewModel: ActionPickerViewModel<T>
) : LayoutContainer where T : Parcelable {
    private val iconView: ShapeableTargetImageView = containerView.findViewById(R.id.action_picker_icon)!!

    init {
        // The observer is added before the shape is set, but all padding changes are posted, so
        // they never run inside this constructor.
        actionPickerViewModel.actions.observe(owner, ::onActions)

        // Circular icon
        iconView.shapeAppearanceModel = iconView.shapeAppearanceModel.toBuilder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(RelativeCornerSize(0.5F))
            .build()
    }

    private fun onActions(ui: ActionPickerUi<T>) {
        if (iconView == null) {
            return
        }

        // Images fill the circle, resource icons get an inner padding
        when (ui.icon) {
            is ActionPickerUi.Icon.Uri -> {
                // Posting defers the padding change to the view's UI thread queue, so it runs
                // after the current observer call returns.
                iconView.post { iconView.setContentPadding(0, 0, 0, 0) }
            }
            is ActionPickerUi.Icon.Resource -> {
                iconView.post {
                    // 12dp converted to pixels for the display density, e.g. 36 px at density 3.0,
                    // applied equally on all four sides.
                    val size = requireContext().resources
                        .getDimensionPixelSize(R.dimen.size_12dp)
                    iconView.setContentPadding(size, size, size, size)
                }
            }
            else -> Unit
        }
    }
}
