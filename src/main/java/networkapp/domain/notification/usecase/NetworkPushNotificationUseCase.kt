/*
 * Extends the shared push-notification use case with box-specific storage, analytics and
 * notification building. After the base class updates subscriptions, the enabled types are saved
 * as string keys in per-box shared preferences. An analytics user property is then rebuilt from
 * the offline subscriptions of every known box. Incoming LAN host and password-change messages
 * become notifications by looking up the matching device, where IP lookups try the "pub" network
 * before "wifiguest".
 */
package networkapp.domain.notification.usecase

import android.content.Context
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.notification.repository.PushNotificationRepositoryImpl
import common.data.system.repository.PermissionRepositoryImpl
import common.domain.box.model.BoxModel
import common.domain.notification.model.PushNotification
import common.domain.notification.model.PushNotificationConfiguration
import common.domain.notification.model.PushNotificationType
import common.domain.notification.repository.NotificationChannelRepository
import common.domain.notification.usecase.PushNotificationUseCase
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl
import networkapp.data.notification.repository.CloudMessagingRepositoryImpl
import networkapp.domain.analytics.notification.model.AnalyticsNotificationValue
import networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase
import networkapp.domain.device.main.model.Device
import networkapp.domain.notification.model.LanHostPushNotification
import networkapp.domain.notification.model.PasswordChangePushNotification

class NetworkPushNotificationUseCase(
	permissionRepository: PermissionRepositoryImpl,
	pushNotificationRepository: PushNotificationRepositoryImpl,
	val notificationChannelRepository: NotificationChannelRepository,
	cloudMessagingRepository: CloudMessagingRepositoryImpl,
	boxRepository: BoxRepositoryImpl,
	private val deviceRepository: LanRepositoryImpl,
	private val boxNotificationSettingsRepository: BoxNotificationSettingsRepositoryImpl,
	private val statsUseCase: AnalyticsNotificationUseCase,
	types: Array<PushNotificationType>,
) : PushNotificationUseCase(
	permissionRepository,
	pushNotificationRepository,
	cloudMessagingRepository,
	boxRepository,
	types,
) {

	companion object {
		/**
		 * JvmField exposes this list as a static field to Java callers rather than through the
		 * companion.
		 */
		@JvmField
		val REQUIRED_NOTIFICATIONS: List<PushNotificationType> =
			listOf(PushNotificationType.Box.LanHost, PushNotificationType.Box.PasswordReset, PushNotificationType.Other.FirmwareUpdate)
	}

	/**
	 * Runs the base subscription update first, then records the enabled types for this box and
	 * refreshes the analytics property.
	 */
	override suspend fun setSubscriptions(
		boxId: String, configuration: PushNotificationConfiguration, values: Map<PushNotificationType, Boolean>
	) = super.setSubscriptions(boxId, configuration, values).also {
		// Keeps only the types switched on, so {LanHost=true, BoxState=false} yields [LanHost].
		val subscriptionList = values.filter { it.value }.map { it.key }
		val preferencesName = "box-notification-preferences-" + boxId
		val context = boxNotificationSettingsRepository.context
		context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
			.getStringSet("notificationSubscriptionList", emptySet())
		// The when covers each listed type with no else branch, so every enabled type maps to
		// exactly one stored key.
		val subscriptionTypeList = subscriptionList.map {
			when (it) {
				PushNotificationType.Box.BoxState -> "x-pref-box-state"
				PushNotificationType.Box.DownloadComplete -> "x-pref-download-complete"
				PushNotificationType.Box.LanHost -> "x-pref-lan-host"
				PushNotificationType.Box.PasswordReset -> "x-pref-password-reset"
				PushNotificationType.Other.FirmwareUpdate -> "x-pref-firmware-update"
			}
		}.toSet()

		// Writing the whole set replaces the previously stored list, so disabled types disappear
		// from preferences.
		val editor = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit()
		editor.putStringSet("notificationSubscriptionList", subscriptionTypeList)
		// apply() commits the change asynchronously, so the call returns before the write reaches
		// disk.
		editor.apply()

		// Merges offline subscriptions across all boxes and removes duplicates, so two boxes both
		// subscribed to LanHost give one LanHost value. Types other than the three analytics ones
		// are dropped, and an empty result falls back to None.
		val boxOfflineNotifications = boxRepository.getBoxList().map { box ->
			box.id
		}.flatMap {
			boxNotificationSettingsRepository.loadOfflineNotificationSubscriptions(it)
		}.distinct().mapNotNull {
			when (it) {
				PushNotificationType.Box.PasswordReset -> AnalyticsNotificationValue.PasswordReset
				PushNotificationType.Box.LanHost -> AnalyticsNotificationValue.LanHost
				PushNotificationType.Other.FirmwareUpdate -> AnalyticsNotificationValue.FirmwareUpdate
				else -> null
			}
		}.takeUnless { it.isEmpty() } ?: listOf(AnalyticsNotificationValue.None)

		// The analytics values are joined with semicolons into one string stored under the
		// has_notification property.
		statsUseCase.repository.setUserProperty(
			boxOfflineNotifications.map { it.value }.joinToString(";"),
			"has_notification"
		)
	}

	override suspend fun getBoxLessNotifications(boxId: String) = boxNotificationSettingsRepository.loadOfflineNotificationSubscriptions(boxId)

	/**
	 * Throws IllegalArgumentException when a required payload key is missing or the type is not
	 * LanHost or PasswordChange. Returns null for the zeroed LanHost host id.
	 */
	suspend fun getNotificationFromBox(
		type: PushNotification.Type,
		box: BoxModel,
		id: Int,
		payload: Map<String, String>
	) = when (type) {
		PushNotification.Type.LanHost -> {
			val interfaceName =
				payload["interface"] ?: throw IllegalArgumentException("Missing interface in payload $payload")
			val hostId = payload["host_id"] ?: throw IllegalArgumentException("Missing host id in payload $payload")
			// A zeroed host id does not identify a device
			if (hostId != "ether-00:00:00:00:00:00") {
				// The device is looked up by box, interface and host id from the payload.
				deviceRepository.getDevice(box.id, interfaceName, hostId).let { device ->
					LanHostPushNotification(box, "x-PushNotificationService-notification_channel_id", id, device)
				}
			} else null
		}
		// The IP search can find no device, so the notification may carry a null device.
		PushNotification.Type.PasswordChange -> {
			(payload["ip"] ?: throw IllegalArgumentException("Missing ip in payload $payload")).let { payloadIp ->
				findDeviceByIp(box.id, payloadIp).let { device ->
					PasswordChangePushNotification(box, "x-PushNotificationService-notification_channel_id", id, device)
				}
			}
		}
		else -> throw IllegalArgumentException("Unsupported notification type $type")
	}

	/**
	 * "wifiguest" is searched only when "pub" has no device with this IP.
	 */
	suspend fun findDeviceByIp(boxId: String, ip: String) =
		findDeviceByIp(boxId, "pub", ip) ?: findDeviceByIp(boxId, "wifiguest", ip)

	/**
	 * Sorting by lastTimeReachable, newest first, means the most recently reachable device wins
	 * when several share the IP.
	 */
	suspend fun findDeviceByIp(boxId: String, network: String, ip: String): Device? =
		deviceRepository.getDevices(boxId, network).sortedByDescending { it.lastTimeReachable }.firstOrNull { device ->
			device.level3Connect.any { it.address == ip }
		}

}
