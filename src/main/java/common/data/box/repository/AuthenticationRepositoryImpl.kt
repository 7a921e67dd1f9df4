/*
 * Carries out password and permission operations against a box, reaching the box API through
 * getApi, which builds a service from the box configuration kept in preferences. Results from exec
 * are turned into domain types, and the configuration is reloaded, changed and saved back after a
 * login check, a password change or an authorization. requestPermission and authorize both start
 * from a SHA-1 hash of a salt followed by the password, sent as a hex string. askPasswordReset
 * instead enqueues a tracked call and suspends until its callback resumes the coroutine.
 */
package common.data.box.repository

import android.content.Context
import android.os.Build
import common.data.box.mapper.PasswordCheckStatusMapper
import common.data.boxstore.mapper.PermissionToDomainMapper
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.PasswordQuality
import common.domain.box.model.PasswordReset
import common.domain.box.model.PasswordSubmitResult
import common.domain.box.model.Permissions
import common.domain.box.repository.AuthenticationRepository
import fr.evlevel.android.fbxosapi.api.entity.Login
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.api.requestdata.InitPasswordData
import fr.evlevel.android.fbxosapi.api.requestdata.PasswordChangeData
import fr.evlevel.android.fbxosapi.api.requestdata.RequestPermissionsData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.utils.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Implementation of a [AuthenticationRepository]
 */
class AuthenticationRepositoryImpl(
    val context: Context,
    val preferences: FbxConfigurationRepository,
    val appName: String,
    val appVersion: String
) : AuthenticationRepository {

    /**
     * Returns the login's passwordSet flag, and before returning reloads this box's configuration
     * and saves it straight back with true.
     */
    override suspend fun isPasswordSet(boxId: String): Boolean {
        return getApi(boxId).login().exec().passwordSet.also {
            preferences.saveBoxConfiguration(preferences.loadBoxConfiguration(boxId), true)
        }
    }

    override suspend fun createPassword(boxId: String, password: String): PasswordSubmitResult {
        // The API response is discarded, so getting past exec yields Success.
        return getApi(boxId).initPassword(InitPasswordData(password)).exec().run { PasswordSubmitResult.Success }
    }

    override suspend fun checkPasswordQuality(boxId: String, password: String): PasswordQuality {
        return getApi(boxId).checkPasswordQualityDetailed(password).exec().run {
            // Passed with each reason so the mapper also knows when the checked password is empty.
            val emptyPassword = password.isEmpty()
            PasswordQuality(
                qualityChecks = buildMap {
                    set(PasswordQuality.Type.COMPLEXITY, PasswordCheckStatusMapper(reasons.inDictionnary, emptyPassword))
                    set(PasswordQuality.Type.DIVERSITY, PasswordCheckStatusMapper(reasons.notEnoughDifferentChars, emptyPassword))
                    set(PasswordQuality.Type.LENGTH, PasswordCheckStatusMapper(reasons.tooShort, emptyPassword))
                    // The XKCD entry exists only when the box sends a custom reason, and its
                    // mapper gets true only for "bad_xkcd", so the map holds three or four
                    // entries.
                    reasons.custom?.let {
                        set(PasswordQuality.Type.XKCD, PasswordCheckStatusMapper(it == "bad_xkcd", emptyPassword))
                    }
                },
                isSecure = secure
            )
        }
    }

    override suspend fun requestPermission(
        boxId: String,
        password: String,
        permissions: List<Permissions>
    ): PasswordSubmitResult {
        getApi(boxId).getPermissions().exec()

        val configuration = preferences.loadBoxConfiguration(boxId)

        // A challenge is built only when both a salt and a session token are stored: the HMAC-SHA1
        // of the hex SHA-1 of salt plus password, keyed by the token set between fixed text.
        val passChallenge =
            if (configuration.passwordSalt != null && configuration.sessionToken != null) {
                val stringKey = "BS>@45D7=.0&" + configuration.sessionToken + "%3]4vXy24"
                // Shadows the parameter, so password now means salt then typed password; salt "ab"
                // and password "x" give "abx".
                val password = configuration.passwordSalt + password
                try {
                    Utils.getHmacSha1(Utils.run { passwordhash(password).toHexaString() }.toByteArray(), stringKey.toByteArray())
                } catch (e: NoSuchAlgorithmException) {
                    // Each of the three crypto errors is printed and leaves the challenge null,
                    // which skips the permission request below.
                    e.printStackTrace()
                    null
                } catch (e: InvalidKeyException) {
                    e.printStackTrace()
                    null
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    null
                }

            } else {
                null
            }
        val res =
            if (passChallenge != null) {
                // Each domain permission becomes its lowercase name, so [TV, VM] becomes ["tv",
                // "vm"].
                val newPerms = permissions.map {
                    when (it) {
                        Permissions.CALLS -> "calls"
                        Permissions.CONTACTS -> "contacts"
                        Permissions.DOWNLOADER -> "downloader"
                        Permissions.EXPLORER -> "explorer"
                        Permissions.HOME -> "home"
                        Permissions.PARENTAL -> "parental"
                        Permissions.PROFILE -> "profile"
                        Permissions.PVR -> "pvr"
                        Permissions.SETTINGS -> "settings"
                        Permissions.TV -> "tv"
                        Permissions.PLAYER -> "player"
                        Permissions.CAMERA -> "camera"
                        Permissions.VM -> "vm"
                        Permissions.WDO -> "wdo"
                    }
                }

                val requestPermissions =
                    RequestPermissionsData(passChallenge, newPerms)
                getApi(boxId).requestPermissions(requestPermissions).exec()
                true
            } else
                false

        // Stores whether a permission request was sent; Success is returned either way.
        preferences.getBoxPreferences(boxId).edit().putBoolean("boxNeverLoggedIn", res).apply()
        return PasswordSubmitResult.Success
    }

    override suspend fun changePassword(boxId: String, oldPassword: String, newPassword: String): PasswordSubmitResult {
        val api = getApi(boxId)

        api.changePassword(PasswordChangeData(oldPassword, newPassword)).exec()

        // Invalidate previous session token / challenge
        val configuration = preferences.loadBoxConfiguration(boxId)
        configuration.sessionToken = null
        configuration.passwordSalt = null
        // The cleared token and salt are written to the preference cache when one is attached,
        // then the configuration is saved.
        configuration.preferenceCache?.let { configuration.saveToPreferences(it) }

        preferences.saveBoxConfiguration(configuration, true)

        return PasswordSubmitResult.Success
    }

    override suspend fun askPasswordReset(boxId: String): PasswordReset =
        getApi(boxId).getPermissions().exec().let {
            // PasswordResetCallback resumes the coroutine, the call is enqueued on its own
            // factory, and cancelling the coroutine cancels the call.
            suspendCancellableCoroutine<PasswordReset> { continuation ->
                getApi(boxId).askPasswordResetTracked().apply {
                    callback = PasswordResetCallback(continuation)
                }.run {
                    factory.enqueue(this)
                    continuation.invokeOnCancellation { cancel() }
                }
            }
        }

    /**
     * Loads the box configuration on every call, so each caller gets a service for what is
     * currently stored.
     */
    fun getApi(boxId: String) = EvlevelOsService[preferences.loadBoxConfiguration(boxId)]

    override suspend fun getPermission(boxId: String): Map<Permissions?, Boolean> =
        getApi(boxId).getPermissions().exec().mapNotNull {
            PermissionToDomainMapper(it)
        }.toMap()

    override suspend fun authorize(boxId: String, password: String, appId: String) {
        val api = getApi(boxId)
        // A fresh login supplies the salt; salt plus password is hashed and hex-encoded, so the
        // 20-byte digest becomes a 40-character password, sent with appId as the existing token.
        val login: Login = api.login().exec()
        passwordhash(login.passwordSalt + password).run {
            val authorization = api.requestAuthorizationToken(
                AuthorizeData(
                    context = context,
                    appName = appName,
                    appVersion = appVersion,
                    deviceName = Build.MODEL,
                    existingToken = appId,
                    password = Utils.run { toHexaString() }
                )
            ).exec()

            val configuration = preferences.loadBoxConfiguration(boxId)
            // A missing appToken throws before anything is saved, leaving the stored configuration
            // unchanged.
            configuration.setAuthorizationToken(authorization.appToken ?: throw Exception("No token !"))
            preferences.saveBoxConfiguration(configuration, true)
        }
    }

    /**
     * SHA-1 over the UTF-8 bytes of pass, giving 20 bytes; the return inside run leaves
     * passwordhash directly.
     */
    private fun passwordhash(pass: String): ByteArray =
        MessageDigest.getInstance("SHA-1").run {
            pass.encodeToByteArray().run {
                update(this, 0, size)
                return digest()
            }
        }

}
