/*
 * Connects the notification configuration layout to its view model in both directions. The init
 * block wires click and checked-change listeners that forward user input to the view model. It
 * then observes notificationConfiguration for the given lifecycle owner, so each emission redraws
 * the screen through onNotificationConfiguration. That method turns the configuration into the
 * visibility, enabled and checked state of each switch cell, the activation card, the description
 * and the multibox info. The binding is resolved through the view's tag, so each view is bound
 * only once.
 */
package networkapp.presentation.notification.configuration.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.initTransitions
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.NotificationConfigurationFragmentBinding
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.notification.configuration.model.NotificationConfiguration
import networkapp.presentation.notification.configuration.model.NotificationConfiguration.AvailableNotification
import networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel

internal class NotificationConfigurationViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: NotificationConfigurationViewModel
) : LayoutContainer {

    // Binds the container view once and caches the binding in its tag
    private val binding: NotificationConfigurationFragmentBinding by
        ReadOnlyProperty<LayoutContainer, NotificationConfigurationFragmentBinding> { thisRef, _ ->
            val view = thisRef.containerView
                ?: throw IllegalArgumentException(
                    "Trying to get ${NotificationConfigurationFragmentBinding::class.java.simpleName} bindings for a null view"
                )
            // Each access reads the tag first. On a miss, or if the tag holds some other type, the
            // static bind(View) method is invoked by reflection and the result is stored under
            // R.id.view_binding for later reads.
            view.getTag(R.id.view_binding) as? NotificationConfigurationFragmentBinding
                ?: (NotificationConfigurationFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as NotificationConfigurationFragmentBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }

    init {
        with(binding) {
            // Taps on a whole cell go to separate view model methods, apart from the switch
            // listeners below.
            activationButton.setOnClickListener { viewModel.onActivationButtonClicked() }
            firmwareSwitchCell.setOnClickListener { viewModel.toggleFirmwareUpdateSubscription() }
            newDeviceSwitchCell.setOnClickListener { viewModel.toggleNewDeviceSubscription() }
            passwordResetSwitchCell.setOnClickListener { viewModel.onPasswordResetSwitchClicked() }
            // CompoundButton calls this listener whenever its checked state changes, including the
            // isChecked assignments in onNotificationConfiguration. So an emission that flips a
            // switch also produces one of these calls.
            firmwareSwitch.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onFirmwareUpdateSwitchChecked(isChecked)
            }
            passwordResetSwitch.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPasswordResetSwitchChecked(isChecked)
            }
            newDeviceSwitch.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onNewDeviceSwitchChecked(isChecked)
            }
            content.initTransitions()
        }
        // Observation starts only after every listener is in place, and it follows the lifecycle
        // owner's state.
        viewModel.notificationConfiguration.observe(lifecycleOwner, ::onNotificationConfiguration)
    }

    private fun onNotificationConfiguration(configuration: NotificationConfiguration) {
        val areNotificationsEnabled = configuration.areNotificationsEnabled
        // When notifications are disabled this stays null and is handed to textOrGone as null.
        val descriptionString = if (areNotificationsEnabled) {
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.notifications_settings_description),
                emptyList(),
                false
            )
        } else null
        // For example, boxCount 2 with notifications enabled shows the info. A boxCount of 1, or
        // notifications being disabled, hides it.
        val displayMultiboxInfo = configuration.boxCount > 1 && areNotificationsEnabled
        val canBeUpdated = configuration.availableNotifications
            .contains(AvailableNotification.FIRMWARE_UPDATE)
        val canConfigureSubscribeNewDevice = configuration.availableNotifications
            .contains(AvailableNotification.NEW_DEVICE)
        val canConfigureSubscribeLostPassword = configuration.availableNotifications
            .contains(AvailableNotification.PASSWORD_RESET)
        with(binding) {
            description.textOrGone(descriptionString?.toString(requireContext()))
            // The activation card appears only while notifications are disabled, alongside
            // activationButton's click handler.
            activationCard.isVisible = areNotificationsEnabled.not()
            firmwareSwitch.listItemSwitch.isChecked = configuration.isFirmwareUpdateSubscribed
            newDeviceSwitch.listItemSwitch.isChecked = configuration.isNewDeviceSubscribed
            passwordResetSwitch.listItemSwitch.isChecked = configuration.isPasswordResetSubscribed
            // Visibility depends on availability and the enabled state on the global flag. For
            // example, if only FIRMWARE_UPDATE is available and notifications are off, the
            // firmware cell is shown but disabled, and the other two cells are hidden.
            firmwareSwitchCell.apply {
                isEnabled = areNotificationsEnabled
                isVisible = canBeUpdated
            }
            newDeviceSwitchCell.apply {
                isEnabled = areNotificationsEnabled
                isVisible = canConfigureSubscribeNewDevice
            }
            passwordResetSwitchCell.apply {
                isEnabled = areNotificationsEnabled
                isVisible = canConfigureSubscribeLostPassword
            }
            multiboxInfo.isVisible = displayMultiboxInfo
        }
    }
}
