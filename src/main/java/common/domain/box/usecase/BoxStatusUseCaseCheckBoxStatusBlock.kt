/*
 * Decides whether a box is reachable. It returns Unit when shouldAwake holds, or the
 * checkPermission result when the phone reaches the box. Otherwise it throws an exception that
 * depends on whether the phone itself has validated internet.
 */
package common.domain.box.usecase

import android.net.NetworkCapabilities
import common.domain.error.model.NoInternetException
import java.net.ConnectException

@Throws(ConnectException::class, NoInternetException::class)
suspend fun BoxStatusUseCase.checkBoxStatusBlock(boxId: String): Any {
    if (shouldAwake(boxId, true)) {
        return Unit
    }
    if (isPhoneConnectionToBoxOk(boxId)) {
        return checkPermission(boxId)
    }

    // Internet counts as available only when the active network is validated
    val connectivity = localWifiRepository.connectivity
    val isInternetAvailable = connectivity
        ?.getNetworkCapabilities(connectivity.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

    // With validated internet the box alone is out of reach, so this throws a connect error;
    // without it, it throws a no-internet error.
    if (isInternetAvailable) {
        throw ConnectException()
    } else {
        throw NoInternetException("No internet connection")
    }
}
