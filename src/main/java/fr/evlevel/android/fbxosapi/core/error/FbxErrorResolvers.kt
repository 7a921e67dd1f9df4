/*
 * Maps each error code to the resolver registered for it.
 */
package fr.evlevel.android.fbxosapi.core.error

import fr.evlevel.android.fbxosapi.api.ErrorCode

internal class FbxErrorResolvers : HashMap<ErrorCode, FbxErrorResolver>()
