/*
 * Reads and refreshes a box's stored API configuration, and derives version and update information
 * from it. getBoxApiVersion asks the box service for the live configuration, saves a rebuilt
 * configuration through configRepository and returns the live version. getRequiredApiVersion maps
 * the stored board name to a generation and looks it up in the injected targetApiVersion map.
 * getUpdateState asks the box for its update status and converts it to the domain enum.
 */
package common.data.box.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxGeneration
import common.domain.box.model.UpdateState
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.api.entity.UpdateStatus
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

class BoxPowerManagementRepositoryImpl(
		val configRepository: FbxConfigurationRepository,
		private val targetApiVersion: Map<BoxGeneration, ApiVersion>
) {

	suspend fun getBoxApiVersion(boxId: String): ApiVersion {
		val boxConfig = configRepository.loadBoxConfiguration(boxId)

		val apiConfig = EvlevelOsService.getEvlevelApiConfiguration(boxConfig)

		// The stored configuration is force-updated when the API version, domain or port differ
		val modelChanged =
				"${boxConfig.apiVersion}.${boxConfig.apiMinorVersion}" != apiConfig.apiVersion
		val configurationChanged = apiConfig.apiDomain != boxConfig.apiDomain ||
				apiConfig.httpsPort != boxConfig.securePort

		// The refreshed configuration is always saved; clearComponent is only set when version,
		// domain or port differ.
		val newConfig = FbxConfigurationStore.createFromApiVersion(apiConfig)
		configRepository.saveBoxConfiguration(newConfig, clearComponent = modelChanged || configurationChanged)

		// newConfig is built from the live configuration, so the version returned is the one the
		// service just reported, not the previously stored one.
		return if (newConfig.apiVersion != null) {
			ApiVersion(newConfig.apiVersion!!.toInt(), newConfig.apiMinorVersion)
		} else {
			throw Exception("Unable to get version")
		}
	}


	/**
	 * Uses only the stored board name and makes no network call; both a null model and a
	 * generation absent from targetApiVersion end in IllegalArgumentException.
	 */
	fun getRequiredApiVersion(boxId: String): ApiVersion {
		val boxConfig = configRepository.loadBoxConfiguration(boxId)
		val boxModel =
				when (boxConfig.boxModel) {
					BoardName.revolution_1 -> BoxGeneration.V6
					BoardName.revolution_2 -> BoxGeneration.V6
					BoardName.mini_1 -> BoxGeneration.V6
					BoardName.mini_2 -> BoxGeneration.V6
					BoardName.onebox_1 -> BoxGeneration.V6
					BoardName.onebox_2 -> BoxGeneration.V6
					BoardName.v7 -> BoxGeneration.V7
					BoardName.v8 -> BoxGeneration.V8
					BoardName.v8_ild -> BoxGeneration.V8
					BoardName.v9 -> BoxGeneration.V9
					null -> null
				}

		return targetApiVersion[boxModel]
				?: throw IllegalArgumentException("Unknown box model for box: $boxId")
	}

	/**
	 * Makes one request to the box built from the stored configuration and maps each of its four
	 * states onto a domain UpdateState.
	 */
	suspend fun getUpdateState(boxId: String) =
			EvlevelOsService[configRepository.loadBoxConfiguration(boxId)].getUpdateStatus().exec().state
					.let {
						when (it) {
							UpdateStatus.State.initializing -> UpdateState.INITIALIZING
							UpdateStatus.State.upgrading -> UpdateState.UPDATING
							UpdateStatus.State.up_to_date -> UpdateState.UP_TO_DATE
							UpdateStatus.State.error -> UpdateState.ERROR
						}
					}
}
