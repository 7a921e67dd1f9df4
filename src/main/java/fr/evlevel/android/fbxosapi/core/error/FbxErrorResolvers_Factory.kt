package fr.evlevel.android.fbxosapi.core.error

import dagger.internal.Provider
import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.core.auth.AuthenticationErrorResolver

/**
 * Factory used by Dagger to create a [MutableMap] populated with all custom error resolvers.
 */
internal class FbxErrorResolvers_Factory(
    private val authenticationErrorResolverProvider: Provider<AuthenticationErrorResolver>
) : Provider<FbxErrorResolvers> {

    /**
     * Builds a new map on every call. Only auth_required gets a resolver, so lookups for any other
     * code find nothing.
     */
    override fun get(): FbxErrorResolvers {
        return FbxErrorResolvers().also {
            it[ErrorCode.auth_required] = authenticationErrorResolverProvider.get()
        }
    }
}
