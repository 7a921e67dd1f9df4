/*
 * Answers update questions about one box, each looked up by id through its stored connection
 * configuration. getBoxApiVersion asks the box for its API version and saves the refreshed
 * configuration as a side effect. getRequiredApiVersion turns the stored board name into a model
 * type and looks up the injected target version. getUpdateState maps the box's update status into
 * domain states.
 */
package common.data.box.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxModel
import common.domain.box.model.UpdateState
import common.domain.box.repository.BoxUpdateRepository
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.api.entity.UpdateStatus
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore

internal class BoxUpdateRepositoryImpl(
    private val configRepository: FbxConfigurationRepository,
    private val targetApiVersion: Map<BoxModel.Type, ApiVersion>,

    ) : BoxUpdateRepository {

    /**
     * A new configuration is built from the API answer and saved before the version is read, so
     * later calls to loadBoxConfiguration see the fresh values.
     */
    override suspend fun getBoxApiVersion(boxId: String): ApiVersion =
        configRepository.loadBoxConfiguration(boxId)
            .let { config -> EvlevelOsService.getComponent(config.evlevelUid) }
            .apiVersion()
            .getApiConfiguration()
            .let { FbxConfigurationStore.createFromApiVersion(it) }
            .also { configRepository.saveBoxConfiguration(it, true) }
            .run {
                // A missing major version aborts with a plain Exception, while the minor version
                // is passed through unchanged.
                ApiVersion(
                    apiVersion?.toInt() ?: throw Exception("Unable to get version"),
                    apiMinorVersion
                )
            }

    override fun getRequiredApiVersion(boxId: String): ApiVersion {
        val boxType =
            when (configRepository.loadBoxConfiguration(boxId).boxModel) {
                // A box with no stored board name becomes UNKNOWN, which then fails the lookup
                // below unless the map holds an entry for UNKNOWN.
                null -> BoxModel.Type.UNKNOWN
                BoardName.revolution_1 -> BoxModel.Type.REVOLUTION
                BoardName.revolution_2 -> BoxModel.Type.REVOLUTION
                BoardName.mini_1 -> BoxModel.Type.MINI
                BoardName.mini_2 -> BoxModel.Type.MINI
                BoardName.onebox_1 -> BoxModel.Type.ONE
                BoardName.onebox_2 -> BoxModel.Type.ONE
                BoardName.v7 -> BoxModel.Type.DELTA
                BoardName.v8 -> BoxModel.Type.V8
                BoardName.v8_ild -> BoxModel.Type.V8_ILIAD
                BoardName.v9 -> BoxModel.Type.V9
            }

        // Any model type missing from targetApiVersion throws here. For example, a V9 box fails
        // when the map lists only REVOLUTION and MINI.
        return targetApiVersion[boxType] ?: throw IllegalArgumentException("Unsupported box Type : $boxType")
    }

    override suspend fun getUpdateState(boxId: String): UpdateState =
        EvlevelOsService.get(configRepository.loadBoxConfiguration(boxId))
            .getUpdateStatus()
            .exec()
            .state
            .run {
                when (this) {
                    UpdateStatus.State.initializing -> UpdateState.INITIALIZING
                    UpdateStatus.State.upgrading -> UpdateState.UPDATING
                    UpdateStatus.State.up_to_date -> UpdateState.UP_TO_DATE
                    UpdateStatus.State.error -> UpdateState.ERROR
                }
            }
}
