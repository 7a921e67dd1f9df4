/*
 * Keeps the device detail header in step with the view model. Each emission from deviceDetails
 * redraws the icon, the name, the connectivity badge and the visibility of the badge and buttons,
 * and sets the toolbar title when a toolbar is given. Taps on the image and the two buttons only
 * forward to view model callbacks. All wiring happens in init, so building the holder is the only
 * call needed.
 */
package networkapp.presentation.device.detail.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.MaterialToolbar
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceDetailHeaderBinding
import networkapp.presentation.device.common.mapper.DeviceToDefaultNameUi
import networkapp.presentation.device.common.mapper.DeviceToVendorUi
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.detail.mapper.DeviceToDetailsConnectivityLabelUi
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

/**
 * toolbar may be null; then only binding.deviceName shows the device name.
 */
class DeviceDetailHeaderViewHolder(
    val binding: DeviceDetailHeaderBinding,
    val toolbar: MaterialToolbar?,
    val viewModel: DeviceDetailViewModel,
    lifecycleOwner: LifecycleOwner,
) {

    init {
        viewModel.deviceDetails.observe(lifecycleOwner) { details ->
            val context = binding.rootView.context
            val defaultName = DeviceToDefaultNameUi().invoke(details.device)
            val vendor = DeviceToVendorUi.invoke(details.device)
            // A device with no icon URL falls back to the generic device drawable with SRC_IN
            // tinting. A URL icon is loaded remotely, and each request is reported through
            // viewModel.onImageRequested.
            val icon = details.device.icon?.let { DeviceBasicUi.Icon.Url(it) } ?: DeviceBasicUi.Icon.Resource(R.drawable.ic_device_other, PorterDuff.Mode.SRC_IN)
            val connectivity = DeviceToDetailsConnectivityLabelUi(context).invoke(details.device)
            binding.deviceDetailImage.apply {
                when (icon) {
                    is DeviceBasicUi.Icon.Resource -> setImageResource(icon.resId)
                    is DeviceBasicUi.Icon.Url -> loadImage(icon.url, viewModel::onImageRequested)
                }
                // Runs after either branch, so the tint mode always matches the icon just set.
                setImageTintMode(icon.tintMode)
            }
            binding.deviceName.text = defaultName.toString(binding.rootView.context)
            toolbar?.title = defaultName.toString(binding.rootView.context)
            binding.deviceDetailStatus.apply {
                // A null label clears any previous status text.
                text = connectivity.label?.toString(context)
                setBackgroundResource(connectivity.background)
                backgroundTintList = ColorStateList.valueOf(connectivity.backgroundColor)
                setTextColor(connectivity.textColor)
            }

            // These flags are re-evaluated on every emission, so a view hides again once its
            // condition turns false.
            binding.deviceDetailsNewBadge.isVisible = details.device.isNew
            binding.wolButton.isVisible = details.device.canWakeUp
            binding.identifyButton.isVisible = details.isUnknown
        }

        // Listeners are set once, outside the observer, so a new emission does not register them
        // again.
        binding.deviceDetailImage.setOnClickListener { viewModel.onModifyClicked() }
        binding.wolButton.setOnClickListener { viewModel.onWakeOnLanButtonClicked() }
        binding.identifyButton.setOnClickListener { viewModel.onIdentifyButtonClicked() }
    }
}
