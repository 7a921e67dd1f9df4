/*
 * Specialises the envelope call for Paginated payloads, keeping this subclass type on clone and
 * passing success to the parent hook.
 */
package fr.evlevel.android.fbxosapi.core.call

import fr.evlevel.android.fbxosapi.api.entity.CommonMetaResponse
import fr.evlevel.android.fbxosapi.api.entity.Paginated

import retrofit2.Call

internal class FbxPaginatedCall<T>(
    retrofitCall: Call<CommonMetaResponse<Paginated<T>>>,
) : FbxMetaCall<Paginated<T>>(retrofitCall) {

    override fun clone(): FbxMetaCall<Paginated<T>> {
        // Built from the cloned inner call alone, so members copied by the BaseCall copy
        // constructor are not carried over.
        return FbxPaginatedCall<T>(retrofitCall.clone())
    }

    override fun notifySuccess(response: Paginated<T>) {
        response.pagination
        super.notifySuccess(response)
    }
}
