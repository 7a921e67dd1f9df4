/*
 * Cancels the wrapped authorization call whenever invoked, ignoring the given cause.
 */
package common.data.box.repository

import fr.evlevel.android.fbxosapi.core.call.FbxAuthorizationCall

class AuthorizeCancelHandler(private val call: FbxAuthorizationCall) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
