/*
 * Declares PlugsRepositoryImpl, whose constructor takes an FbxConfigurationRepository.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

class PlugsRepositoryImpl(repository: FbxConfigurationRepository)
