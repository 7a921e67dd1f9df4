/*
 * Drives the password and authorization flows for a box. Each suspend entry point calls the
 * authentication repository in a fixed order, requests the injected permission list with the same
 * password, and makes the box current once no step has thrown. Exceptions from any step are turned
 * into PasswordSubmitResult.Failed variants rather than rethrown, so sendPassword and
 * authorizeSharedBox hand back a result value. getAuthorizationState decides which of these flows
 * a box needs.
 */
package common.domain.box.usecase

import android.util.Log

import common.data.box.repository.AuthenticationRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.system.repository.CredentialRepositoryImpl
import common.domain.box.model.AuthorizationState
import common.domain.box.model.PasswordAction
import common.domain.box.model.PasswordSubmitResult
import common.domain.box.model.Permissions
import common.domain.error.model.BadLoginException
import common.domain.error.model.InvalidConnectionRequestException
import common.domain.error.model.InvalidRequestException
import common.domain.error.model.RateLimitedException

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope

import networkapp.data.notification.repository.BoxNotificationSettingsRepositoryImpl

class PasswordUseCase @Inject constructor(
    val repository: AuthenticationRepositoryImpl,
    private val requiredPermissions: ArrayList<Permissions>,
    val boxRepository: BoxRepositoryImpl,
    val boxNotificationSettingsRepository: BoxNotificationSettingsRepositoryImpl,
    private val saveBoxUseCase: SaveBoxUseCase,
    val credentialRepository: CredentialRepositoryImpl,
) {
    /**
     * Sends password to the backend, then requests the required permissions.
     */
    suspend fun sendPassword(
        boxId: String,
        action: PasswordAction,
        newPwd: String,
    ) = coroutineScope {
        try {
            val result =
                when (action) {
                    PasswordAction.Create -> {
                        // In the Create case the value of createPassword is the result.
                        // requestPermission runs afterwards only for its effect, and its return
                        // value is discarded.
                        repository.createPassword(boxId, newPwd).also {
                            repository.requestPermission(boxId, newPwd, requiredPermissions)
                        }
                    }
                    PasswordAction.Login -> {
                        // In the Login case the permission request's own return value is the
                        // result.
                        repository.requestPermission(boxId, newPwd, requiredPermissions)
                    }
                    is PasswordAction.Reset -> {
                        // A Failed change is returned directly, with no permission request. Any
                        // other outcome is replaced by the requestPermission result, which
                        // authenticates with the new password.
                        repository.changePassword(boxId, newPwd, action.token).let {
                            when (it) {
                                is PasswordSubmitResult.Failed -> it
                                else -> {
                                    repository.requestPermission(boxId, newPwd, requiredPermissions)
                                }
                            }
                        }
                    }
                }
            // Reached only when no call above threw, because any exception jumps straight to the
            // catch block.
            boxRepository.setCurrentBox(boxId)
            result
        } catch (e: Exception) {
            Log.w(TAG, "Login error", e)
            // Maps known exception types to specific failures. Timeouts and refused connections
            // both count as Unreachable, and anything else is wrapped in Other together with the
            // original exception.
            when (e) {
                is BadLoginException -> PasswordSubmitResult.Failed.BadLogin
                is InvalidRequestException -> PasswordSubmitResult.Failed.InvalidRequest
                is InvalidConnectionRequestException -> PasswordSubmitResult.Failed.InvalidToken
                is RateLimitedException -> PasswordSubmitResult.Failed.LimitRateReached
                is SocketTimeoutException, is ConnectException -> PasswordSubmitResult.Failed.Unreachable
                else -> PasswordSubmitResult.Failed.Other(e)
            }
        }
    }

    suspend fun authorizeSharedBox(
        boxId: String,
        password: String,
        existingToken: String,
    ) = coroutineScope {
        try {
            // Refreshing the API version comes first. If it throws, no authorization, save or
            // current-box change happens.
            boxRepository.refreshApiVersion(boxId)
            repository.authorize(boxId, password, existingToken)
            repository.requestPermission(boxId, password, requiredPermissions)
            // The box is saved and made current only after authorization and the permission
            // request have both succeeded.
            saveBoxUseCase.saveBox(boxId)
            boxRepository.setCurrentBox(boxId)
            PasswordSubmitResult.Success
        } catch (e: Exception) {
            Log.w(TAG, "Authorization error", e)
            // Uses the same exception-to-failure mapping as sendPassword.
            when (e) {
                is BadLoginException -> PasswordSubmitResult.Failed.BadLogin
                is InvalidRequestException -> PasswordSubmitResult.Failed.InvalidRequest
                is InvalidConnectionRequestException -> PasswordSubmitResult.Failed.InvalidToken
                is RateLimitedException -> PasswordSubmitResult.Failed.LimitRateReached
                is SocketTimeoutException, is ConnectException -> PasswordSubmitResult.Failed.Unreachable
                else -> PasswordSubmitResult.Failed.Other(e)
            }
        }
    }

    /**
     * Checks run in order, so an unset password wins over the never-logged-in flag, and a missing
     * flag counts as false. Example: password set and flag absent gives CONNECT; password unset
     * gives INIT_PWD whatever the flag holds.
     */
    suspend fun getAuthorizationState(boxId: String) =
        when {
            !repository.isPasswordSet(boxId) -> AuthorizationState.INIT_PWD

            repository.preferences
                .getBoxPreferences(boxId)
                .getBoolean("boxNeverLoggedIn", false) -> AuthorizationState.UPDATE

            else -> AuthorizationState.CONNECT
        }

    companion object {
        /**
         * Tag used for the Log warnings in both flows.
         */
        private const val TAG = "PasswordUseCase"
    }
}
