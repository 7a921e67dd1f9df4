/*
 * Data for a PushNotification: the box, channel id, box count and an optional device.
 */
package networkapp.domain.notification.model

import common.domain.box.model.BoxModel
import common.domain.notification.model.PushNotification
import networkapp.domain.device.main.model.Device

data class PasswordChangePushNotification(
    override val box: BoxModel,
    val channelId: String,
    val boxCount: Int,
    val device: Device?,
) : PushNotification
