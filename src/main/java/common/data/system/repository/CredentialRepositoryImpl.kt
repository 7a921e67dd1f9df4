/*
 * Saves an id and password pair through the Android Credential Manager, which is created once per
 * repository from the given context.
 */
package common.data.system.repository

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager

class CredentialRepositoryImpl(private val context: Context) {

    private val credentialManager = CredentialManager.create(context)

    suspend fun savePassword(id: String, password: String) {
        val request = CreatePasswordRequest(
            id = id,
            password = password
        )

        // createCredential suspends until the system save flow ends; any exception stops here, so
        // callers never see an error.
        try {
            credentialManager.createCredential(context, request)
        } catch (e: Exception) {
            // Failures to save the password are ignored
        }
    }
}
