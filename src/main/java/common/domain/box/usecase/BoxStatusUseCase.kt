/*
 * Decides whether a box can be used at startup and keeps its wake-on-PON data in step. Status
 * checks run under a 15000 ms cap and come down to whether the box's permissions cover every
 * required one. Once a startup check returns OK, the API version is refreshed, name, WOP sid and
 * notification refreshes run, and the box is stored as current. Wake capability comes from the
 * wake repository; when unknown, it is derived from API version and model or capabilities, then
 * written back to the same preferences.
 */
package common.domain.box.usecase

import android.util.Log


import common.data.box.repository.AuthenticationRepositoryImpl
import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.box.repository.BoxNameRepositoryImpl
import common.data.box.repository.BoxPowerManagementRepositoryImpl
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.data.system.repository.NetworkRepositoryImpl
import common.data.wop.repository.WopIdRepositoryImpl
import common.domain.box.model.BoxModel
import common.domain.box.model.BoxStatus
import common.domain.box.model.BoxWakeCapability
import common.domain.box.model.BoxWakeState
import common.domain.box.model.MinApiVersions
import common.domain.box.model.Permissions
import common.domain.box.repository.BoxCapabilitiesRepository

import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase

class BoxStatusUseCase(
	val boxRepository: BoxRepositoryImpl,
	private val authenticationRepository: AuthenticationRepositoryImpl,
	private val updateRepository: BoxPowerManagementRepositoryImpl,
	private val boxNameRepository: BoxNameRepositoryImpl,
	val boxDiscoveryRepository: BoxDiscoveryRepositoryImpl,
	val networkRepository: NetworkRepositoryImpl,
	val wakeStateRepository: BoxWakeRepositoryImpl,
	val wopIdRepository: WopIdRepositoryImpl,
	private val capabilitiesRepository: BoxCapabilitiesRepository,
	val localWifiRepository: LocalWifiRepositoryImpl,
	private val requiredPermissions: ArrayList<Permissions>,
	val notificationUseCase: NetworkPushNotificationUseCase
) {
	/**
	 * @param[boxId] ID of the box.
	 */
	suspend fun hasAwakeCapability(boxId: String): Boolean {
		// UNKNOWN becomes null, so only a settled value short-circuits: AVAILABLE gives true and
		// UNAVAILABLE gives false without touching the box repository.
		val wakeCapability =
			wakeStateRepository.getBoxWakeCapability(boxId).takeIf { it != BoxWakeCapability.UNKNOWN }?.let { capability ->
				capability == BoxWakeCapability.AVAILABLE
			}

		return if (wakeCapability != null) {
			wakeCapability
		} else {
			val box = boxRepository.getBox(boxId)
			// A stored box with no API version throws instead of assuming either branch.
			val apiVersion = box.apiVersion ?: throw IllegalStateException("Api version not available")
			val hasAwakeCapability =
				if (apiVersion < MinApiVersions.WAKE_ON_PON_CAPABILITY) {
					val box = boxRepository.getBox(boxId)
					// Below the minimum version, capability depends only on the model being in the
					// legacy list, which holds V9 alone.
					LEGACY_WOP_ENABLED_BOX_MODELS.contains(box.model)
				} else {
					// From the minimum version on, the box's reported capabilities decide.
					val boxCapabilities = capabilitiesRepository.getBoxCapabilities(boxId)
					boxCapabilities.hasWakeOnPon
				}

			// Save the capability
			val capability = if (hasAwakeCapability) BoxWakeCapability.AVAILABLE else BoxWakeCapability.UNAVAILABLE
			// State and sid are read back and rewritten unchanged, so this edit only replaces
			// wakeCapability; a missing state is stored as UNKNOWN.
			val sharedPreferences = wakeStateRepository.getBoxWakeStatePreferences(boxId)
			val state =
				sharedPreferences.getString("wakeState", null)?.let { BoxWakeState.valueOf(it) } ?: BoxWakeState.UNKNOWN
			val sid = sharedPreferences.getString("wopSid", null)
			val previousCapability = sharedPreferences.getString("wakeCapability", null)?.let {
				BoxWakeCapability.valueOf(it)
			} ?: BoxWakeCapability.AVAILABLE
			// apply() commits asynchronously, so the value is cached in the preferences on the
			// next call rather than recomputed.
			sharedPreferences.edit()
				.putString("wakeState", state.name)
				.putString("wopSid", sid)
				.putString("wakeCapability", capability.name)
				.apply()

			hasAwakeCapability
		}
	}

	suspend fun getBoxStatus(boxId: String?): BoxStatus {

		// Caps the whole check at 15000 ms, and a timeout surfaces as SocketTimeoutException.
		val response = withTimeoutOrNull(15000) {
			getBoxStatusBlock(boxId)
		}
		return response ?: throw SocketTimeoutException()
	}

	/**
	 * The returned state is discarded: NEED_RIGHTS returns normally, and only a timeout is
	 * signalled, as SocketTimeoutException.
	 */
	suspend fun checkBoxStatus(boxId: String) {
		val response = withTimeoutOrNull(15000) {
			authorizedStatus(boxId)
		}
		if (response == null) {
			throw SocketTimeoutException()
		}
	}

	suspend fun authorizedStatus(boxId: String): BoxStatus.State {
		return if (checkPermission(boxId)) BoxStatus.State.OK else BoxStatus.State.NEED_RIGHTS
	}

	suspend fun refreshWopSid(boxId: String) {
		if (!hasAwakeCapability(boxId)) {
			return
		}
		try {
			// supervisorScope keeps a failing child from cancelling the caller's scope, and the
			// exception is logged instead of rethrown.
			supervisorScope {
				RefreshWopSidWork(this@BoxStatusUseCase, boxId)()
			}
		} catch (e: Exception) {
			Log.e("BoxStatusUseCase", "Unable to refresh WOP sid", e)
		}
	}

	suspend fun subscribeNotifications(boxId: String) {
		if (!canAwake(boxId)) {
			return
		}
		try {
			supervisorScope {
				SubscribeNotificationsWork(this@BoxStatusUseCase, boxId)()
			}
		} catch (e: Exception) {
			Log.e("BoxStatusUseCase", "Unable to register for notification", e)
		}
	}

	suspend fun canAwake(boxId: String): Boolean {
		// Waking needs both the capability and a stored WOP sid.
		return hasAwakeCapability(boxId) && wakeStateRepository.getBoxWopSid(boxId) != null
	}

	suspend fun checkPermission(boxId: String): Boolean {
		val perms = authenticationRepository.getPermission(boxId)
		// Permissions are fetched before this check, so the repository is queried even when
		// nothing is required. With required [A, B] and perms {A: true}, B is absent and the
		// result is false.
		if (requiredPermissions.isEmpty()) {
			return true
		}
		return requiredPermissions.all { perms[it] == true }
	}

	suspend fun getStartupBoxState(boxId: String?): BoxStatus {
		// Falls back to the current box; when both are null, the status is still computed but
		// nothing is refreshed or stored.
		val id = boxId ?: boxRepository.getCurrentBox()?.id
		return getBoxStatus(id).apply {
			if (id != null && state == BoxStatus.State.OK) {
				boxRepository.refreshApiVersion(id)
				// withContext returns only after all three launched jobs finish, so the box is
				// saved and made current after the name, sid and notification refreshes.
				withContext(Dispatchers.Default) {
					launch { refreshBoxName(id) }
					launch { refreshWopSid(id) }
					launch { subscribeNotifications(id) }
				}
				boxRepository.putBox(boxRepository.getBox(id))
				boxRepository.setCurrentBox(id)
			}
		}
	}

	/**
	 * Whether the app goes back through the router: the box should be woken, or the app lost its rights.
	 */
	suspend fun shouldRestartApp(boxId: String): Boolean = RestartCheck(this, boxId)()

	suspend fun needsUpdate(boxId: String): Boolean {
		val apiVersion = updateRepository.getBoxApiVersion(boxId)
		val requiredVersion = updateRepository.getRequiredApiVersion(boxId)
		// For example, a box at version 8 with 9 required needs an update.
		return apiVersion < requiredVersion
	}

	suspend fun refreshBoxName(boxId: String?) {
		boxId ?: return
		// A null default name leaves the stored name untouched.
		boxNameRepository.getBoxDefaultName(boxId)?.let {
			boxNameRepository.updateBoxDefaultName(boxId, it)
		}
	}

	suspend fun shouldAwake(boxId: String, reach: Boolean): Boolean {
		return canAwake(boxId) &&
			wakeStateRepository.getBoxWakeState(boxId) in listOf(BoxWakeState.SLEEPING, BoxWakeState.SHUT_DOWN) &&
			(!reach || !tryReachBox(boxId, 5000))
	}


	/**
	 * The phone reaches the box, or else has internet access.
	 */
	suspend fun isPhoneConnectionToBoxOk(boxId: String?): Boolean = PhoneConnectionCheck(this, boxId)()

	suspend fun tryReachBox(boxId: String, timeout: Long): Boolean {
		return withTimeoutOrNull(timeout) {
			// A timeout yields null and NEED_RIGHTS yields false, so both count as unreachable.
			authorizedStatus(boxId) == BoxStatus.State.OK
		} == true
	}

	companion object {
		private val LEGACY_WOP_ENABLED_BOX_MODELS = arrayOf(BoxModel.Type.V9)
	}
}
