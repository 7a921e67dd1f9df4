/*
 * Fills one device row of the list: the icon, name and vendor, a connectivity label with an
 * optional signal drawable, the up and down rates, a new badge and dimming for disabled devices,
 * and it passes row clicks to the callback. The view binding is made once through reflection and
 * kept in the view tag, so a recycled view reuses it. Icons given as a URL go through loadImage
 * together with imageCallback.
 */
package networkapp.presentation.device.list.ui

import android.content.res.ColorStateList
import android.view.View
import common.presentation.common.ui.image.ImageTarget
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceListItemBinding
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.device.list.model.DeviceListItem

class DeviceContentViewHolder(
    override val containerView: View,
    private val imageCallback: (ImageTarget, String?) -> Unit
) : ItemViewHolder<DeviceListItem>(containerView) {
    override fun bind(data: DeviceListItem, callback: ((view: View, item: DeviceListItem) -> Unit)?) {
        // The reflective call to the static bind(View) runs only on the first bind of a view;
        // later binds find the binding in the tag.
        val view = requireNotNull(containerView) {
            "Trying to get ${DeviceListItemBinding::class.java.simpleName} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or create and cache it
        val binding = view.getTag(R.id.view_binding) as? DeviceListItemBinding
            ?: (DeviceListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as DeviceListItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        with(binding) {
            // Only DeviceContentItem may be routed to this holder; any other subtype throws
            // ClassCastException here.
            val item = data as DeviceContentItem
            val basic = item.basic

            // basic
            when (basic.icon) {
                is DeviceBasicUi.Icon.Resource -> deviceImg.apply {
                    setImageResource(basic.icon.resId)
                }
                is DeviceBasicUi.Icon.Url -> deviceImg.loadImage(basic.icon.url, imageCallback)
            }
            // The tint mode is set for both icon kinds, after the image itself.
            deviceImg.setImageTintMode(basic.icon.tintMode)
            deviceName.text = basic.title.toString(this@DeviceContentViewHolder.requireContext())
            deviceVendor.text = basic.subtitle.toString(this@DeviceContentViewHolder.requireContext())

            // connectivity
            val cLabel = item.connectivityLabel
            with(deviceConnectionType) {
                setBackgroundResource(cLabel.background)
                text = cLabel.label?.toString(this@DeviceContentViewHolder.requireContext())
                // A null label hides the chip and clears its text, but its background and colours
                // are still applied.
                isVisible = cLabel.label != null
                backgroundTintList = ColorStateList.valueOf(cLabel.backgroundColor)
                setTextColor(cLabel.textColor)
                // There is no end drawable when signal or its icon is null; when level is null the
                // drawable keeps its default level.
                setCompoundDrawablesWithIntrinsicBounds(null, null, item.signal?.let {
                    context.getDrawable(it.icon ?: return@let null)
                        ?.apply { level = it.level?.toInt() ?: return@apply }
                }, null)
            }
            // The group's visibility depends only on showConnectivity; when speedRate is null the
            // rate texts are left untouched.
            deviceRateGroup.isVisible = item.showConnectivity
            item.speedRate?.let { speed ->
                deviceRateUnit.setText(speed.unit)
                deviceUpRate.text = speed.tx
                deviceDownRate.text = speed.rx
            }
            deviceNew.isVisible = item.showNewLabel

            // Every bind sets alpha to either 0.3 or 1, so a recycled row never keeps an earlier
            // dimming; the connection chip and the rates are never dimmed.
            val disableAlpha = 0.3f
            (if (item.isDisabled) disableAlpha else 1f).let { alpha ->
                setOf(deviceNew, deviceName, deviceVendor, deviceImg).forEach {
                    it.alpha = alpha
                }
            }

            // The listener is replaced on each bind, so a click always reports the item bound
            // last; a null callback makes the click do nothing.
            view.setOnClickListener { oView ->
                callback?.invoke(oView, item)
            }
        }
    }
}
