/*
 * Turns a new-device push payload into what Android displays: a localized title, a message built
 * from a string resource, the box name as sub-text, and one action button. The message template is
 * chosen by whether the device name is present, and it is resolved to text here with the injected
 * context.
 */
package networkapp.presentation.notification.receiver.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.notification.receiver.model.PushNotification
import networkapp.presentation.notification.receiver.model.PushNotificationUi

internal class NewDevicePushNotificationToUi(
    private val context: Context
) : (PushNotification.NewDevice) -> PushNotificationUi {

    override fun invoke(notif: PushNotification.NewDevice): PushNotificationUi {
        val title = context.getString(R.string.notification_new_device_title)

        val crucialInformation = notif.boxName
        // With a device name, the description template gets two arguments, device name then box
        // name. When deviceName is null, it falls back to the unknown-device template with the box
        // name only.
        val message = notif.deviceName
            ?.let { deviceName ->
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.notification_new_device_description),
                    listOf(deviceName, crucialInformation),
                    false
                )
            } ?: ParametricStringUi(
            ParametricStringUi.StringResource(R.string.notification_new_device_unknown_description),
            listOf(crucialInformation),
            false
        )

        val actionText = context.getString(R.string.notification_new_device_action)

        return PushNotificationUi(
            title = title,
            message = message.toString(context),
            subText = crucialInformation,
            action = PushNotificationUi.Action(
                text = actionText
            )
        )
    }
}
