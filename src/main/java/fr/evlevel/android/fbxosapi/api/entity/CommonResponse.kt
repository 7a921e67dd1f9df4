/*
 * Wraps a typed result with a success flag, an optional message, an error code and a missing
 * right.
 */
package fr.evlevel.android.fbxosapi.api.entity

import fr.evlevel.android.fbxosapi.api.ErrorCode

data class CommonResponse<ResultType>(
    var success: Boolean,
    var msg: String?,
    var errorCode: ErrorCode?,
    var missingRight: String?,
    var result: ResultType
)
