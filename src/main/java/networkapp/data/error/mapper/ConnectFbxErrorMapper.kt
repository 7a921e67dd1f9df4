/*
 * Translates exceptions from the box API into app errors: three specific API error codes become
 * dedicated domain exceptions, and everything else goes to the shared default mapper.
 */
package networkapp.data.error.mapper

import common.data.error.mapper.FbxErrorMapperImpl
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.core.error.ApiException
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper
import networkapp.domain.error.model.WpsUnavailableMacFilteredException
import networkapp.domain.error.model.WpsUnavailableNotCcmpEncryptionException
import networkapp.domain.error.model.WrongInstallCode

class ConnectFbxErrorMapper : FbxErrorMapper {

    /**
     * Fallback for every code not listed below, so generic API errors keep their usual mapping.
     */
    private val defaultErrorMapper = FbxErrorMapperImpl()

    override fun invoke(exception: Exception): Exception? {
        // Only ApiException carries an error code, so any other exception skips the lookup and
        // goes straight to the default mapper at the end.
        if (exception is ApiException) {
            return when (exception.errorCode) {
                ErrorCode.inval_wps_macfilter -> WpsUnavailableMacFilteredException("WPS is not available when mac address enabled")
                ErrorCode.inval_wps_needs_ccmp -> WpsUnavailableNotCcmpEncryptionException("WPS is not available when wpa is not a ccmp encrypted")
                ErrorCode.ecrc -> WrongInstallCode("Error while adding device to authorization list: Wrong installation code")
                else -> defaultErrorMapper(exception)
            }
        }
        return defaultErrorMapper(exception)
    }
}
