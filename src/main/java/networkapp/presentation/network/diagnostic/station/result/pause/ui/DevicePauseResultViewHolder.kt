/*
 * Binds the device-pause diagnostic screen to its view model. The init block wires the app bar,
 * the two buttons and two LiveData observers, so every later screen update comes from the view
 * model. Each pause result fills the device header, a warning detail whose message names the
 * profile, and a profile card that reuses the profile-list item layout with its devices and
 * buttons hidden. A confirmation request opens a destructive dialog, and only its positive button
 * calls toggleProfile. The observers are tied to the given lifecycle owner, so updates stop once
 * that owner is destroyed.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.resources.getColorStateListCompat
import fr.evlevel.lib.ui.core.layoutbehavior.AppbarScrollingTitleHandler
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileListItemBinding
import fr.evlevel.presentation.databinding.StationDiagnosticResultPauseFragmentBinding
import networkapp.presentation.network.diagnostic.station.result.common.ui.DeviceHeaderViewHolder
import networkapp.presentation.network.diagnostic.station.result.pause.model.DevicePauseResult
import networkapp.presentation.network.diagnostic.station.result.pause.viewmodel.DevicePauseResultViewModel
import networkapp.presentation.profile.common.mapper.ProfileIconToColor
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.ProfileStateLabelUi
import networkapp.presentation.profile.list.mapper.ProfileToStateLabelUi
import networkapp.presentation.profile.list.model.Profile

class DevicePauseResultViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: DevicePauseResultViewModel
) : LayoutContainer {

    private val binding by viewBinding<StationDiagnosticResultPauseFragmentBinding>()

    /**
     * The header holder gets the view model's image callback, and its binding is filled in
     * onPauseResult.
     */
    val headerViewHolder = DeviceHeaderViewHolder(binding.header, viewModel::onImageRequested)

    /**
     * If either LiveData already holds a value, it is delivered once the owner is active, so the
     * screen can be filled right after construction.
     */
    init {
        binding.initAppBar()
        binding.cancelButton.setOnClickListener { viewModel.onCancelButtonClicked() }
        // The validate button only reports a stop-pause request; the profile is toggled from the
        // confirmation dialog in onAskConfirmation.
        binding.validateButton.setOnClickListener { viewModel.onStopPauseButtonClicked() }
        viewModel.devicePauseResult.observe(lifecycleOwner, ::onPauseResult)
        viewModel.askConfirmation.observe(lifecycleOwner, ::onAskConfirmation)
    }

    private fun StationDiagnosticResultPauseFragmentBinding.initAppBar() {
        // Ties the toolbar title to the header's device name as the content scrolls.
        AppbarScrollingTitleHandler(toolbar, content, header.deviceName)
    }

    private fun onPauseResult(result: DevicePauseResult) {
        val context = requireContext()
        val profileToStateLabelUi = ProfileToStateLabelUi(context)
        val device = result.device
        // An empty name falls back to the unknown-device string, so a name of "" still shows a
        // readable label in both the toolbar and the header.
        val deviceName = device.name.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.device_unknown_name)
        val profile = result.profile
        val profileData = profile.profile
        // The profile name is the only format argument of the pause message.
        val message = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.station_diagnostic_device_pause_message),
            arrayOf(profileData.name).toList(),
            false
        )
        val backgroundResult = "profile-${profileData.id}"
        val profileState = profileToStateLabelUi(profileData)

        val devicesCount = profile.devices.size.toString()
        val profileIcon = profileData.icon
        val iconColor = ProfileIconToColor(profileIcon)

        binding.run {
            toolbar.title = deviceName
            val headerBinding = headerViewHolder.binding
            headerBinding.deviceDetailImage.loadImage(device.icon, headerViewHolder.onImage)
            headerBinding.deviceName.text = deviceName
            // INVISIBLE hides the status but keeps its space in the layout, while GONE removes the
            // new badge entirely.
            headerBinding.deviceDetailStatus.visibility = View.INVISIBLE
            headerBinding.deviceDetailsNewBadge.visibility = View.GONE
            diagnosticDetails.diagnosticDetailItemTitle.setText(R.string.station_diagnostic_device_pause_title)
            diagnosticDetails.diagnosticDetailItemIcon.setImageResource(R.drawable.ic_warning)
            // The parametric string is resolved against the current context only at bind time.
            diagnosticDetails.diagnosticDetailItemDescription.text = message.toString(requireContext())
            profileCard.updateCard(
                profileData = profileData,
                profileState = profileState,
                icon = profileIcon,
                backgroundColor = iconColor,
                onImageRequested = viewModel::onImageRequested
            )
        }
    }

    /**
     * Adapts a profile-list item to show a single profile, with its state label and an icon tinted
     * by the profile colour.
     */
    private fun ProfileListItemBinding.updateCard(
        profileData: BasicProfile,
        profileState: ProfileStateLabelUi,
        icon: String,
        backgroundColor: Int,
        onImageRequested: (ImageTarget, String?) -> Unit
    ) {
        profileListItemIcon.loadImage(icon, onImageRequested)
        // backgroundColor is treated as a colour resource id here, so it is resolved through the
        // context.
        ViewCompat.setBackgroundTintList(
            profileListItemIcon,
            requireContext().getColorStateListCompat(backgroundColor)
        )

        profileListItemName.text = profileData.name
        with(profileListItemInfo) {
            text = profileState.text
            setTextColor(profileState.textColor)
            setBackgroundResource(profileState.background)
            // profileState.backgroundColor is passed as a raw colour value, so it is wrapped
            // directly instead of being resolved as a resource.
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(profileState.backgroundColor))
        }

        // The card reuses the list item layout, so the device list and the action buttons are
        // hidden on this screen.
        profileListItemDevices.isGone = true
        profileListItemButtons.isGone = true
    }

    private fun onAskConfirmation(profile: Profile) {
        // The negative button has no listener and only closes the dialog. The message is formatted
        // with the profile's name.
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
            .setTitle(R.string.station_diagnostic_suspend_pause_confirmation_title)
            .setMessage(requireContext().getString(R.string.station_diagnostic_suspend_pause_confirmation_message, profile.profile.name))
            .setPositiveButton(R.string.station_diagnostic_suspend_pause_confirmation_validate_button) { _, _ ->
                viewModel.toggleProfile()
            }
            .setNegativeButton(R.string.station_diagnostic_suspend_pause_confirmation_cancel_button, null)
            .show()
    }
}
