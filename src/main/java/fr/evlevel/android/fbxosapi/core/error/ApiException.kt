/*
 * Turns an API error into an exception, built from a common response, a meta response that carries
 * an error, or a string or typed code with a message. Each constructor sets every field and leaves
 * the unused ones null.
 */
package fr.evlevel.android.fbxosapi.core.error

import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.CommonMetaResponse
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse

/**
 * Exception thrown after having retrieved an error response.
 */
class ApiException : Exception {

    val errorCode: ErrorCode?
    val errorCodeString: String?
    private val errorMessage: String?
    val errorBody: CommonResponse<*>?

    /**
     * Creates a new [ApiException].
     */
    constructor(response: CommonResponse<*>) {
        errorCode = response.errorCode
        errorMessage = response.msg
        errorBody = response
        errorCodeString = null
    }

    /**
     * Creates a new [ApiException].
     */
    constructor(response: CommonMetaResponse<*>) {
        // Only meta responses that carry an error are accepted; if the error is null, an
        // IllegalStateException is thrown instead of building this exception.
        val error = response.error ?: throw IllegalStateException("Not an error")
        errorCode = null
        errorMessage = error.str
        errorCodeString = error.value
        errorBody = null
    }

    /**
     * Creates a new [ApiException].
     */
    constructor(errorCode: String, localizedMessage: String?) {
        this.errorCode = null
        errorCodeString = errorCode
        this.errorMessage = localizedMessage
        errorBody = null
    }

    /**
     * Creates a new [ApiException].
     */
    constructor(errorCode: ErrorCode, localizedMessage: String?) {
        this.errorCode = errorCode
        errorCodeString = errorCode.name
        this.errorMessage = localizedMessage
        errorBody = null
    }

    override fun getLocalizedMessage(): String? = errorMessage

    /**
     * Uses the typed code when it is set, else the string code, and then the localized message
     * after a colon.
     */
    override val message: String?
        get() = "${errorCode ?: errorCodeString} : $localizedMessage"
}
