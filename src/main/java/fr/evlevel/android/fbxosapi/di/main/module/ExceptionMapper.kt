/*
 * Identity error mapper that returns each exception unchanged, with no wrapping or translation.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper

class ExceptionMapper : FbxErrorMapper {
    override fun invoke(exception: Exception): Exception {
        return exception
    }
}
