package common.data.update.inapp.repository

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.ktx.requestAppUpdateInfo
import common.data.update.inapp.entity.AppUpdateSettings
import common.data.update.inapp.entity.InAppUpdate
import common.data.update.inapp.mapper.AppUpdateInfoToInAppUpdateUpdate
import common.data.update.inapp.mapper.InAppUpdateToDomainInAppUpdateMapper
import common.data.update.inapp.mapper.InstallStateToUpdateStateMapper
import common.domain.system.model.AppUpdate
import common.domain.system.model.UpdateState
import common.domain.system.repository.AppUpdateRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import networkapp.data.configuration.repository.AppConfigurationRepository

/**
 * Remembers when the user last declined an in-app update.
 */
class AppUpdateRepositoryImpl(
    val settingsRepository: AppConfigurationRepository,
    private val updateManager: AppUpdateManager,
) : AppUpdateRepository {
    override fun getLastDisplayInMs(): Long? = settingsRepository.getInAppUpdateSettings().lastInAppUpdateDisplayDate

    override fun onUpToDate() = settingsRepository.clearInAppUpdateSettings()

    override fun onUpdateCanceled(timeInMs: Long) {
        settingsRepository.setInAppUpdateSettings(AppUpdateSettings(timeInMs))
    }

    /** The update the store offers now; a failed request is an error. */
    suspend fun getAppUpdate(): AppUpdate = InAppUpdateToDomainInAppUpdateMapper(
        runCatching { AppUpdateInfoToInAppUpdateUpdate(updateManager.requestAppUpdateInfo()) }
            .getOrDefault(InAppUpdate.Error)
    )

    /** The states of the update being downloaded and installed, until the collector stops. */
    fun listenAppUpdates(): Flow<UpdateState> = callbackFlow {
        val mapper = InstallStateToUpdateStateMapper(updateManager.requestAppUpdateInfo().updatePriority())
        val listener = InstallStateUpdatedListener { trySend(mapper(it)) }
        updateManager.registerListener(listener)
        awaitClose { updateManager.unregisterListener(listener) }
    }

    fun install() {
        updateManager.completeUpdate()
    }

    /** A started update needs no more prompts: the time of the last one is forgotten. */
    fun onUpdateStarted() = settingsRepository.clearInAppUpdateSettings()
}
