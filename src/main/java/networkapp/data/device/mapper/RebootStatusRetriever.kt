package networkapp.data.device.mapper

import networkapp.data.configuration.repository.AppConfigurationRepository

/**
 * preferences may be null, so readers must handle its absence.
 */
class RebootStatusRetriever(
        private val boxId: String,
        private val preferences: AppConfigurationRepository?)
