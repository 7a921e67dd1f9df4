/*
 * Splits the candidate access point configurations into three lists, each narrower by matching
 * more fields of the actual configuration.
 */
package networkapp.domain.network.model

data class ValidRadioConfigurations(
    val configurations: ArrayList<ApConfiguration>,
    val actualConfiguration: ApConfiguration,
    val dfschannelsFiltered: Boolean,
) {

    val bandwidthConfigurations: ArrayList<ApConfiguration>
    val primaryChannelConfigurations: ArrayList<ApConfiguration>
    val secondaryChannelConfigurations: ArrayList<ApConfiguration>

    init {
        // Same list object as configurations, not a copy.
        this.bandwidthConfigurations = this.configurations

        // Fresh list of the entries whose bandwidth equals the actual one.
        this.primaryChannelConfigurations = this.configurations
            .filter { config -> config.bandwidth == this.actualConfiguration.bandwidth }
            .let { ArrayList(it) }

        // Adds a primary channel match, so every entry here is also in
        // primaryChannelConfigurations.
        this.secondaryChannelConfigurations = this.configurations
            .filter { config ->
                config.bandwidth == this.actualConfiguration.bandwidth &&
                        config.primaryChannel == this.actualConfiguration.primaryChannel
            }.let { ArrayList(it) }
    }
}
