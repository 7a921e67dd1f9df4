package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Data sent to initialize the password
 * @property password an account's password
 */
data class InitPasswordData(val password: String)
