/*
 * Submits the guest access form. It checks the password again, converts the edit model to a domain
 * WifiGuestAccess, adjusts it for the box API version, and builds a WifiCustomKeyData request that
 * it runs on the box. On success it marks the WifiSharing tip consumed and fires done. Early exits
 * call only setDone, so the screen stays open.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel

import common.domain.box.model.MinApiVersions
import common.presentation.common.model.PasswordCheckStatus

import fr.evlevel.android.fbxosapi.api.entity.WifiCustomKey
import fr.evlevel.android.fbxosapi.api.requestdata.WifiCustomKeyData

import networkapp.domain.network.model.WifiGuestAccess
import networkapp.domain.user.model.Tip
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

suspend fun WifiGuestAccessEditViewModel.onValidateButtonClicked() {
    // With no form value, the request state is ended and nothing is created.
    val wifiGuestAccess = _guestAccess.value ?: run {
        setDone()
        return
    }

    val customPassword = wifiGuestAccess.customPassword
    val autoPassword = wifiGuestAccess.autoPassword

    // Checked again here instead of trusting canValidate, so a stale or bypassed button state
    // cannot send an invalid key.
    val passwordStatus = if (autoPassword 
        || getPasswordStatus(customPassword) == PasswordCheckStatus.VALID
    ) {
        PasswordCheckStatus.VALID
    } else {
        PasswordCheckStatus.FAILED
    }

    // run executes only when the status is not VALID, which ends the loading state and returns.
    passwordStatus == PasswordCheckStatus.VALID || run {
        setDone()
        return
    }
    
    setLoading()

    val currentBoxId = boxId

    // The name is null and later becomes an empty string. An automatic password is sent as an
    // empty string. The limit flag is false only for UNLIMITED.
    val wifiAccess = WifiGuestAccess(
        null,
        wifiGuestAccess.note,
        (if (wifiGuestAccess.autoPassword) null else customPassword) ?: "",
        when (wifiGuestAccess.accessType) {
            WifiGuestAccessEdit.AccessType.FULL -> WifiGuestAccess.AccessType.FULL
            WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> WifiGuestAccess.AccessType.INTERNET_ONLY
        },
        (wifiGuestAccess.duration != WifiGuestAccessEdit.Duration.UNLIMITED),
        wifiGuestAccess.duration.seconds,
        0,
        0
    )

    val apiVersion = useCase.boxRepository.getBox(currentBoxId).apiVersion
        ?: throw IllegalStateException("Api version not available")
    // Older API versions need an explicit user limit
    val access = if (apiVersion < MinApiVersions.GUEST_WIFI_UNLIMITED_USERS) {
        // Boxes below the minimum API version get a fixed limit of 128 users.
        wifiAccess.copy(maxUsers = 128)
    } else {
        wifiAccess
    }

    // An unlimited capacity is sent as 0 users.
    val maxUsers = when (val capacity = access.capacity) {
        WifiGuestAccess.Capacity.Unlimited -> 0
        is WifiGuestAccess.Capacity.Limited -> capacity.maxUsers
    }
    // Any other domain access type is sent as null.
    val keyAccessType = when (access.accessType) {
        WifiGuestAccess.AccessType.FULL -> WifiCustomKey.Params.AccessType.full
        WifiGuestAccess.AccessType.INTERNET_ONLY -> WifiCustomKey.Params.AccessType.net_only
        else -> null
    }
    useCase.repository.api(currentBoxId).createWifiCustomKey(
        WifiCustomKeyData(access.name ?: "", access.password, maxUsers, access.duration, keyAccessType)
    ).exec()

    behaviorUseCase.behaviorRepository.setTipConsumed(Tip.WifiSharing)

    // done fires before the loading state ends, so the screen sees success first.
    _done.call()
    setDone()
}
