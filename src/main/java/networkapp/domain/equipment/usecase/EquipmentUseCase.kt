/*
 * Builds the equipment lists for a box by fetching cameras, the phone, players and repeaters from
 * their repositories with a token and mapping each into an Equipment subtype with a status.
 * Cameras and players also carry whether the matching brand app is installed, read once per call.
 * getGateways hands this instance to GatewaysLoader inside a coroutine scope.
 * overrideStatusIfNeeded can then be applied to push a disconnected server's status onto connected
 * equipments. The class holds only its injected collaborators and keeps no mutable state between
 * calls.
 */
package networkapp.domain.equipment.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import common.domain.box.model.BoxModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.debug.repository.DebugRepositoryNoOp
import networkapp.data.device.repository.CameraRepositoryImpl
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.PhoneRepositoryImpl
import networkapp.data.device.repository.PlayerRepositoryImpl
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.domain.equipment.mapper.RepeaterToEquipmentMapper
import networkapp.domain.equipment.model.Camera
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Phone
import networkapp.domain.equipment.model.Player
import networkapp.domain.equipment.model.RemoteControl
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.remote.usecase.RemoteUseCase
import java.util.concurrent.TimeUnit

/**
 * The collaborators are internal vals, so other code in the module, such as GatewaysLoader which
 * receives this instance, can read them.
 */
class EquipmentUseCase(
        internal val serverUseCase: ServerUseCase,
        internal val playerRepo: PlayerRepositoryImpl,
        internal val repeaterRepo: RepeaterRepositoryImpl,
        internal val phoneRepo: PhoneRepositoryImpl,
        internal val cameraRepo: CameraRepositoryImpl,
        internal val lanBrowser: LanRepositoryImpl,
        internal val brandApplicationsRepository: BrandApplicationRepositoryImpl,
        internal val phoneUseCase: PhoneUseCase,
        internal val voicemailUseCase: VoicemailUseCase,
        internal val playerUseCase: PlayerUseCase,
        internal val debugRepository: DebugRepositoryNoOp
) {

    internal suspend fun getCameraEquipments(token: String): List<Equipment.Station.Camera> {
        // The install flag is read once and shared by every camera in the result.
        val isAppInstalled = brandApplicationsRepository.getApp(BrandAppInfo.Type.SECURITY).isInstalled
        // Cameras without a LAN id are already gone at this point, so the mapping below only sees
        // ones kept by fillCameraAccessPoints.
        val cameras = fillCameraAccessPoints(token, cameraRepo.getCameras(token).toList())
        return cameras.map { camera ->
            val status = when (camera.status) {
                // The when must stay exhaustive over Camera.Status, so a new camera status will
                // not compile until it is mapped here.
                Camera.Status.CONNECTED -> Equipment.Status.CONNECTED
                Camera.Status.DISCONNECTED -> Equipment.Status.DISCONNECTED
                Camera.Status.UNKNOWN -> Equipment.Status.UNKNOWN
            }
            Equipment.Station.Camera(camera.id, status, camera, isAppInstalled)
        }
    }

    /**
     * The result holds at most one phone, and is empty when isPhoneDisplayed returns false.
     */
    internal suspend fun getPhoneEquipments(token: String): List<Equipment.Phone.Online> = listOfNotNull(
            if (phoneRepo.isPhoneDisplayed(token)) {
                val isVoicemailAvailable = true
                // The account and the voicemails load in parallel; if either throws,
                // coroutineScope cancels the other and rethrows, so no phone is built.
                val (account, voiceMails) = coroutineScope {
                    val account = async { phoneRepo.getPhoneAccount(token) }
                    val voiceMails = async {
                        if (isVoicemailAvailable) voicemailUseCase.getVoicemails(token) else emptyList()
                    }
                    account.await() to voiceMails.await()
                }
                // Capabilities and calls load one after the other, only once both parallel loads
                // have finished.
                val capabilities = phoneUseCase.getPhoneCapabilities()
                val calls = phoneUseCase.getPhoneCalls(token)
                // A null account yields a phone with a null number rather than dropping the phone.
                val phone = Phone(account?.phoneNumber, calls, voiceMails, capabilities, isVoicemailAvailable)
                Equipment.Phone.Online("x-equipment-phone", phone, capabilities)
            } else {
                null
            }
    )

    /**
     * For example, a CONNECTED player of type ONE is dropped, while one with a null lanBrowserId
     * is kept, because only an empty id fails the check.
     */
    internal suspend fun getPlayerEquipments(token: String): List<Equipment.Station.Player> {
        val isAppInstalled = brandApplicationsRepository.getApp(BrandAppInfo.Type.TV).isInstalled
        return playerRepo.getPlayers(token)
                // Unsupported players and players with an empty LAN id are skipped
                .filter { player ->
                    player.type != Player.Type.ONE &&
                            player.type != Player.Type.UNKNOWN &&
                            player.lanBrowserId?.isEmpty() != true
                }
                .map { player ->
                    val remoteControl = RemoteControl(player.type in RemoteUseCase.REMOTE_COMPATIBLE_PLAYERS, null)
                    // The access point is only kept while the player is connected
                    val accessPoint = if (player.status == Player.Status.CONNECTED) player.accessPoint else null
                    // REBOOTING has no counterpart among camera statuses, so only players can
                    // report it here.
                    val status = when (player.status) {
                        Player.Status.CONNECTED -> Equipment.Status.CONNECTED
                        Player.Status.DISCONNECTED -> Equipment.Status.DISCONNECTED
                        Player.Status.REBOOTING -> Equipment.Status.REBOOTING
                    }
                    // The player id is turned into a string to serve as the equipment id, and the
                    // player is copied with its access point cleared unless it is connected.
                    Equipment.Station.Player(
                            player.id.toString(),
                            status,
                            player.copy(accessPoint = accessPoint),
                            isAppInstalled,
                            player.type in PlayerUseCase.TV_APP_SUPPORTED_PLAYERS,
                            remoteControl,
                            null
                    )
                }
                .map { player -> playerUseCase.updateConnectivity(token, player) }
    }

    /**
     * Only enabled repeaters are kept. A missing upTimeInMs counts as 0, so a disconnected
     * repeater with no value is always marked abandoned, since 0 is below the current time minus
     * 30 days.
     */
    internal suspend fun getRepeaterEquipments(token: String) = repeaterRepo.getRepeaters(token)
            .filter { it.enabled }
            .map { repeater ->
                val lastSeen = repeater.upTimeInMs ?: 0L
                // A repeater disconnected for too long is considered abandoned
                repeater.copy(
                        isAbandoned = repeater.status == Repeater.Status.DISCONNECTED &&
                                lastSeen < System.currentTimeMillis() - ABANDONED_REPEATER_DELAY
                )
            }
            .map(RepeaterToEquipmentMapper())

    /**
     * The server and the repeaters, loaded together; either one that fails is logged and left out.
     */
    suspend fun getGateways(boxId: String): List<Equipment.Gateway> =
            coroutineScope { with(GatewaysLoader(this@EquipmentUseCase, boxId)) { load() } }

    // When the server is disconnected, connected equipments take its status
    internal fun overrideStatusIfNeeded(server: Equipment.Gateway.Server?, equipments: List<Equipment>): List<Equipment> =
            when (server?.state) {
                // For example, with a DISCONNECTED server a CONNECTED player becomes DISCONNECTED,
                // a REBOOTING one is unchanged, and a null server leaves the list as it is.
                Equipment.Status.DISCONNECTED -> equipments.map { equipment ->
                    if (equipment.state == Equipment.Status.CONNECTED) {
                        equipment.copyState(Equipment.Status.DISCONNECTED)
                    } else {
                        equipment
                    }
                }
                else -> equipments
            }

    // Cameras without a LAN id are left out
    suspend fun fillCameraAccessPoints(token: String, cameras: List<Camera>): List<Camera> = cameras
            .mapNotNull { camera ->
                val id = camera.lanBrowserId

                // A null or empty lanBrowserId drops the camera, and mapNotNull also drops any
                // null returned by cameraWithStatus.
                if (id.isNullOrEmpty()) null else coroutineScope { cameraWithStatus(token, camera) }
            }

    companion object {
        @JvmField
        val ABANDONED_REPEATER_DELAY = TimeUnit.DAYS.toMillis(30)

        /**
         * Box model types grouped under the no-storage name, also exposed as a static field.
         */
        @JvmField
        val BOX_MODELS_WITHOUT_STORAGE = arrayOf(
                BoxModel.Type.V8_ILIAD,
                BoxModel.Type._4G,
                BoxModel.Type.CRYSTAL,
                BoxModel.Type.UNKNOWN
        )
    }
}
