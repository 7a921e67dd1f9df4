/*
 * Binds one device card. It fetches or creates the view binding, shows the device icon from a
 * resource or a URL, and draws an optional badge as either a Lottie animation or a tinted static
 * image. Card clicks are routed to the caller's action.
 */
package networkapp.presentation.profile.list.ui

import android.view.View
import androidx.core.view.isVisible
import common.presentation.common.ui.image.TargetImageView
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileDeviceCardListItemBinding
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.profile.list.model.ProfileDeviceListItem

internal class ProfileDeviceViewHolder(
    view: View,
    val onImage: ProfileImageHandler
) :
    ItemViewHolder<ProfileDeviceListItem>(view) {

    override fun bind(item: ProfileDeviceListItem, onAction: ((view: View, item: ProfileDeviceListItem) -> Unit)?) {
        // The binding is cached in the view's tag and created by reflection on first use
        val containerView = this.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${ProfileDeviceCardListItemBinding::class.java.simpleName} bindings for a null view"
            )
        // The safe cast returns null when the tag is missing or holds another type, which triggers
        // the reflective bind call; its result is then stored back in the tag.
        val binding = containerView.getTag(R.id.view_binding) as? ProfileDeviceCardListItemBinding
            ?: (ProfileDeviceCardListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ProfileDeviceCardListItemBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        with(binding) {
            with(icon) {
                when (val i = item.icon) {
                    is DeviceBasicUi.Icon.Resource -> setImageResource(i.resId)
                    is DeviceBasicUi.Icon.Url -> loadImage(i.url, onImage)
                }
                // The tint mode comes from the icon model and is applied to both resource and URL
                // icons.
                imageTintMode = item.icon.tintMode
            }


            text.text = item.name.toString(requireContext())
            // The Lottie view is shown only for an Animation badge, so a missing badge or a
            // resource icon hides it.
            badgeLottie.isVisible = item.badge?.icon is ProfileDeviceListItem.BadgeUi.Icon.Animation
            with(badge) {
                isVisible = item.badge != null
                item.badge?.let { badge ->
                    backgroundTintList = requireContext().resolveColorStateList(badge.bgColorAttr)
                    when (val i = badge.icon) {
                        is ProfileDeviceListItem.BadgeUi.Icon.Animation -> {
                            badgeLottie.setAnimation(R.raw.connectivity_wifi)
                            // Clearing the drawable stops a recycled holder from showing an
                            // earlier item's static badge image under the animation.
                            setImageDrawable(null)
                        }

                        is ProfileDeviceListItem.BadgeUi.Icon.Resource -> {
                            setImageResource(i.resId)
                            imageTintList = requireContext().resolveColorStateList(badge.colorAttr)
                        }
                    }
                }
            }

            // The listener is reset on every bind so it captures the current item, and with a null
            // onAction a click does nothing.
            rootView.setOnClickListener { onAction?.invoke(it, item) }
        }
    }

}
