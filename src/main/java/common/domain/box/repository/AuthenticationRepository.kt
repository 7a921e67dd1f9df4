/*
 * Declares suspending authentication operations for a box, each keyed by its box id: checking
 * whether a password is set, creating it, rating its quality, requesting and reading permissions,
 * changing or resetting the password, and authorizing an app.
 */
package common.domain.box.repository

import common.domain.box.model.PasswordQuality
import common.domain.box.model.PasswordReset
import common.domain.box.model.PasswordSubmitResult
import common.domain.box.model.Permissions

interface AuthenticationRepository {

    suspend fun isPasswordSet(boxId: String): Boolean

    suspend fun createPassword(boxId: String, password: String): PasswordSubmitResult

    suspend fun checkPasswordQuality(boxId: String, password: String): PasswordQuality?

    suspend fun requestPermission(boxId: String, password: String, permissions: List<Permissions>): PasswordSubmitResult

    suspend fun changePassword(boxId: String, oldPassword: String, newPassword: String): PasswordSubmitResult

    suspend fun askPasswordReset(boxId: String): PasswordReset

    /**
     * Keys are nullable, so callers must handle a null permission entry.
     */
    suspend fun getPermission(boxId: String): Map<Permissions?, Boolean>

    suspend fun authorize(boxId: String, password: String, appId: String)
}
