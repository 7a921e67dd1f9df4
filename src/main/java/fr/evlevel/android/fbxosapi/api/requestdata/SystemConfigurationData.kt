package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Body data needed to configure the system.
 */
data class SystemConfigurationData(
    val userMainStorage: String
)
