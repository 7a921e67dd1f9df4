/*
 * Carries a single HomeAdapter status value, with no other fields.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.HomeAdapter

data class HomeAdapterData(val status: HomeAdapter.Status)
