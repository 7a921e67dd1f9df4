package fr.evlevel.android.fbxosapi.core.call

/**
 * Contravariant in T: an FbxCallback<Any> is accepted where FbxCallback<Foo> is expected.
 */
interface FbxCallback<in T> {
    /**
     * On successful response.
     *
     * @param result The result.
     */
    fun onSuccess(result: T)

    /**
     * On failure.
     *
     * @param exception Raised exception.
     */
    fun onFailure(exception: Exception)
}
