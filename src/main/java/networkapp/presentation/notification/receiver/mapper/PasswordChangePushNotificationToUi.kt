/*
 * Builds the display content for a password-change push: a localized title, a message from one of
 * two templates chosen by whether the device name is known, and the box name as sub-text.
 */
package networkapp.presentation.notification.receiver.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.notification.receiver.model.PushNotification
import networkapp.presentation.notification.receiver.model.PushNotificationUi

internal class PasswordChangePushNotificationToUi(
    private val context: Context
) : (PushNotification.PasswordChange) -> PushNotificationUi {

    override fun invoke(notif: PushNotification.PasswordChange): PushNotificationUi {
        val title = context.getString(R.string.notification_password_reset_title)

        val crucialInformation = notif.boxName
        // A null deviceName selects the unknown-description template, which takes just the box
        // name. Otherwise the device name and box name are passed, in that order.
        val message = notif.deviceName
            ?.let { deviceName ->
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.notification_password_reset_description),
                    listOf(deviceName, crucialInformation),
                    false
                )
            } ?: ParametricStringUi(
            ParametricStringUi.StringResource(R.string.notification_password_reset_unknown_description),
            listOf(crucialInformation),
            false
        )


        // No action button is attached, unlike the new-device mapping.
        return PushNotificationUi(
            title = title,
            message = message.toString(context),
            subText = crucialInformation,
            action = null
        )
    }
}
