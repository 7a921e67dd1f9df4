/*
 * Connects the device identification screen to its view model. The init block sets up the list
 * adapter and the two buttons, then observes the view model's identification. Each emitted value
 * is mapped to a UI model and written into the image, texts, visibility flags and other-names
 * list. Clicks only call the view model, so the screen redraws only through that observer.
 */
package networkapp.presentation.device.identify.info.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.DeviceIdentificationFragmentBinding
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.identify.info.mapper.DeviceIdentificationToUi
import networkapp.presentation.device.identify.info.model.DeviceIdentification
import networkapp.presentation.device.identify.info.viewmodel.DeviceIdentificationViewModel

class DeviceIdentificationViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: DeviceIdentificationViewModel
) : LayoutContainer {

    private val binding by viewBinding<DeviceIdentificationFragmentBinding>()
    private val nameAdapter = NameAdapter()

    init {
        binding.nameList.adapter = nameAdapter
        binding.identifiedButton.setOnClickListener {
            // The content resolver comes from the container's context when the click happens.
            viewModel.onIdentifiedButtonClicked(requireContext().contentResolver)
        }
        binding.notIdentifiedButton.setOnClickListener {
            viewModel.onNotIdentifiedButtonClicked()
        }
        // This is registered after the adapter and listeners are set, so every rendered value
        // finds the list ready.
        viewModel.deviceIdentification.observe(lifecycleOwner, ::onDeviceIdentification)

    }

    private fun onDeviceIdentification(identification: DeviceIdentification) {
        // A new mapper is built with the current context on every emission.
        val model = DeviceIdentificationToUi(requireContext()).invoke(identification)
        val icon = model.basic.icon
        binding.deviceImage.apply {
            when (icon) {
                is DeviceBasicUi.Icon.Resource -> setImageResource(icon.resId)
                is DeviceBasicUi.Icon.Url -> loadImage(icon.url, viewModel::onImageRequested)
            }
            // The tint mode is applied after either branch, so resource and URL icons share it.
            imageTintMode = icon.tintMode
        }
        binding.deviceName.text = model.basic.title.toString(requireContext())
        // Only visibility depends on the null check; the icon and text below are still set when
        // the row is gone.
        binding.connectedSinceItem.visibility =
            if (model.connectedSince != null) View.VISIBLE else View.GONE
        binding.connectedSince.setCompoundDrawablesWithIntrinsicBounds(model.connectionIcon, 0, 0, 0)
        binding.connectedSince.text = model.connectedSince
        binding.firstConnection.text = model.firstConnection
        binding.otherNamesTitle.text = model.otherNamesTitle.toString(requireContext())
        // One null check hides the other-names container and its separator together.
        val otherNameVisibility = if (model.otherNames != null) View.VISIBLE else View.GONE
        binding.otherNameContainer.visibility = otherNameVisibility
        binding.otherNameSeparator.visibility = otherNameVisibility
        // The list is submitted even when null, because its container is already hidden above.
        nameAdapter.submitList(model.otherNames)
    }
}
