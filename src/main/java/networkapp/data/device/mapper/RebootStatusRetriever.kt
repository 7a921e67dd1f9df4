/*
 * Holds a box id and an optional configuration repository, with no methods.
 */
package networkapp.data.device.mapper

import networkapp.data.configuration.repository.AppConfigurationRepository

class RebootStatusRetriever(
        val boxId: String,
        val preferences: AppConfigurationRepository?)
