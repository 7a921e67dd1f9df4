/*
 * Declares the shared final step of the diffusion filter builders, which hands back the built
 * filter.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

interface DiffusionFilterCommon {

    /**
     * Get generated filter.
     */
    fun asFilter(): DiffusionsFilter
}
