/*
 * Classifies a thrown exception into a connect-specific type for the error UI, and
 * ConnectExceptionItemToString later turns these types into strings. The checks are by class and
 * tried top to bottom, and the first match wins. Any exception that matches none of them becomes
 * CommonExceptionType.UNKNOWN.
 */
package networkapp.presentation.common.mapper

import common.presentation.common.mapper.CustomExceptionTypeMapper
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionType
import networkapp.domain.error.model.StringMalformedException
import networkapp.domain.error.model.StringWrongSizeException
import networkapp.domain.error.model.WpsUnavailableMacFilteredException
import networkapp.domain.error.model.WpsUnavailableNotCcmpEncryptionException
import networkapp.domain.error.model.WrongInstallCode
import networkapp.presentation.common.model.ConnectExceptionType

class ConnectExceptionTypeMapper : CustomExceptionTypeMapper {

    override fun invoke(exception: Throwable): ExceptionType {
        return when {
            exception is WpsUnavailableMacFilteredException -> ConnectExceptionType.WPS_MAC_FILTER
            exception is WpsUnavailableNotCcmpEncryptionException -> ConnectExceptionType.WPS_CCMP_ENCRYPTION
            exception is WrongInstallCode -> ConnectExceptionType.WRONG_INSTALL_CODE
            exception is StringMalformedException -> ConnectExceptionType.STRING_MALFORMED
            // The size exception carries a tooLong flag, which splits it into two types. The
            // message can then say which length bound was broken, for example STRING_TOO_SHORT
            // when tooLong is false.
            exception is StringWrongSizeException -> when (exception.tooLong) {
                true -> ConnectExceptionType.STRING_TOO_LONG
                false -> ConnectExceptionType.STRING_TOO_SHORT
            }
            else -> CommonExceptionType.UNKNOWN
        }
    }
}
